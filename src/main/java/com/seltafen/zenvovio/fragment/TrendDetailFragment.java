/*
 * Shows one trend article in a WebView. loadTrend submits a FoodTrendsTask for the "id" argument,
 * and the TrendsResponse comes back over the Otto bus, which is registered in onCreateView and
 * unregistered in onDestroyView. A matching successful response supplies the HTML, the screen
 * name, the trend id and the share URL. invalidateOptionsMenu then rebuilds the menu so the share
 * item appears. Sharing first records a tracking event and then calls shareContent.
 */
package com.seltafen.zenvovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.databinding.DataBindingUtil;

import com.seltafen.zenvovio.response.TrendsResponse;
import com.seltafen.zenvovio.task.FoodTrendsTask;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.renlato.R;
import com.renlato.databinding.WebViewProgressBinding;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class TrendDetailFragment extends BaseFragment {
    private WebViewProgressBinding binding;
    /**
     * shareUrl and trendId are filled only by a successful response. title comes from the
     * arguments.
     */
    private String shareUrl, title, trendId;

    public static TrendDetailFragment newInstance(Bundle bundle) {
        TrendDetailFragment trendDetailFragment = new TrendDetailFragment();
        if (bundle != null) {
            trendDetailFragment.setArguments(bundle);
        }
        return trendDetailFragment;
    }

    private void loadTrend() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            String id = bundle.getString("id");
            // The transaction time lets onTrendResponse ignore trend responses requested by other
            // screens.
            AppExecutors.getExecutor().submit(new FoodTrendsTask(id, getTransactionTime()));
        } else {
            // With no arguments there is nothing to load, so the screen is closed.
            getActivity().onBackPressed();
        }
    }

    private void shareTrend() {
        HashMap<String, String> details = new HashMap<>();
        details.put("Trend ID", trendId);
        details.put("Name", title);
        details.put("Source", getString(R.string.source_trend_details));
        // The share event carries the trend id from the response and the title from the arguments.
        new TrackingUtils.Builder().setContext(getActivity()).trackWithUserInfo(getString(R.string.event_share_btn_clicked), details, true);
        shareContent(getString(R.string.share_article, shareUrl), getString(R.string.share_trend_article), getScreenName());
    }

    @Override
    public void initUi() {
        // The article stays hidden behind the progress bar until a response arrives.
        binding.webView.setVisibility(View.GONE);
        binding.progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListeners() {

        if (title != null) {
            setScreenName(title);
        } else {
            setScreenName(getString(R.string.trend_detail));
        }
        showHtmlMessage("");
    }

    @Override
    public void retry() {
        binding.progressbar.setVisibility(View.VISIBLE);
        loadTrend();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is sent before title is read. A missing "title" key falls back to the
        // trend_detail string.
        loadTrend();
        if(getArguments() != null) {
            title = getArguments().getString("title", getString(R.string.trend_detail));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_share, menu);
        // The share item is visible only once a response has set shareUrl.
        menu.findItem(R.id.action_share).setVisible(shareUrl != null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens before any request is sent, so the response cannot arrive unheard.
        BusProvider.bus.register(this);
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trend_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.bus.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            shareTrend();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Subscribe
    public void onTrendResponse(TrendsResponse response) {
        // Responses meant for other fragments on the shared bus are dropped.
        if (response.getRequestTime() != getTransactionTime()) {
            return;
        }
        showContent();
        if (null != binding.progressbar) {
            binding.progressbar.setVisibility(View.GONE);
        }

        if (response.isSuccess()) {
            this.setScreenName(response.getTrends().getTitle());
            trendId = response.getTrends().getId();
            binding.webView.setVisibility(View.VISIBLE);
            String data = response.getTrends().getDescription();
            // The description is loaded as UTF-8 HTML with no base URL.
            binding.webView.loadDataWithBaseURL(null, data,
                    "text/html; charset=utf-8", "UTF-8", null);

            shareUrl = response.getTrends().getUrl();
            if (getActivity() != null) {
                // Rebuilding the menu runs onCreateOptionsMenu again, which now makes the share
                // item visible.
                getActivity().invalidateOptionsMenu();
            }

        } else {
            showErrorView(0, response.getErrorMessage());
        }
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initToolbar() {
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The page's JavaScript can reach the bridge under the name "Android".
        binding.webView.addJavascriptInterface(new JsBridge(), "Android");
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public View getContentView() {
        return binding.webView;
    }

    class JsBridge {
        @JavascriptInterface
        public void sampleCall() {
        }
    }
}
