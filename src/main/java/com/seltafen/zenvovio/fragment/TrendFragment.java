/*
 * Lists trends for the "filter_type" argument with swipe-to-refresh and paging. requestTrends
 * posts a FoodTrendsTask, and the loading flag blocks further requests until onTrendResponse
 * clears it. Responses come back on the Otto bus and are matched by request time and applied
 * filter. A filtered response replaces the adapter's list, and any other response is appended. The
 * returned next-page token drives both the scroll listener and the PagingFooter's action.
 */
package com.seltafen.zenvovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.adapter.TrendAdapter;
import com.seltafen.zenvovio.response.TrendsResponse;
import com.seltafen.zenvovio.task.FoodTrendsTask;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.MessageUtils;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.seltafen.zenvovio.view.PagingFooter;
import com.seltafen.zenvovio.view.itemdecoraters.OrientedDividerDecoration;
import com.renlato.R;
import com.renlato.databinding.FragmentListBinding;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class TrendFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, PagingFooter.ActionListener {
    /**
     * These positions are recomputed on every scroll callback.
     */
    private int firstVisiblePosition, totalItemCount, lastVisiblePosition;
    private TrendAdapter adapter;
    private boolean loading;
    /**
     * While this is null or empty, the scroll listener requests no more pages.
     */
    private String nextPageToken;
    private LinearLayoutManager layoutManager;
    private PagingFooter endlessScroll;
    private FragmentListBinding binding;

    /**
     * The type stored here is read again by requestTrends and onTrendResponse.
     */
    public static TrendFragment newInstance(String type) {

        Bundle bundle = new Bundle();
        TrendFragment trendFragment = new TrendFragment();
        bundle.putString("filter_type", type);
        trendFragment.setArguments(bundle);
        return trendFragment;
    }

    private void requestTrends(boolean showProgress, String pageToken) {
        // Repeated triggers (scroll, refresh, retry, footer action) while a request is in flight
        // are ignored until onTrendResponse resets the flag.
        if (loading) {
            return;
        }
        loading = true;
        // A null page token asks for the first page. showProgress is true for full reloads and
        // false for next pages.
        AppExecutors
                .getExecutor()
                .submit(new FoodTrendsTask(getTransactionTime(), showProgress, pageToken, getArguments().getString("filter_type")));
    }

    @Override
    public void initUi() {
        binding.restaurantList.setVisibility(View.GONE);
        binding.restaurantList.addItemDecoration(new OrientedDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.recycler_divider_shape));
        layoutManager = new LinearLayoutManager(getActivity());
        binding.restaurantList.setLayoutManager(layoutManager);
        // The adapter starts empty. Because it already exists, onTrendResponse updates it rather
        // than creating one.
        adapter = new TrendAdapter(null);
        binding.restaurantList.setAdapter(adapter);

        binding.titleBinding.titleText.setText(getString(R.string.no_trend_found));
        binding.titleBinding.titleText.setVisibility(View.GONE);
        // The footer's state is set to 1 before a next-page request, 0 after a successful append
        // and 2 after a failed one.
        endlessScroll = PagingFooter.create(getActivity(), adapter, this);
        setLoadingVisible(true);
        binding.swipeContainer.setColorSchemeColors(getResources().getColor(R.color.app_theme));
        loading = false;
        binding.swipeContainer.setEnabled(true);
        // Requests the next page once the end of the list is reached
        binding.restaurantList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = ((LinearLayoutManager) binding.restaurantList.getLayoutManager()).findFirstVisibleItemPosition();
                totalItemCount = binding.restaurantList.getLayoutManager().getItemCount();
                lastVisiblePosition = ((LinearLayoutManager) binding.restaurantList.getLayoutManager()).findLastVisibleItemPosition();
                // For example, with 20 items and the last visible position at 19, 19 + 1 ≥ 20. A
                // request is then made if a token exists and the footer is idle.
                if (lastVisiblePosition + 1 >= totalItemCount) {
                    if (!StringUtils.isNullOrEmpty(nextPageToken)) {
                        if (endlessScroll.isIdle()) {
                            endlessScroll.setState(1);
                            requestTrends(false, nextPageToken);
                        }
                    }
                }
            }
        });
        // The first page is requested as soon as the UI is built.
        requestTrends(true, null);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onRefresh() {
        // A refresh during an in-flight load is ignored by the guard. The spinner stays until the
        // next handled response stops it.
        requestTrends(true, null);
    }

    @Override
    public void retry() {
        setLoadingVisible(true);
        requestTrends(true, null);
    }

    @Override
    public void onActionClick() {
        // The footer action repeats the next-page request with the current token.
        endlessScroll.setState(1);
        requestTrends(false, nextPageToken);
    }

    @Override
    public void onViewRefresh() {
        this.setScreenName(getString(R.string.trend));
        showHtmlMessage("");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BusProvider.bus.register(this);
        // With a null parent, the attach flag has no effect and the root is returned unattached.
        binding = FragmentListBinding.inflate(inflater, null, true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.bus.unregister(this);
    }

    @Subscribe
    public void onTrendResponse(TrendsResponse response) {
        if (response.getRequestTime() != getTransactionTime()) {
            return;
        }
        // A response for a different filter is ignored, while one with no applied filter is
        // accepted.
        if (response.getAppliedFilter() != null && !response.getAppliedFilter().equalsIgnoreCase(getArguments().getString("filter_type")))
            return;
        showContent();
        setLoadingVisible(false);
        binding.swipeContainer.setRefreshing(false);
        if (response.isSuccess()) {
            binding.restaurantList.setVisibility(View.VISIBLE);
            binding.swipeContainer.setVisibility(View.VISIBLE);
            // Every success overwrites the token, so an empty token ends paging.
            nextPageToken = response.getNextLink();
            if (adapter == null) {
                adapter = new TrendAdapter(response.getTrendList());
                binding.restaurantList.setAdapter(adapter);
            } else {
                // A filtered response replaces the whole list. Otherwise the footer is reset and
                // the page is appended.
                if (response.getFiltered()) {
                    adapter.setTrends(response.getTrendList());
                } else {
                    endlessScroll.setState(0);
                    adapter.addTrends(response.getTrendList());
                }
                adapter.notifyDataSetChanged();
            }
            // More than one item passes false to setErrorVisible. With one item or none, the
            // no-trend message is passed with true.
            if (adapter.getItemCount() > 1) {
                setErrorVisible(String.format("The %1$s feed is empty", getArguments().getString("filter_type")), false);
            } else {
                setErrorVisible("Oops !! no trend found", true);
            }
        } else {
            // A failed filtered load shows the full error view. A failed page append keeps the
            // list, sets the footer to 2 and shows a toast.
            if (response.getFiltered()) {
                showErrorView(0, response.getErrorMessage());
            } else {
                endlessScroll.setState(2);
                MessageUtils.showToastWithDuration(getActivity(), response.getErrorMessage(), Toast.LENGTH_SHORT);
            }
        }
        // Cleared on success and failure alike. Responses dropped by the two checks above leave
        // loading set.
        loading = false;
    }

    @Override
    public void initViewModel() {
        binding.swipeContainer.setOnRefreshListener(this);
        // This relies on the adapter created in initUi. The id and title keys are the ones
        // TrendDetailFragment reads, and the tracking event is sent before the detail screen
        // opens.
        adapter.setItemClickListener(new TrendAdapter.TrendClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                String id = adapter.getTrend(pos).getCode();
                String title = adapter.getTrend(pos).getTitle();
                String imageUrl = adapter.getTrend(pos).getUrl();
                HashMap<String, String> details = new HashMap<>();
                details.put("Trend ID", id);
                details.put("Name", title);
                details.put("Source", getString(R.string.source_trend_listing));
                new TrackingUtils.Builder().setContext(getActivity()).trackEvent(getString(R.string.event_trend_viewed), details);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("title", title);
                bundle.putString("social_image", imageUrl);
                openGenericFragment(bundle, GenericActivity.AttachFragment.TREND_DETAIL_FRAGMENT);
            }
        });
    }

    @Override
    public void initToolbar() {
        binding.titleBinding.titleText.setText(getString(R.string.no_trend_found));
        binding.titleBinding.titleText.setVisibility(View.GONE);
        binding.loadingBar.setVisibility(View.GONE);
        // The title container is registered with setEmptyParent for the empty-state text set here.
        setEmptyParent(binding.titleBinding.container);
    }

    @Override
    public View getContentView() {
        return binding.swipeContainer;
    }
}
