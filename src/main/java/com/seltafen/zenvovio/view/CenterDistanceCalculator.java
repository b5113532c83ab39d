package com.seltafen.zenvovio.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterDistanceCalculator extends LinearSmoothScroller {
    public CenterDistanceCalculator(Context context) {
        super(context);
    }

    // Scrolls so that the view's center lines up with the center of the box.
    @Override
    public int calculateDtToFit(int start, int end, int boxStart, int boxEnd, int snapPreference) {
        // Integer halving rounds toward zero. With start 10 and end 31 the center is 20; with box
        // 0 to 100 it is 50, so dt is 30. snapPreference is ignored.
        int viewCenter = start + ((end - start) / 2);
        int boxCenter = boxStart + ((boxEnd - boxStart) / 2);
        return boxCenter - viewCenter;
    }
}
