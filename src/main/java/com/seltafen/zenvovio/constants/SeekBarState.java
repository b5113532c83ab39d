/*
 * Mutable holder for a seek bar's indicator text, its progress, and whether it is at the minimum
 * or the maximum. Only the text and the progress can be read back.
 */
package com.seltafen.zenvovio.constants;

public final class SeekBarState {
    private String indicatorText;

    private boolean isMin;

    private boolean isMax;

    private float progress;

    public final String getIndicatorText() {
        return indicatorText;
    }

    public final float getProgress() {
        return progress;
    }

    public final void setIndicatorText(String value) {
        indicatorText = value;
    }

    public final void setMax(boolean value) {
        isMax = value;
    }

    public final void setMin(boolean value) {
        isMin = value;
    }

    public final void setProgress(float value) {
        progress = value;
    }

    @Override
    public String toString() {
        // Progress is left out; the string shows only the text and the two flags.
        return "indicatorText: " + indicatorText + " ,isMin: " + isMin + " ,isMax: " + isMax;
    }
}
