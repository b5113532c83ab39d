/*
 * Draws a gray cross icon labelled "Close" through a stateless Function2 singleton; invoke unboxes
 * its two arguments into a Composer and an int bitmask and hands them to the drawing method,
 * returning Unit.
 */
package com.seltafen.zenvovio.events.composables;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.a_2;
import androidx.compose.ui.res.c_2;

import com.renlato.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class SnackBarIconContent implements Function2 {
    /**
     * The class holds no fields, so this one instance created in the static block serves every
     * call.
     */
    public static final SnackBarIconContent INSTANCE;

    SnackBarIconContent() {
    }

    public final void SnackBarIconContent(Composer composer, int changed) {
        // When changed & 3 equals 2 and composer.t() is true, only composer.B() runs and no icon
        // is emitted.
        if ((changed & 3) == 2 && composer.t()) {
            composer.B();
        } else {
            if (ComposerKt.L()) {
                // This key must equal the one passed to f_2.b in
                // ComposableSingletons$EventBookingSnackBarKt.
                ComposerKt.traceEventStart(-854929118, changed, -1, "com.seltafen.zenvovio.events.composables.ComposableSingletons$EventBookingSnackBarKt.lambda-1.<anonymous> (EventBookingSnackBar.kt:246)");
            }

            // The icon uses the cross_icon_gray drawable tinted with gray_shade_3, with a null
            // third argument.
            IconKt.a(c_2.c(R.drawable.cross_icon_gray, composer, 6), "Close", null,
                    a_2.a(R.color.gray_shade_3, composer, 6), composer, 48, 4);
            // This uses the same check as the trace start above, so T runs only on the paths where
            // traceEventStart ran.
            if (ComposerKt.L()) {
                ComposerKt.T();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A non-Composer first argument or a non-Number second argument fails here with
        // ClassCastException.
        this.SnackBarIconContent((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    static {
        INSTANCE = new SnackBarIconContent();
    }
}
