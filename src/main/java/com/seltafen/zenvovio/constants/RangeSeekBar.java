package com.seltafen.zenvovio.constants;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * A slider with two thumbs over 0 to maxProgress, the cost range of the filter sheet. Each thumb's
 * value and indicator text live in a SeekBarState (leftSeekBar, rightSeekBar); the left never
 * passes the right. With steps set, a drag snaps to multiples of maxProgress / steps. The
 * listener hears every change: from a drag (isFromUser) and from setProgress. The texts of
 * setTextArray stand evenly under the track; above each thumb stands its indicator text, or its
 * value in the decimal format when none is set.
 */
public class RangeSeekBar extends View {

    private final SeekBarState leftSeekBar = new SeekBarState();
    private final SeekBarState rightSeekBar = new SeekBarState();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float thumbRadius;
    private final float textSize;
    private float maxProgress = 100f;
    private int steps;
    private DecimalFormat indicatorTextDecimalFormat = new DecimalFormat("0");
    private String[] textArray;
    private OnRangeChangedListener onRangeChangedListener;
    /** The thumb being dragged, null between drags. */
    private SeekBarState touchedSeekBar;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSize);
        updateState(leftSeekBar, 0f);
        updateState(rightSeekBar, maxProgress);
    }

    public SeekBarState getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBarState getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        onRangeChangedListener = listener;
    }

    public void setIndicatorTextDecimalFormat(String format) {
        indicatorTextDecimalFormat = new DecimalFormat(format);
        invalidate();
    }

    public void setIndicatorLeftText(String text) {
        leftSeekBar.setIndicatorText(text);
        invalidate();
    }

    public void setIndicatorRightText(String text) {
        rightSeekBar.setIndicatorText(text);
        invalidate();
    }

    public void setTextArray(String[] array) {
        textArray = array;
        invalidate();
    }

    /**
     * Thumbs beyond the new maximum are brought back to it.
     */
    public void setMaxProgress(float max) {
        maxProgress = max;
        updateState(leftSeekBar, Math.min(leftSeekBar.getProgress(), max));
        updateState(rightSeekBar, Math.min(rightSeekBar.getProgress(), max));
        invalidate();
    }

    /**
     * Divides the range into this many equal steps; 0 lets the values run freely.
     */
    public void setSteps(int steps) {
        this.steps = steps;
    }

    /**
     * Sets both values as given (kept within the range, the left at most the right; the steps
     * only bind a drag) and tells the listener, as a change not made by the user.
     */
    public void setProgress(float leftValue, float rightValue) {
        float right = clamp(rightValue);
        updateState(leftSeekBar, Math.min(clamp(leftValue), right));
        updateState(rightSeekBar, right);
        invalidate();
        notifyRangeChanged(false);
    }

    private float clamp(float value) {
        return Math.max(0f, Math.min(value, maxProgress));
    }

    private float snap(float value) {
        float clamped = clamp(value);
        if (steps <= 0) {
            return clamped;
        }
        float stepSize = maxProgress / steps;
        return Math.round(clamped / stepSize) * stepSize;
    }

    private void updateState(SeekBarState state, float progress) {
        state.setProgress(progress);
        state.setMin(progress <= 0f);
        state.setMax(progress >= maxProgress);
    }

    private void notifyRangeChanged(boolean isFromUser) {
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this, leftSeekBar.getProgress(), rightSeekBar.getProgress(), isFromUser);
        }
    }

    /** Length of the track, along which the values run. */
    protected int getTrackLength() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** Room across the track, for the indicator texts, the thumbs and the texts under them. */
    protected int getTrackBreadth() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** The size across the track that shows everything, paddings included. */
    protected int getBreadth() {
        return (int) (2 * thumbRadius + 2 * textSize + 8 * density) + getPaddingTop() + getPaddingBottom();
    }

    /** Where the event lies along the track, from its start. */
    protected float getTouchPosition(MotionEvent event) {
        return event.getX() - getPaddingLeft();
    }

    private float positionOf(float progress) {
        float usable = getTrackLength() - 2 * thumbRadius;
        return thumbRadius + (maxProgress > 0 ? progress / maxProgress : 0f) * usable;
    }

    private float progressAt(float position) {
        float usable = getTrackLength() - 2 * thumbRadius;
        float fraction = usable > 0 ? (position - thumbRadius) / usable : 0f;
        return snap(Math.max(0f, Math.min(fraction, 1f)) * maxProgress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getBreadth(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        drawBar(canvas);
        canvas.restore();
    }

    /**
     * Draws in the bar's own frame: x along the track from its start, y across it from the top.
     */
    protected void drawBar(Canvas canvas) {
        float centre = getTrackBreadth() / 2f;
        float left = positionOf(leftSeekBar.getProgress());
        float right = positionOf(rightSeekBar.getProgress());

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbRadius, centre, getTrackLength() - thumbRadius, centre, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, centre, right, centre, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        if (textArray != null) {
            for (int i = 0; i < textArray.length; i++) {
                float fraction = textArray.length > 1 ? (float) i / (textArray.length - 1) : 0f;
                canvas.drawText(textArray[i], positionOf(fraction * maxProgress),
                        centre + thumbRadius + 4 * density + textSize, paint);
            }
        }
        for (SeekBarState state : new SeekBarState[]{leftSeekBar, rightSeekBar}) {
            float x = positionOf(state.getProgress());
            String text = state.getIndicatorText() != null
                    ? state.getIndicatorText() : indicatorTextDecimalFormat.format(state.getProgress());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(text, x, centre - thumbRadius - 4 * density, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, centre, thumbRadius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(x, centre, thumbRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float position = getTouchPosition(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; where both stand together, the side the touch lies on.
                float left = positionOf(leftSeekBar.getProgress());
                float right = positionOf(rightSeekBar.getProgress());
                float toLeft = Math.abs(position - left);
                float toRight = Math.abs(position - right);
                touchedSeekBar = toLeft < toRight || (toLeft == toRight && position < left) ? leftSeekBar : rightSeekBar;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onRangeChangedListener != null) {
                    onRangeChangedListener.onStartTrackingTouch(this, touchedSeekBar == leftSeekBar);
                }
                moveTouchedSeekBar(position);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedSeekBar != null) {
                    moveTouchedSeekBar(position);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedSeekBar != null) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    if (onRangeChangedListener != null) {
                        onRangeChangedListener.onStopTrackingTouch(this, touchedSeekBar == leftSeekBar);
                    }
                    touchedSeekBar = null;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTouchedSeekBar(float position) {
        float progress = progressAt(position);
        if (touchedSeekBar == leftSeekBar) {
            progress = Math.min(progress, rightSeekBar.getProgress());
        } else {
            progress = Math.max(progress, leftSeekBar.getProgress());
        }
        if (progress != touchedSeekBar.getProgress()) {
            updateState(touchedSeekBar, progress);
            invalidate();
            notifyRangeChanged(true);
        }
    }
}
