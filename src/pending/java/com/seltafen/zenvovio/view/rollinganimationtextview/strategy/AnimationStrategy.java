/*
 * Contract for rolling-text animation strategies: prepare with the source, the target and a
 * character order, return an order pair for each index, compute the next NextProgress from a
 * ProgressState, and reset.
 */
package com.seltafen.zenvovio.view.rollinganimationtextview.strategy;

import com.seltafen.zenvovio.view.rollinganimationtextview.NextProgress;
import com.seltafen.zenvovio.view.rollinganimationtextview.ProgressState;

import java.util.List;

import kotlin.Pair;

public interface AnimationStrategy {

    Pair findOrder(CharSequence source, CharSequence target, int index, List charOrder);

    void prepare(CharSequence source, CharSequence target, List charOrder);

    void reset();

    NextProgress nextProgress(ProgressState state, int max, List charOrder, int progressCount);
}
