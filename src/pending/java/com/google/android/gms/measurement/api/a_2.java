/*
 * Wraps a d2 delegate and forwards each call unchanged to one d2 method, keeping no state beyond
 * the delegate; f registers an a_3 listener, a type that adds nothing to b4.
 */
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.d2;
import com.google.android.gms.measurement.internal.b4;

import java.util.List;
import java.util.Map;

public class a_2 {

    private final d2 a;

    /**
     * The delegate is stored as given, with no null check.
     */
    public a_2(d2 delegate) {
        this.a = delegate;
    }

    public interface a_3 extends b4 {

    }

    public void a(String origin, String name, Bundle params) {
        a.u(origin, name, params);
    }

    public List b(String origin,
                  String prefix) {
        return a.g(origin, prefix);
    }

    public int c(String origin) {
        return a.a(origin);
    }

    public Map d(String origin, String prefix, boolean includeInternal) {
        return a.h(origin, prefix, includeInternal);
    }

    public void e(String origin,
                  String name, Bundle params) {
        a.C(origin, name, params);
    }

    public void f(a_3 listener) {
        a.q(listener);
    }

    public void g(Bundle params) {
        a.l(params);
    }

    /**
     * Forwards to w with the fourth argument always true.
     */
    public void h(String origin,
                  String name, Object value) {
        a.w(origin, name, value, true);
    }
}
