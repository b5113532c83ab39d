package com.seltafen.zenvovio.constants;

/**
 * Hears a RangeSeekBar: every change of its two values, and the start and end of a drag on either
 * thumb.
 */
public interface OnRangeChangedListener {

    /**
     * @param isFromUser true when a drag moved the thumb, false when the code set the values
     */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
