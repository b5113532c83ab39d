// Stand-in for Amazon Pay's payment metadata role
// (com.amazon.android.apay.commonlibrary.interfaces.internal.SDKPaymentMetadataRole), which no Maven
// registry serves.
package com.amazon.android.apay.commonlibrary.interfaces.internal;

import android.app.Activity;

import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest;

public interface SDKPaymentMetadataRole {

    String fetchPaymentMetadata(AmazonPayTransactionMetadataRequest request, Activity activity);
}
