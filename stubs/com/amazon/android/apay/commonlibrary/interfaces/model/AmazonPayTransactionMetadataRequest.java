// Stand-in for Amazon Pay's metadata request
// (com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest), which
// no Maven registry serves. The app never fills one, so it carries no members.
package com.amazon.android.apay.commonlibrary.interfaces.model;

public class AmazonPayTransactionMetadataRequest {
}
