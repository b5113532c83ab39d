package com.seltafen.zenvovio.spin_wheel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * On every back-stack change it runs checkCurrentFragment on the held fragment; the listener's
 * other callbacks keep their default (empty) behaviour.
 */
public final class SpinWheelBackStackListener  implements FragmentManager.OnBackStackChangedListener {

    public final SpinWheelFragment fragment;

    public SpinWheelBackStackListener(SpinWheelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {
        fragment.checkCurrentFragment(fragment);
    }
}
