/*
 * Extends GmsClient with fixed service identifiers and a way to turn the bound IBinder into an
 * IInterface. J returns the same descriptor that createServiceInterface passes to
 * queryLocalInterface, K returns a service action string, and the constructor passes 51 to the
 * superclass along with its own arguments.
 */
package com.google.android.gms.internal.phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class d_2 extends GmsClient {

    @Override
    protected final String J() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    protected final String K() {
        return "com.google.android.gms.phenotype.service.START";
    }

    @Override
    public final int o() {
        return 11925000;
    }

    /**
     * Returns null for a null binder. An in-process object that is a b_2 is cast and returned
     * directly; any other binder is wrapped in a new c_2.
     */
    @Override
    protected final IInterface createServiceInterface(IBinder iBinder)
    {
        if(iBinder == null) {
            return null;
        }
        IInterface interface1 = iBinder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        if(interface1 instanceof b_2) {
            return (b_2)interface1;
        } else {
            return new c_2(iBinder);
        }
    }

    public d_2(Context context, Looper looper, ClientSettings clientsettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener)
    {
        super(context, looper, 51, clientsettings, connectionCallbacks, failedListener);
    }
}
