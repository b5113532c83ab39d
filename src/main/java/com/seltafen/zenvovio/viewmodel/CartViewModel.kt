/*
 * Keeps one shared CartViewModel, created lazily by getInstance, so every caller sees the same
 * selectedData map from string keys to item lists until reset drops it.
 */
package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.model.MenuListingData

import java.util.ArrayList
import java.util.LinkedHashMap

class CartViewModel : ViewModel() {

    val selectedData by lazy {
        MutableLiveData<LinkedHashMap<String, ArrayList<MenuListingData.MenuItems>>>()
    }

    companion object {
        private var mViewModel: CartViewModel? = null

        @Synchronized
        fun getInstance(): CartViewModel {
            if (mViewModel == null) {
                mViewModel = CartViewModel()
            }
            return mViewModel!!
        }

        /**
         * Later getInstance calls then build a fresh instance with new, empty LiveData.
         */
        fun reset() {
            mViewModel = null
        }
    }

}
