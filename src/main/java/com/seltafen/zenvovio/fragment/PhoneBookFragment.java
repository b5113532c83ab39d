/*
 * Lists device contacts by display name, with a cursor loader feeding a SimpleCursorAdapter in a
 * ListView. setupAdapter starts loader 0 and attaches an adapter that has no cursor yet. When the
 * query finishes, onLoadFinished hides the progress bar, shows the list and swaps the cursor in,
 * and onLoaderReset swaps it out. initViews looks up the views, so it needs the layout to exist
 * already. The fragment is registered on the event bus for as long as its view exists.
 */
package com.seltafen.zenvovio.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.seltafen.zenvovio.util.BusProvider;
import com.renlato.R;

public class PhoneBookFragment extends BaseFragment
        implements
        LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {
    private ListView recyclerView;
    private ProgressBar progressBar;

    private TextView emptyView;

    private SimpleCursorAdapter adapter;

    /**
     * Each column in fromColumns is copied into the view id at the same index in toViews, so the
     * display name goes into text1.
     */
    private static final String[] fromColumns = {
            ContactsContract.Data.DISPLAY_NAME
    };

    private static final int[] toViews = {
            android.R.id.text1
    };

    public static PhoneBookFragment newInstance(Bundle bundle) {
        PhoneBookFragment fragment = new PhoneBookFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    public void setupToolbar() {

    }

    public void loadData() {
    }

    @Override
    public void initToolbar() {
        setupToolbar();
    }

    @Override
    public void initUi() {
        initViews();
        setupAdapter();
    }

    @Override
    public void initViewModel() {
        loadData();
    }

    @Override
    public void initListeners() {
        setupListeners();
    }

    @Override
    public void retry() {
        loadData();
    }

    @Override
    public View getContentView() {
        return getRefreshView();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Clearing the cursor before the loader closes it keeps the adapter from reading a closed
        // cursor.
        adapter.swapCursor(null);
    }

    public void showContacts(Loader<Cursor> loader, Cursor cursor) {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // swapCursor returns the previous cursor without closing it, which leaves the cursor's
        // lifetime to the loader.
        adapter.swapCursor(cursor);
    }

    public void setupListeners() {


    }

    public void initViews() {
        // getView() is null until onCreateView has returned, so these lookups only work once the
        // layout exists.
        recyclerView = (ListView) getView().findViewById(R.id.list);
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        emptyView = (TextView) getView().findViewById(R.id.empty);
        emptyView.setText(getString(R.string.no_reviews_found));
        emptyView.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroyView, so the subscription
        // lasts as long as the view.
        BusProvider.bus.register(this);
        View view = inflater.inflate(R.layout.fragment_list, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        BusProvider.bus.unregister(this);
        super.onDestroyView();
    }

    public View getRefreshView() {
        return null;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader,
                                 Cursor data) {
        showContacts(loader, data);
    }

    public void setupAdapter() {
        // The list stays hidden until the first cursor arrives and showContacts makes it visible.
        recyclerView.setVisibility(View.GONE);
        getLoaderManager().initLoader(0, null, this);
        // The adapter is created with no cursor and flag 0. It shows nothing until swapCursor is
        // called and does not watch the content itself, so fresh data arrives only through the
        // loader.
        adapter = new SimpleCursorAdapter(
                getActivity(),
                R.layout.contact_list_item,
                null,
                fromColumns,
                toViews,
                0
        );
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A null projection, selection and sort order query every column of every contact row, in
        // the provider's default order.
        return new CursorLoader(
                getActivity(),
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                null
        );

    }
}
