/*
 * Adapter that lays out header views first, subclass data items in the middle and footer views
 * last, all in one run of positions. Headers and footers are shown by placing each view into a
 * full-width FrameLayout holder. Item positions are shifted down by the header count before they
 * reach the subclass's bindItem. Subclasses supply the item count, item binding and item holders.
 */
package com.seltafen.zenvovio.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * These are instance constants, not static ones; onCreateViewHolder treats every type other
     * than viewTypeItem as a header or footer frame.
     */
    public final int viewTypeHeader = 0;

    public final int viewTypeFooter = 1;

    public final int viewTypeItem = 2;

    List data = new ArrayList();

    /**
     * Views shown before and after the data items, kept in the order they were added.
     */
    List<View> headers = new ArrayList();
    List<View> footers = new ArrayList();

    public void addFooter(View view) {
        // A view already in the list is ignored, so each footer appears once.
        if (!footers.contains(view)) {
            footers.add(view);
            // The new footer is the last row, so its position is headers plus items plus footers
            // minus one: with 2 headers, 5 items and this first footer, that is 7.
            notifyItemInserted(headers.size() + getDataCount() + footers.size() - 1);
        }
    }

    private void attachToHolder(FrameViewHolder holder, View view) {
        // A recycled holder may still contain an earlier header or footer, so it is emptied first.
        holder.container.removeAllViews();

        // Android lets a view have only one parent, so the view is detached from any previous
        // frame before adding it here.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        holder.container.addView(view);
    }

    public abstract int getDataCount();

    public int getFooterCount() {
        return footers.size();
    }

    public int getItemIndex(int position) {
        // With 2 headers, position 2 becomes data index 0.
        return position - headers.size();
    }

    public int getItemType() {
        return viewTypeItem;
    }

    @Override
    public int getItemCount() {
        return headers.size() + footers.size() + getDataCount();
    }

    @Override
    public int getItemViewType(int position) {

        // Positions below the header count are headers, positions from headers plus items onward
        // are footers, and the rest are data items.
        if (position < headers.size()) {
            return viewTypeHeader;
        } else if (position >= headers.size() + getDataCount()) {
            return viewTypeFooter;
        } else {
            return getItemType();
        }
    }

    public abstract void bindItem(final RecyclerView.ViewHolder holder, int adapterPosition);

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position < headers.size()) {
            View view = headers.get(position);
            // The cast holds because header and footer types get a FrameViewHolder in
            // onCreateViewHolder.
            attachToHolder((FrameViewHolder) holder, view);
        } else if (position >= headers.size() + getDataCount()) {
            // Both headers and items are subtracted: with 2 headers and 5 items, position 7 maps
            // to footer 0.
            View view = footers.get(position - getDataCount() - headers.size());
            attachToHolder((FrameViewHolder) holder, view);
        } else {
            bindItem(holder, getItemIndex(position));
        }
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == viewTypeItem) {
            holder = createItemViewHolder(parent, viewType);
        } else {
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            holder = new FrameViewHolder(frameLayout);
        }

        // Unchecked cast: callers that pick VH other than the holder types created here will fail
        // when they use the holder.
        return (VH) holder;
    }

    public static class FrameViewHolder extends RecyclerView.ViewHolder {

        FrameLayout container;

        public FrameViewHolder(View itemView) {
            super(itemView);
            container = (FrameLayout) itemView;
        }
    }
}
