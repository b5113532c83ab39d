/*
 * Feeds a RecyclerView with a list of statement entries that only grows, plus one trailing footer
 * slot. addItems appends to that list, and the item count, view type and binding all index against
 * it, so the position equal to its size is the footer. The footer view arrives later through
 * setFooter, which rebinds everything. Until then a new empty View fills that slot.
 */
package com.seltafen.zenvovio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.model.EazyStatement;
import com.seltafen.zenvovio.view.PaginationController;
import com.renlato.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet statement: one row per entry (remark, date, type and amount), then the pagination
 * footer as the last row, so an empty statement counts one item.
 */
public class StatementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PaginationController.FooterAdapter {

    private static final int TYPE_STATEMENT = 0;
    private static final int TYPE_FOOTER = 1;

    private final List<EazyStatement> statements = new ArrayList<>();
    private View footer;

    public StatementAdapter(List<EazyStatement> statements) {
        addItems(statements);
    }

    /**
     * Appends only. Nothing here notifies the RecyclerView of the new rows, and a null list adds
     * nothing.
     */
    public void addItems(List<EazyStatement> items) {
        if (items != null) {
            statements.addAll(items);
        }
    }

    @Override
    public void setFooter(View footer) {
        this.footer = footer;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer slot. With 3 entries, positions 0 to 2 are rows and position
        // 3 is the footer.
        return statements.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == statements.size() ? TYPE_FOOTER : TYPE_STATEMENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // With no footer set yet, a new empty View fills the footer position so it still gets
            // a holder.
            View view = footer != null ? footer : new View(parent.getContext());
            // The one footer view moves to whichever holder shows it.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Layout params are replaced so the footer spans the list width, whatever params it
            // carried from its previous parent.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new StatementViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.statement_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer holder is an anonymous ViewHolder, so this check skips it, and position is
        // then below statements.size().
        if (holder instanceof StatementViewHolder) {
            ((StatementViewHolder) holder).bind(statements.get(position));
        }
    }

    static class StatementViewHolder extends RecyclerView.ViewHolder {
        private final TextView remark;
        private final TextView date;
        private final TextView type;
        private final TextView amount;

        StatementViewHolder(View view) {
            super(view);
            remark = view.findViewById(R.id.remark);
            date = view.findViewById(R.id.date);
            type = view.findViewById(R.id.type);
            amount = view.findViewById(R.id.amount);
        }

        void bind(EazyStatement statement) {
            remark.setText(statement.remark);
            date.setText(statement.date);
            type.setText(statement.type);
            amount.setText(statement.amount);
        }
    }
}
