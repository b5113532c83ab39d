/*
 * Maps the seek bar's integer progress onto steps over a float range: progress counts steps from
 * valueFrom, and max is the number of steps to valueTo. Changing the range or the step recomputes
 * max and re-applies the last requested value, so the setters can be called in any order. The
 * colour setters tint the track and thumb. onDraw adds a rounded label bubble with a downward
 * arrow above the thumb, and the constructor reserves top padding for it.
 */
package com.seltafen.zenvovio.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar over a range of values (valueFrom to valueTo in steps of stepSize) that shows a label,
 * the anchor text, in a bubble with an arrow above the thumb.
 */
public class SeekBarView extends AppCompatSeekBar {

    private float valueFrom = 0f;
    private float valueTo = 100f;
    private float stepSize = 1f;
    private String anchorText;
    private int labelBackgroundColor = Color.DKGRAY;
    private int arrowColor = Color.DKGRAY;
    private int shadowColor = Color.TRANSPARENT;
    private boolean showShadows = true;
    /** The last value set, kept so that a range or step set afterwards still lands on it. */
    private Integer requestedValue;
    private int activeTrackColor;
    private int inactiveTrackColor;
    private int thumbColor;

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private final RectF bubble = new RectF();

    public SeekBarView(Context context) {
        this(context, null);
    }

    public SeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Reserves 32dp above the track for the label bubble, which onDraw places above the
        // thumb's top.
        setPadding(getPaddingLeft(), (int) (32 * density), getPaddingRight(), getPaddingBottom());
        // Applies the default range, 0 to 100 in steps of 1, giving a max of 100.
        updateMax();
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
        updateMax();
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        updateMax();
    }

    public float getStepSize() {
        return stepSize;
    }

    /** A step of 0 or less counts as 1. */
    public void setStepSize(float stepSize) {
        this.stepSize = stepSize > 0 ? stepSize : 1f;
        updateMax();
    }

    /** The value at the thumb: valueFrom plus one step per position, e.g. from 100 in steps of 50, position 3 is 250. */
    public int getValue() {
        // The cast truncates towards zero, so a step of 0.5 at position 3 gives 1, not 1.5.
        return (int) (valueFrom + getProgress() * stepSize);
    }

    public void setValue(int value) {
        requestedValue = value;
        // Rounds to the nearest step: from 100 in steps of 50, a value of 260 gives position
        // round(3.2) = 3, which reads back as 250.
        setProgress(Math.round((value - valueFrom) / stepSize));
    }

    public String getAnchorText() {
        return anchorText;
    }

    public void setAnchorText(String anchorText) {
        this.anchorText = anchorText;
        invalidate();
    }

    public int getActiveTrackColor() {
        return activeTrackColor;
    }

    public void setActiveTrackColor(int color) {
        activeTrackColor = color;
        setProgressTintList(ColorStateList.valueOf(color));
    }

    public int getInactiveTrackColor() {
        return inactiveTrackColor;
    }

    public void setInactiveTrackColor(int color) {
        inactiveTrackColor = color;
        setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    public int getThumbColor() {
        return thumbColor;
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        setThumbTintList(ColorStateList.valueOf(color));
    }

    public int getArrowColor() {
        return arrowColor;
    }

    public void setArrowColor(int color) {
        arrowColor = color;
        invalidate();
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public void setLabelBackgroundColor(int color) {
        labelBackgroundColor = color;
        invalidate();
    }

    public void setShowShadows(boolean showShadows) {
        this.showShadows = showShadows;
        invalidate();
    }

    private void updateMax() {
        // From 100 to 300 in steps of 50 the max is 4; a range running backwards, with valueTo
        // below valueFrom, leaves a max of 0.
        setMax(Math.max(0, Math.round((valueTo - valueFrom) / stepSize)));
        if (requestedValue != null) {
            // Re-applied because a smaller max clamps the progress, so a value set before the
            // range is widened still lands where it was asked.
            setProgress(Math.round((requestedValue - valueFrom) / stepSize));
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (anchorText == null || anchorText.isEmpty() || getThumb() == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // The bar draws its thumb shifted by the left padding minus the thumb offset, so this puts
        // the thumb's centre into view coordinates.
        float centerX = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().exactCenterX();
        float textWidth = textPaint.measureText(anchorText);
        float bottom = getThumb().getBounds().top + getPaddingTop() - 6 * density;
        // The bubble is 22dp tall, ends 6dp above the thumb, and extends 8dp past the text on each
        // side.
        bubble.set(centerX - textWidth / 2 - 8 * density, bottom - 22 * density, centerX + textWidth / 2 + 8 * density, bottom);
        labelPaint.setColor(labelBackgroundColor);
        if (showShadows && shadowColor != Color.TRANSPARENT) {
            // The shadow falls 1dp down with a 3dp blur, only with shadows on and a shadow colour
            // other than transparent.
            labelPaint.setShadowLayer(3 * density, 0, density, shadowColor);
        } else {
            labelPaint.clearShadowLayer();
        }
        canvas.drawRoundRect(bubble, 4 * density, 4 * density, labelPaint);
        arrow.reset();
        arrow.moveTo(centerX - 5 * density, bottom);
        arrow.lineTo(centerX + 5 * density, bottom);
        arrow.lineTo(centerX, bottom + 5 * density);
        arrow.close();
        // Cleared again so the arrow, drawn with the same paint, never gets a shadow, even when
        // the bubble has one.
        labelPaint.clearShadowLayer();
        labelPaint.setColor(arrowColor);
        canvas.drawPath(arrow, labelPaint);
        // Offsetting by half of ascent plus descent centres the text vertically on the bubble's
        // middle.
        canvas.drawText(anchorText, centerX, bubble.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
