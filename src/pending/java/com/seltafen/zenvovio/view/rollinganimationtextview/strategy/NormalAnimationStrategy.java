/*
 * Chooses which characters to roll through between two characters. Equal characters or a missing
 * order give short fixed lists; otherwise the result is a slice of the given order between the two
 * positions. Every branch scrolls up.
 */
package com.seltafen.zenvovio.view.rollinganimationtextview.strategy;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.o;

public class NormalAnimationStrategy extends SimpleCharOrderStrategy {

    // Collects the elements whose index lies within [firstIndex, lastIndex].
    private final List sublistBetween(Iterable charOrder, int firstIndex, int lastIndex) {
        ArrayList result = new ArrayList<>();
        int index = 0;
        for (Object element : charOrder) {
            int next = index + 1;
            // The counter turns negative only if the sequence has more than Integer.MAX_VALUE
            // elements.
            if (index < 0) o.w();
            // Both bounds are inclusive: bounds 1 and 3 on a,b,c,d give b,c,d, while a first bound
            // above the last gives an empty list.
            if (firstIndex <= index && index <= lastIndex) result.add(element);
            index = next;
        }
        return result;
    }

    @Override
    public Pair orderBetween(char from, char to, int direction, Iterable charOrder) {
        if (from == to) {
            List order = o.e(to);
            Direction dir = Direction.SCROLL_UP;
            return TuplesKt.to(order, dir);
        }
        if (charOrder == null) {
            List order = o.q(new Character[]{from, to});
            Direction dir = Direction.SCROLL_UP;
            return TuplesKt.to(order, dir);
        }

        int firstIndex = o.q0(charOrder, from);
        int lastIndex = o.q0(charOrder, to);
        if (firstIndex < lastIndex) {
            return TuplesKt.to(sublistBetween(charOrder, firstIndex, lastIndex), Direction.SCROLL_UP);
        }

        // When from does not come before to, the bounds are swapped so sublistBetween gets them
        // from low to high, and its result is passed through o.R.
        return TuplesKt.to(o.R(sublistBetween(charOrder, lastIndex, firstIndex)), Direction.SCROLL_UP);
    }
}
