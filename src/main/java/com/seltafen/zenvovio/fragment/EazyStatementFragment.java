/*
 * Lists wallet statement entries page by page. Each load submits a StatementTask to the shared
 * executor, and the result returns as a StatementResponse on the Otto bus. The fragment registers
 * on the bus in onCreateView and unregisters in onDestroyView. Responses are matched by the
 * request time from getTransactionTime. The next-page URL from each response drives further loads
 * when the list is scrolled to its end. A PaginationController, attached to the adapter in
 * setupViews, has its state set to 1 before each load, to 0 after a page is added or when no page
 * is left, and to 2 on failure.
 */
package com.seltafen.zenvovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.adapter.StatementAdapter;
import com.seltafen.zenvovio.response.StatementResponse;
import com.seltafen.zenvovio.task.StatementTask;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.ToastMaker;
import com.seltafen.zenvovio.view.PaginationController;
import com.seltafen.zenvovio.view.itemdecoraters.OrientedDividerDecoration;
import com.renlato.R;
import com.renlato.databinding.SwipeRefreshListBinding;
import com.squareup.otto.Subscribe;

public class EazyStatementFragment extends BaseFragment implements PaginationController.PaginationListener {
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private StatementAdapter adapter;
    private TextView walletBalanceView;
    private TextView emptyView;
    private LinearLayoutManager layoutManager;

    private SwipeRefreshListBinding binding;
    private PaginationController paginator;
    /**
     * Null before the first response and whenever the server gives no further page. The scroll
     * listener stops loading when it is null.
     */
    private String nextPage;

    @Override
    public void initToolbar() {
        setupToolbar();
    }

    @Override
    public void initUi() {
        findViews();
        setupViews();
    }

    @Override
    public void initListeners() {
        setupListeners();
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void retry() {
    }

    /**
     * The same value is sent with each task and compared in onStatementResponse, so responses
     * carrying any other time are ignored.
     */
    private long getRequestId() {
        return getTransactionTime();
    }

    private void showLoader(boolean show) {
        setLoadingVisible(show);
    }

    public void setupToolbar() {
        setToolbarTitle(getString(R.string.eazy_wallet));
        setToolbarSubtitle("");
    }

    public void showProgress() {
        showLoader(true);
    }

    @Override
    public void onRefresh() {
        paginator.setState(1);
        // Requests the stored next page, or the first page when nextPage is null.
        loadStatement(nextPage);
    }

    public void setupListeners() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            int firstVisibleItem;
            int totalItems;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls can trigger a load.
                if (dy > 0) {

                    // The names are swapped: firstVisibleItem holds the visible child count and
                    // lastVisibleItem holds the first visible position. For example, 5 children
                    // shown from position 15 with 20 items gives 5 + 15 >= 20, so the end of the
                    // list has been reached.
                    firstVisibleItem = layoutManager.getChildCount();
                    totalItems = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // load the next page once the end of the list is reached
                    if (firstVisibleItem + lastVisibleItem >= totalItems) {

                        if (nextPage != null) {

                            // canLoadMore keeps repeated scroll events from sending a second
                            // request while one is pending.
                            if (paginator.canLoadMore()) {

                                paginator.setState(1);
                                loadStatement(nextPage);
                            }
                        } else {
                            paginator.setState(0);
                        }
                    }
                }
            }
        });

    }

    public void findViews() {
        // getView() must be non-null, so this runs only after onCreateView has returned the
        // layout.
        swipeRefresh = getView().findViewById(R.id.swipe_container);
        recyclerView = getView().findViewById(R.id.recyclerList);
        walletBalanceView = getView().findViewById(R.id.walletBalanceTV);
        emptyView = getView().findViewById(R.id.empty);
        this.emptyView.setText(getString(R.string.no_booking));
        this.emptyView.setVisibility(View.GONE);

    }

    private void loadStatement(String nextpage) {
        // A null URL builds the first-page task; otherwise the task fetches the given URL.
        if (nextpage == null) {
            AppExecutors.getExecutor().submit(new StatementTask(getRequestId()));
        } else {
            AppExecutors.getExecutor().submit(new StatementTask(nextpage, getRequestId()));
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is requested after super has run, so the views and paginator exist before
        // any response arrives.
        loadStatement(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering before the request goes out keeps the response from being missed.
        BusProvider.bus.register(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_stmt, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.bus.unregister(this);
    }

    @Subscribe
    public void onStatementResponse(StatementResponse response) {

        if (response.getRequestTime() != getRequestId()) {
            return;
        }
        showContent();
        showLoader(false);

        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(false);

        if (response.isSuccess()) {

            recyclerView.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.VISIBLE);


            nextPage = response.getNextPageUrl();

            // setupViews always creates an adapter, so pages normally take the else branch and are
            // appended.
            if (adapter == null) {

                adapter = new StatementAdapter(response.getStatements());
                recyclerView.setAdapter(adapter);

            } else {

                paginator.setState(0);
                adapter.addItems(response.getStatements());
            }

            adapter.notifyDataSetChanged();

            if (adapter.getItemCount() != 1) {

                emptyView.setVisibility(View.GONE);

            } else {
                emptyView.setVisibility(View.VISIBLE);
            }


        } else {

            // On failure nextPage stays as it was, so a later scroll can request the same page
            // again.
            paginator.setState(2);
            ToastMaker.showToastWithDuration(getActivity(), response.getErrorMessage(), Toast.LENGTH_SHORT);
        }

    }

    @Override
    public View getContentView() {
        return swipeRefresh;
    }

    public void setupViews() {
        recyclerView.setVisibility(View.GONE);
        showLoader(true);
        recyclerView.addItemDecoration(new OrientedDividerDecoration(getActivity(), 1, R.drawable.recycler_divider_shape_dark));
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StatementAdapter(null);
        recyclerView.setAdapter(adapter);
        this.emptyView.setText(getString(R.string.no_transactions));
        this.emptyView.setVisibility(View.GONE);
        // The paginator works on the same adapter the list shows and reports back to this fragment
        // as its listener.
        paginator = PaginationController.attach(getActivity(), adapter, this);
        showLoader(true);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.app_theme));
        // The pull gesture is disabled; only the spinner colour is configured.
        swipeRefresh.setEnabled(false);
    }
}
