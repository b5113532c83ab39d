package com.seltafen.zenvovio.constants;

/**
 * Listener for the Range Seek Bar class
 */
public interface RangeSeekBarListener {

    /**
     * When touch started
     *
     * @param rangeSeekBar from which it is called
     * @param isLeft       true if left view was touched
     */
    void onStartTouch(final RangeSeekBar rangeSeekBar, final boolean isLeft);

    /**
     * When touch stops
     *
     * @param rangeSeekBar from which it is called
     * @param isLeft       true if left view was touched
     */
    void onStopTouch(final RangeSeekBar rangeSeekBar, final boolean isLeft);

    /**
     * When range changes
     *
     * @param rangeSeekBar  from which it is called
     * @param minValue      minimum value selected
     * @param maxValue      maximum value selected
     * @param isLeftChanged true when left change changed
     */
    void onRangeChanged(final RangeSeekBar rangeSeekBar, final float minValue, final float maxValue, boolean isLeftChanged);
}
