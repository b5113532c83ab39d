/*
 * Lists promo items, each bound as a logo and its text, with an optional single header view before
 * them. headerCount is 0 or 1, and every position mapping adjusts for it. The item count adds it,
 * position 0 is the header type only when a header exists, and bind and click positions are
 * shifted back by it. addHeaderView replaces the header and redraws the list.
 */
package com.seltafen.zenvovio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.model.PromoItem;
import com.renlato.R;

import java.util.List;

/**
 * The promo programs, each a logo and its text, below an optional header view. A tap reports the
 * program's index in the list (the header not counted).
 */
public class PromoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnPromoClickListener {
        void onItemClick(View v, int position);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PROMO = 1;

    /**
     * This is a raw List. Each element is cast to PromoItem at bind time, so an element of any
     * other type throws ClassCastException there.
     */
    private final List promos;
    private View headerView;
    private OnPromoClickListener listener;

    public PromoAdapter(List promos) {
        this.promos = promos;
    }

    public void setOnItemClickListener(OnPromoClickListener listener) {
        this.listener = listener;
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return promos.size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_PROMO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent, so the header is detached from any earlier parent
            // before the RecyclerView adds it. Adding it while it still has a parent throws
            // IllegalStateException.
            if (headerView.getParent() != null) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            // The new params give the header full width and wrap-content height, replacing any
            // params left from an earlier parent.
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, so the header gets an empty anonymous subclass.
            // onBindViewHolder never binds it.
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return new PromoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder fails this check, so header rows are skipped.
        if (holder instanceof PromoViewHolder) {
            ((PromoViewHolder) holder).bind((PromoItem) promos.get(position - headerCount()));
        }
    }

    /**
     * The class is inner so its click handler can read listener and headerCount.
     */
    class PromoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView logo;
        private final TextView text;

        PromoViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.logo);
            text = view.findViewById(R.id.text);
            view.setOnClickListener(v -> {
                // The position is read at tap time. NO_POSITION occurs while the row is being
                // removed or is not yet laid out, and such taps are dropped.
                int position = getBindingAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    // With a header present, a tap on adapter position 1 reports 0, the first
                    // program.
                    listener.onItemClick(v, position - headerCount());
                }
            });
        }

        void bind(PromoItem item) {
            logo.setImageResource(item.getImageRes());
            text.setText(item.getText());
        }
    }
}
