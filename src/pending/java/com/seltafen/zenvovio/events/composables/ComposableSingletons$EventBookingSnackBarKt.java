/*
 * Holds one shared snack-bar content function, built once in the static initializer by passing a
 * fixed key, false and SnackBarIconContent.INSTANCE to f_2.b. getSnackBarContent returns that same
 * stored function on every call.
 */
package com.seltafen.zenvovio.events.composables;

import androidx.compose.runtime.internal.f_2;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$EventBookingSnackBarKt {
    public static final ComposableSingletons$EventBookingSnackBarKt INSTANCE = new ComposableSingletons$EventBookingSnackBarKt();
    private static Function2 lambda1;

    public final Function2 getSnackBarContent() {
        return lambda1;
    }

    static {
        lambda1 = f_2.b(-854929118, false, SnackBarIconContent.INSTANCE);
    }
}
