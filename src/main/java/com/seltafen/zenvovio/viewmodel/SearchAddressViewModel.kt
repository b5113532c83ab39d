/*
 * Declares an AndroidX ViewModel, so instances outlive configuration changes like rotation.
 */
package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.ViewModel

class SearchAddressViewModel : ViewModel() {

    fun autoCompleteSearch(searchText: String){
    }
}
