package com.seltafen.zenvovio.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.t

import com.seltafen.zenvovio.fragment.compose.VoucherPurchaseDetailScreen

internal class FestiveBookingContent(
    private val fragment: NewBookingDetailFragment
):
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        renderContent(p1,p2)
    }
    fun renderContent(composer: Composer, changed: Int) {
        // The body does not run when the low two bits of changed equal 2 and composer.t() returns
        // true.
        if ((changed and 0x3) == 0x2 && composer.t()) {
            composer.B()
        } else {
             if (t.L()) {
                t.U(-514639747, changed, -1, "com.seltafen.zenvovio.fragment.NewBookingDetailFragment.setFestiveBooking.<anonymous>.<anonymous> (NewBookingDetailFragment.kt:301)")
            }
            val viewModel = fragment.viewModel
            // Nothing is shown while the fragment has no view model.
            if (viewModel != null) {
                VoucherPurchaseDetailScreen(viewModel, fragment.listener, composer, 0)
            }
            if (t.L()) {
                t.T()
            }
        }
    }
}
