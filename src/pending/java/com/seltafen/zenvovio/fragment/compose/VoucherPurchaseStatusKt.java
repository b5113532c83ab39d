/*
 * Composable that shows a booking's status card. It builds the "Booking ID : " text, a header that
 * falls back to an empty string, and a value from two color resources, then passes them to
 * BookingStatusCard. It follows the Compose restart-group pattern: compute the changed flags, skip
 * when the input is unchanged, and register a lambda that reruns it with the same detail.
 */
package com.seltafen.zenvovio.fragment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.i1;
import androidx.compose.ui.graphics.s1;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.seltafen.zenvovio.events.bookingstatus.composeComponent.BookingStatusCardKt;
import com.seltafen.zenvovio.model.BookingDetail;
import com.renlato.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public abstract class VoucherPurchaseStatusKt {
    public static final void VoucherPurchaseStatus(final BookingDetail detail, Composer composer, final int changed) {
        int dirty;
        String headerText;
        i1 gradient;
        // Key 1670280142 identifies this group. endRestartGroup below must close it on every path,
        // including the skip branch.
        Composer restartComposer = composer.startRestartGroup(1670280142);

        // Bits 1-2 (mask 6) carry what the caller knows about detail. When both bits are zero,
        // composer.changed decides: 4 if detail differs from last time, 2 if it is the same.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(detail) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // Skips only when bit 0 is clear and bit 1 is set. For example, dirty 2 gives 2 & 3 == 2
        // and skips, dirty 4 gives 0 and runs, and dirty 3 gives 3 and runs.
        if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1670280142, dirty, -1, "com.seltafen.zenvovio.fragment.compose.VoucherPurchaseStatus (VoucherPurchaseStatus.kt:10)");
            }

            // A null detail still yields text, "Booking ID : null", because Java string
            // concatenation writes null that way.
            String bookingId = "Booking ID : " + (detail != null ? detail.getId() : null);
            String str = "";
            // Falls back to the empty string when detail or its header text is null.
            if (detail != null && (headerText = detail.getHeaderText()) != null) {
                str = headerText;
            }

            // The two colorResource lookups need the composer, so this value is rebuilt on each
            // run of the body; the 6 passed to each is its own changed flags.
            gradient = i1.a_2.l(i1.b, CollectionsKt.listOf(new s1[]{s1.i(ColorResources_androidKt.colorResource(R.color.green_shade_20452D, restartComposer, 6)), s1.i(ColorResources_androidKt.colorResource(R.color.green_shade_000ddb8e, restartComposer, 6))}), 0.0f, 0.0f, 0, 14, null);
            // Passing 0 as flags leaves BookingStatusCard to compare its arguments itself.
            BookingStatusCardKt.BookingStatusCard(bookingId, str, detail != null ? detail.getAnimation() : null, gradient, restartComposer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // Re-runs this composable when its scope is invalidated
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // Registers the restart lambda only when endRestartGroup returns a scope; the lambda
        // reruns this function with the captured detail and original flags.
        if (scope != null) {
            scope.updateScope((updatedComposer, updatedChanged) -> recomposeStatus(detail, changed, updatedComposer, updatedChanged));
        }
    }

    /**
     * Ignores recomposeFlags; it reuses the captured changed with bit 0 ORed in before passing it
     * through updateChangedFlags.
     */
    private static final Unit recomposeStatus(BookingDetail detail, int changed, Composer composer, int recomposeFlags) {
        VoucherPurchaseStatus(detail, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
