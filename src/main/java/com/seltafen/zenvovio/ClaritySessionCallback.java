package com.seltafen.zenvovio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes each reported session id to setClarityUserTags.
 */
public final class ClaritySessionCallback implements Function1<String, Unit> {
    @Override
    public final Unit invoke(String sessionId) {
        ZenvoVio.setClarityUserTags(sessionId);
        return Unit.INSTANCE;
    }
}
