package com.seltafen.zenvovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.adapter.PointsHistoryAdapter;
import com.seltafen.zenvovio.response.PointsHistoryResponse;
import com.seltafen.zenvovio.task.HistoryFetchTask;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.view.PaginationController;
import com.seltafen.zenvovio.view.itemdecoraters.DividerItemDecoration;
import com.renlato.R;
import com.renlato.databinding.FragmentListBinding;
import com.squareup.otto.Subscribe;

/**
 * A paged list of points history. The first page is requested without a URL. Later pages use the
 * next URL from the most recent successful response.
 */
public class PointsHistoryFragment extends BaseFragment implements PaginationController.PaginationListener {
    private PointsHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;

    private FragmentListBinding binding;

    private PaginationController pagingHelper;
    private String nextPageUrl;


    @Override
    public void setupToolbar() {
        setToolbarTitle(getString(R.string.points_history));
    }

    @Override
    public void loadData() {
        showProgress(true);
        loadHistory();

    }

    private void loadPage(String url) {
        AppExecutors.getExecutor().submit(new HistoryFetchTask(getRequestId(), url));
    }

    @Override
    public void onLoadMore() {
        // Sets paging state 1 before submitting the request, the same sequence the scroll listener
        // uses.
        pagingHelper.setState(1);
        loadPage(nextPageUrl);
    }

    @Override
    public void setupListeners() {

        binding.list.n(new RecyclerView.OnScrollListener() {

            int visibleCount, totalCount, firstVisible;


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {


                // Only downward scrolls can trigger paging. Upward scrolls and layout passes with
                // dy == 0 are skipped.
                if (dy > 0) {
                    visibleCount = layoutManager.O();
                    totalCount = layoutManager.e();
                    firstVisible = layoutManager.g2();

                    // Fetch the next page once the end of the list is reached
                    if ((visibleCount + firstVisible) >= totalCount) {
                        // When there is no next URL, the paging state is set to 0 instead of
                        // fetching.
                        if (nextPageUrl != null) {
                            // This callback fires repeatedly near the end, so a request is
                            // submitted only when canLoadMore allows it.
                            if (pagingHelper.canLoadMore()) {
                                pagingHelper.setState(1);
                                loadPage(nextPageUrl);
                            }
                        } else {
                            pagingHelper.setState(0);

                        }
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        binding.emptyLayout.empty.setText(getString(R.string.no_point_history));
        binding.emptyLayout.empty.setVisibility(View.GONE);
    }

    public void loadHistory() {
        AppExecutors.getExecutor().submit(new HistoryFetchTask(getRequestId()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadHistory();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BusProvider.bus.register(this);
        if (getActivity() instanceof GenericActivity) ((GenericActivity) getActivity()).prepareFragmentContainer();

        // The view is inflated without a parent, so layout attributes on the root are not resolved
        // against a container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, null, false);

        return binding.getRoot();
    }

    @Subscribe
    public void onPointsHistoryResponse(PointsHistoryResponse response) {
        // The bus delivers every history response to all subscribers. Responses for other request
        // ids are dropped here.
        if (response.getRequestId() != getRequestId()) return;
        showProgress(false);

        if (response.isSuccessful()) {
            binding.list.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            binding.errorView.setVisibility(View.GONE);

            // This is overwritten by every successful response. A null value stops further page
            // loads.
            nextPageUrl = response.getNextUrl();

            if (adapter == null) {

                adapter = new PointsHistoryAdapter(response.getData());
                binding.list.setAdapter(adapter);

            } else {

                // A reload replaces the list and resets the paging state to 0. Any other response
                // is appended.
                if (response.isReload()) {
                    pagingHelper.setState(0);

                    adapter.setData(response.getData());
                } else {
                    adapter.addData(
                        response.getData());
                }

            }
            if (adapter.getDataSize() == 0) {
                binding.emptyLayout.empty.setVisibility(View.VISIBLE);

            }
            if (adapter.getItemCount()!=1)
            binding.emptyLayout.empty.setVisibility(View.GONE);
            else
            binding.emptyLayout.empty.setVisibility(View.VISIBLE);

        } else {
            // On failure the list and nextPageUrl are left as they were.
            showError(0, response.getErrorMessage());
        }
    }

    @Override
    public View getRefreshView() {
        return binding.swipeRefresh;
    }

    @Override
    public void setupAdapter() {
        // Swipe refresh is disabled. The view is still returned by getRefreshView.
        binding.swipeRefresh.setEnabled(false);

        binding.list.setVisibility(View.GONE);


        binding.list.j(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.recycler_divider_shape));

        layoutManager = new LinearLayoutManager(getActivity());
        binding.list.setLayoutManager(layoutManager);

        adapter = new PointsHistoryAdapter(null);
        binding.list.setAdapter(adapter);

        binding.emptyLayout.empty.setText(getString(R.string.no_point_history));
        binding.emptyLayout.empty.setVisibility(View.GONE);

        // The pagination helper shares the adapter that is attached to the list.
        pagingHelper = PaginationController.create(getActivity(), adapter, this);
        showProgress(true);

    }
}
