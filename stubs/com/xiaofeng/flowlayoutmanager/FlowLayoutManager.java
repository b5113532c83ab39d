// Stand-in for the xiaofeng FlowLayoutManager (com.xiaofeng.flowlayoutmanager.FlowLayoutManager),
// which no Maven registry serves. It lays the RecyclerView's items out left to right and starts a new
// row when the next item does not fit; each row is aligned left, right or centred, and the rows
// scroll vertically.
package com.xiaofeng.flowlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private Alignment alignment = Alignment.LEFT;
    private int verticalOffset;
    private int contentHeight;

    public FlowLayoutManager setAlignment(Alignment alignment) {
        this.alignment = alignment;
        requestLayout();
        return this;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * On each layout pass this stub binds, measures and places every item, not only the ones on
     * screen, and scrolling only shifts those views; the library's FlowLayoutManager recycles
     * views that leave the screen.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            verticalOffset = 0;
            contentHeight = 0;
            return;
        }
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        int top = getPaddingTop();
        for (int position = 0; position < getItemCount(); position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = widthWithMargins(view);
            if (!row.isEmpty() && rowWidth + width > availableWidth) {
                placeRow(row, rowWidth, availableWidth, top - verticalOffset);
                top += rowHeight;
                row.clear();
                rowWidth = 0;
                rowHeight = 0;
            }
            row.add(view);
            rowWidth += width;
            rowHeight = Math.max(rowHeight, heightWithMargins(view));
        }
        placeRow(row, rowWidth, availableWidth, top - verticalOffset);
        contentHeight = top + rowHeight + getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - getHeight());
        if (verticalOffset > maxOffset) {
            offsetChildrenVertical(verticalOffset - maxOffset);
            verticalOffset = maxOffset;
        }
    }

    private void placeRow(List<View> row, int rowWidth, int availableWidth, int top) {
        int left = getPaddingLeft();
        if (alignment == Alignment.CENTER) {
            left += Math.max(0, (availableWidth - rowWidth) / 2);
        } else if (alignment == Alignment.RIGHT) {
            left += Math.max(0, availableWidth - rowWidth);
        }
        for (View view : row) {
            int width = widthWithMargins(view);
            layoutDecoratedWithMargins(view, left, top, left + width, top + heightWithMargins(view));
            left += width;
        }
    }

    private int widthWithMargins(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    private int heightWithMargins(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, verticalOffset + dy));
        int scrolled = target - verticalOffset;
        verticalOffset = target;
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }
}
