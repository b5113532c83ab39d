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
 * The card calculators' seek bar: a whole-number value between valueFrom and valueTo in steps of
 * stepSize, track and thumb colours set from code, and a label (anchorText) drawn in a bubble with
 * an arrow above the thumb.
 */
public class SeekBarView extends AppCompatSeekBar {

    private final float density = getResources().getDisplayMetrics().density;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private final Path arrow = new Path();
    private boolean showShadows = true;
    private float valueFrom = 0f;
    private float valueTo = 100f;
    private float stepSize = 1f;
    private int activeTrackColor = Color.BLACK;
    private int inactiveTrackColor = Color.LTGRAY;
    private int thumbColor = Color.BLACK;
    private int labelBackgroundColor = Color.DKGRAY;
    private int arrowColor = Color.DKGRAY;
    private int shadowColor = Color.GRAY;
    private String anchorText = "";

    public SeekBarView(Context context) {
        this(context, null);
    }

    public SeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public SeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float step() {
        return stepSize > 0f ? stepSize : 1f;
    }

    private void updateRange() {
        setMax(Math.max(0, (int) ((valueTo - valueFrom) / step())));
    }

    public float getValueFrom() { return valueFrom; }

    public void setValueFrom(float valueFrom) { this.valueFrom = valueFrom; updateRange(); }

    public float getValueTo() { return valueTo; }

    public void setValueTo(float valueTo) { this.valueTo = valueTo; updateRange(); }

    public float getStepSize() { return stepSize; }

    public void setStepSize(float stepSize) { this.stepSize = stepSize; updateRange(); }

    /** The value shown: valueFrom plus the steps taken. */
    public int getValue() { return Math.round(valueFrom + getProgress() * step()); }

    public void setValue(int value) { setProgress(Math.round((value - valueFrom) / step())); }

    public int getActiveTrackColor() { return activeTrackColor; }

    public void setActiveTrackColor(int color) { activeTrackColor = color; setProgressTintList(ColorStateList.valueOf(color)); }

    public int getInactiveTrackColor() { return inactiveTrackColor; }

    public void setInactiveTrackColor(int color) { inactiveTrackColor = color; setProgressBackgroundTintList(ColorStateList.valueOf(color)); }

    public int getThumbColor() { return thumbColor; }

    public void setThumbColor(int color) { thumbColor = color; setThumbTintList(ColorStateList.valueOf(color)); }

    public int getLabelBackgroundColor() { return labelBackgroundColor; }

    public void setLabelBackgroundColor(int color) { labelBackgroundColor = color; invalidate(); }

    public int getArrowColor() { return arrowColor; }

    public void setArrowColor(int color) { arrowColor = color; invalidate(); }

    public int getShadowColor() { return shadowColor; }

    public void setShadowColor(int color) { shadowColor = color; invalidate(); }

    public void setShowShadows(boolean show) { showShadows = show; invalidate(); }

    /** The label above the thumb; none is drawn while it is empty. */
    public String getAnchorText() { return anchorText; }

    public void setAnchorText(String text) { anchorText = text == null ? "" : text; invalidate(); }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (anchorText.isEmpty() || getThumb() == null) return;
        float centerX = getPaddingLeft() + getThumb().getBounds().exactCenterX();
        float pad = 6 * density;
        float halfWidth = labelPaint.measureText(anchorText) / 2 + pad;
        float bottom = getPaddingTop() + getThumb().getBounds().top - 4 * density;
        float top = bottom - labelPaint.getTextSize() - 2 * pad;
        float left = Math.max(0f, centerX - halfWidth);
        bubble.set(left, top, left + 2 * halfWidth, bottom);
        bubblePaint.setColor(labelBackgroundColor);
        if (showShadows) bubblePaint.setShadowLayer(2 * density, 0f, density, shadowColor);
        else bubblePaint.clearShadowLayer();
        canvas.drawRoundRect(bubble, pad, pad, bubblePaint);
        arrow.reset();
        arrow.moveTo(centerX - pad, bottom);
        arrow.lineTo(centerX + pad, bottom);
        arrow.lineTo(centerX, bottom + pad);
        arrow.close();
        bubblePaint.setColor(arrowColor);
        bubblePaint.clearShadowLayer();
        canvas.drawPath(arrow, bubblePaint);
        canvas.drawText(anchorText, bubble.centerX(), bubble.bottom - pad - labelPaint.descent(), labelPaint);
    }
}
