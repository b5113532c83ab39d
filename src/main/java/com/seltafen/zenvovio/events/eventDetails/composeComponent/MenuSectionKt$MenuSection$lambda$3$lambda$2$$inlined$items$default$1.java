/*
 * A shared single instance of a one-argument function, reachable through INSTANCE, that ignores
 * its argument and always returns null.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent;

import kotlin.jvm.functions.Function1;

public final class MenuSectionKt$MenuSection$lambda$3$lambda$2$$inlined$items$default$1 implements Function1 {
    public static final MenuSectionKt$MenuSection$lambda$3$lambda$2$$inlined$items$default$1 INSTANCE = new MenuSectionKt$MenuSection$lambda$3$lambda$2$$inlined$items$default$1();

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
