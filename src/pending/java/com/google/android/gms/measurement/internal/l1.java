/*
 * A Runnable that, when run, passes the stored flag to O on the object h1.a returns for the stored
 * owner.
 */
package com.google.android.gms.measurement.internal;

final class l1 implements Runnable {

    private final boolean a;
    private final h1 b;

    l1(h1 owner, boolean enabled) {
        this.a = enabled;
        this.b = owner;
    }

    @Override
    public final void run() {
        h1.a(b).O(a);
    }
}
