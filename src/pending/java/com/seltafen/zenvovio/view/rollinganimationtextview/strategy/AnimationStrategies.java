/*
 * Singleton holder of factory methods for rolling-text animation strategies: a normal one and a
 * scroll-down variant.
 */
package com.seltafen.zenvovio.view.rollinganimationtextview.strategy;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.o;

public final class AnimationStrategies {

    public static final AnimationStrategies INSTANCE = new AnimationStrategies();

    private AnimationStrategies() {}

    public static final AnimationStrategy scrollDownStrategy() {
        // Ignores the source character, the direction and charOrder; the order is built from the
        // target character alone via o.e and is always paired with SCROLL_DOWN.
        return new SimpleCharOrderStrategy() {
            @Override
            public Pair orderBetween(char from, char to, int direction, Iterable charOrder) {
                List order = o.e(to);
                Direction dir = Direction.SCROLL_DOWN;
                return TuplesKt.to(order, dir);
            }
        };
    }

    public static final AnimationStrategy normalStrategy() {
        return new NormalAnimationStrategy();
    }
}
