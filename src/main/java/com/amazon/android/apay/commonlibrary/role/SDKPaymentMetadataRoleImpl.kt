/*
 * Implements the payment-metadata role by passing the request and activity to a new
 * PaymentMetaDataManager and returning the string it gives back.
 */
package com.amazon.android.apay.commonlibrary.role

import android.app.Activity
import com.amazon.android.apay.commonlibrary.commonlib.manager.PaymentMetaDataManager
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKPaymentMetadataRole
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest

class SDKPaymentMetadataRoleImpl : SDKPaymentMetadataRole {
    override fun fetchPaymentMetadata(
        amazonPayTransactionMetaDataRequest: AmazonPayTransactionMetadataRequest,
        activity: Activity
    ): String {
        // A fresh manager is created on each call, and this class keeps nothing between fetches.
        return PaymentMetaDataManager().getPaymentMetaData(
            amazonPayTransactionMetaDataRequest,
            activity
        )
    }
}
