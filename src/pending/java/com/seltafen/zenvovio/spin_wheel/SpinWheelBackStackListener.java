package com.seltafen.zenvovio.spin_wheel;

import androidx.activity.b_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.d0;

/**
 * Only e() adds behavior of its own: it runs checkCurrentFragment on the held fragment. The other
 * overrides just forward to d0's static helpers.
 */
public final class SpinWheelBackStackListener  implements FragmentManager.n {

    public final SpinWheelFragment fragment;

    public SpinWheelBackStackListener(SpinWheelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2 backEvent) {
        d0.c(this, backEvent);
    }

    @Override
    public void b(Fragment changedFragment, boolean pop) {
        d0.b(this, changedFragment, pop);
    }

    @Override
    public void c(Fragment changedFragment, boolean pop) {
        d0.d(this, changedFragment, pop);
    }

    @Override
    public void d() {
        d0.a(this);
    }

    @Override
    public final void e() {
        SpinWheelFragment.checkCurrentFragment(fragment);
    }
}
