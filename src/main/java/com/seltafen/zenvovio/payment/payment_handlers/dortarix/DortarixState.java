/*
 * Holds one view type, container, parameter object, events type, view and response handler for the
 * dortarix hypersdk as package-private fields with no behaviour, for other code in this package to
 * read and set.
 */
package com.seltafen.zenvovio.payment.payment_handlers.dortarix;

import android.view.View;
import android.view.ViewGroup;

import in.dortarix.hypersdk.core.MerchantViewType;
import in.dortarix.hypersdk.data.DortarixResponseHandler;

import org.json.JSONObject;

class DortarixState {
        in.dortarix.hypersdk.core.MerchantViewType viewType;
        ViewGroup container;
        JSONObject params;
        HyperServiceHolder.EventsType eventsType;
        View view;
        in.dortarix.hypersdk.data.DortarixResponseHandler responseHandler;
    }
