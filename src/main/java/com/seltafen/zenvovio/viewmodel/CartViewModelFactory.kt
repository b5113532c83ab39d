package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Hands out the given cart, so every screen that asks for a CartViewModel shares that one instance.
 */
class CartViewModelFactory(private val cartViewModel: CartViewModel) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = cartViewModel as T
}
