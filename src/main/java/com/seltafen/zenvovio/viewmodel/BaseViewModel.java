/*
 * Abstract ViewModel root whose constructor accepts a Bundle and discards it.
 */
package com.seltafen.zenvovio.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
    public static final int $stable = 0;

    public BaseViewModel(Bundle bundle) { }
}
