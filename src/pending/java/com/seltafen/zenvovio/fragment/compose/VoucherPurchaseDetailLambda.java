/*
 * A Function1 that captures the values the voucher detail list needs. When invoked with a scope,
 * it passes them all, with that scope, to VoucherPurchaseDetailScreenKt.buildDetailList. The
 * captured fields are final, so a changed expanded flag or booking needs a new instance.
 */
package com.seltafen.zenvovio.fragment.compose;

import androidx.compose.foundation.lazy.m0;
import androidx.compose.runtime.y1;

import com.seltafen.zenvovio.listeners.VoucherDetailListener;
import com.seltafen.zenvovio.model.BookingDetail;

import kotlin.jvm.functions.Function1;

public final class VoucherPurchaseDetailLambda implements Function1 {
    public final boolean isExpanded;
    public final BookingDetail bookingDetail;
    public final VoucherDetailListener listener;
    public final y1 pageState;
    public final y1 sheetState;

    public VoucherPurchaseDetailLambda(boolean isExpanded, BookingDetail bookingDetail, VoucherDetailListener listener, y1 pageState, y1 sheetState) {
        this.isExpanded = isExpanded;
        this.bookingDetail = bookingDetail;
        this.listener = listener;
        this.pageState = pageState;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object scope) {
        // The argument is cast to m0, so any other type throws ClassCastException; the result of
        // buildDetailList is returned as is.
        return VoucherPurchaseDetailScreenKt.buildDetailList(isExpanded, bookingDetail, listener, pageState, sheetState, (m0) scope);
    }
}
