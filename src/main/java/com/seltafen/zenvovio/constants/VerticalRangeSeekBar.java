package com.seltafen.zenvovio.constants;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RangeSeekBar standing upright: the track runs from the top (0) down to the bottom (the
 * maximum), and a drag is read along the view's height.
 */
public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context) {
        super(context);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getBreadth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected int getTrackLength() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected int getTrackBreadth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected float getTouchPosition(MotionEvent event) {
        return event.getY() - getPaddingTop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is drawn as the horizontal one, turned a quarter clockwise: its length goes down.
        canvas.save();
        canvas.translate(getWidth() - getPaddingRight(), getPaddingTop());
        canvas.rotate(90);
        drawBar(canvas);
        canvas.restore();
    }
}
