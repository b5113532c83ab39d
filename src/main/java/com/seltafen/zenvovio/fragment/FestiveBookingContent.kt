package com.seltafen.zenvovio.fragment

import androidx.compose.runtime.Composable

import com.seltafen.zenvovio.fragment.compose.VoucherPurchaseDetailScreen

/**
 * The festive booking screen shown in NewBookingDetailFragment's compose container.
 */
@Composable
internal fun FestiveBookingContent(fragment: NewBookingDetailFragment) {
    val viewModel = fragment.viewModel
    // Nothing is shown while the fragment has no view model.
    if (viewModel != null) {
        VoucherPurchaseDetailScreen(viewModel, fragment.listener)
    }
}
