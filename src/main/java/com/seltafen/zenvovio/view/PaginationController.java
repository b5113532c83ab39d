package com.seltafen.zenvovio.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.renlato.databinding.PagingFooterBinding;

/**
 * The load-more footer of a paged list, shown by the adapter it is attached to as its last row.
 * State 0 is idle (nothing shown), 1 a page is loading (the progress row), 2 the last page failed
 * (the reload text; a tap on it asks the listener for the page again).
 */
public class PaginationController {

    public interface PaginationListener {
        void onRefresh();
    }

    /**
     * An adapter that shows the given footer view as its last row.
     */
    public interface FooterAdapter {
        void setFooter(View footer);
    }

    private final PagingFooterBinding footer;
    private int state;

    private PaginationController(Context context, FooterAdapter adapter, PaginationListener listener) {
        footer = PagingFooterBinding.inflate(LayoutInflater.from(context), null, false);
        footer.loadingText.setOnClickListener(v -> listener.onRefresh());
        setState(0);
        adapter.setFooter(footer.getRoot());
    }

    public static PaginationController attach(Context context, FooterAdapter adapter, PaginationListener listener) {
        return new PaginationController(context, adapter, listener);
    }

    public void setState(int state) {
        this.state = state;
        footer.rootLayout.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        footer.loadingText.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * A next page is asked for only while idle: not while one loads, nor after a failure (that
     * waits for the reload tap).
     */
    public boolean canLoadMore() {
        return state == 0;
    }
}
