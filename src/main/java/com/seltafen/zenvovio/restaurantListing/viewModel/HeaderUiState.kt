/*
 * Holds the title, index and two flags of the chain listing header.
 */
package com.seltafen.zenvovio.restaurantListing.viewModel

data class HeaderUiState(
    val title: String,
    val index: Int,
    val highlighted: Boolean,
    val isRecommended: Boolean
)
