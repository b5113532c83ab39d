package com.seltafen.zenvovio;

import kotlin.t;

/**
 * Passes each reported session id to setClarityUserTags, then returns null.
 */
public final class ClaritySessionCallback implements com.microsoft.clarity.h_2 {
    @Override
    public final t f(String str) {
        ZenvoVio.setClarityUserTags(str);
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return com.microsoft.clarity.g_2.a(this, obj);
    }
}
