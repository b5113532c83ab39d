/*
 * A fragment shows trend pages in a ViewPager, with one TrendFragment per filter name returned by
 * a FoodTrendsTask. initViewModel starts the task only when there is no adapter or it is empty.
 * When the host is a GenericActivity, it also binds the pager to the host's tab layout and hides
 * the fragment's own tabs. onTrendResponse accepts only responses whose request time equals this
 * fragment's transaction time, sets tab visibility from the filter count, and then creates the
 * adapter or refills an empty one. The adapter is a field that outlives the view, so onCreateView
 * reattaches it to the new pager rather than fetching again.
 */
package com.seltafen.zenvovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.response.TrendsResponse;
import com.seltafen.zenvovio.task.FoodTrendsTask;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.BusProvider;
import com.renlato.R;
import com.renlato.databinding.TabbedPagerBinding3;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class TrendsPagerFragment extends BaseFragment {

  private TabbedPagerBinding3 binding;
  /**
   * Kept across onDestroyView and onCreateView, so a recreated view reuses the existing pages.
   */
  private TrendsPagerAdapter pagerAdapter;

  public static TrendsPagerFragment newInstance(Bundle args) {
    TrendsPagerFragment fragment = new TrendsPagerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initUi() {}

  @Override
  public void initListeners() {}

  @Override
  public void retry() {
    // Uses the same transaction time as the first load, so onTrendResponse accepts the retried
    // result.
    AppExecutors.getExecutor().submit(new FoodTrendsTask(getTransactionTime(), false, null, null));
  }

  @Override
  public void onViewRefresh() {
    setScreenName(getString(R.string.trend));
    showHtmlMessage("");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pager_trends, container, false);
    // Reattaches an adapter kept from an earlier view. On the first creation it is still null and
    // is built when the response arrives.
    if (pagerAdapter != null) {
      binding.pager.setAdapter(pagerAdapter);
    }
    // Registration is paired with the unregister in onDestroyView, so responses are only handled
    // while binding points at a live view.
    BusProvider.bus.register(this);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    BusProvider.bus.unregister(this);
  }

  @Subscribe
  public void onTrendResponse(TrendsResponse response) {
    // Responses stamped with any other request time are dropped, so results from other trend tasks
    // on the bus do not change this screen.
    if (response.getRequestTime() != getTransactionTime()) {
      return;
    }
    showContent();

    if (response.isSuccess()) {
      if (getActivity() instanceof GenericActivity) {
        ((GenericActivity) getActivity()).foodTrendBinding.tabLayout.setVisibility(View.VISIBLE);
        // Tabs stay visible only with more than one filter. A null list or a single filter hides
        // them, because one page needs no tab strip.
        if (response.getFilters() != null && response.getFilters().size() > 1) {
        }
        else {
          ((GenericActivity) getActivity()).foodTrendBinding.tabLayout.setVisibility(View.GONE);
        }

      } else {
        if (response.getFilters() != null && response.getFilters().size() > 1) {

        } else {
          binding.tabs.setVisibility(View.GONE);
        }
      }

      // The first successful response builds the adapter. Later responses refill it only when it
      // has no pages, so pages already shown are not rebuilt.
      if(pagerAdapter == null) {
         pagerAdapter= new TrendsPagerAdapter(getChildFragmentManager(), response.getFilters());
        binding.pager.setAdapter(pagerAdapter);
      }
      else{
        if(pagerAdapter.getCount() <= 0) {
          pagerAdapter.replaceData(response.getFilters());
        }
      }

    } else {
      showApiError(response.getErrorType(), response.getErrorResponse());
    }
  }

  @Override
  public void initViewModel() {
    onViewRefresh();
    // Skips the request when pages already exist, for example when the view is recreated with the
    // kept adapter.
    if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
      AppExecutors.getExecutor().submit(new FoodTrendsTask(getTransactionTime(), false, null, null));
    }
    if(getActivity() instanceof GenericActivity) {
      ((GenericActivity)getActivity()).foodTrendBinding.tabLayout.setupWithViewPager(binding.pager);
      // With a GenericActivity host, the host's tab layout takes over and the fragment's own tab
      // strip is hidden.
      binding.tabs.setVisibility(View.GONE);
    }
  }

  @Override
  public void initToolbar() {
    bindErrorView(binding.toolbarInclude.headerLayout);
      // Tapping the header, which bindErrorView uses as the error area, starts the load again.
      binding.toolbarInclude.headerLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              retry();
          }
      });
    showContent();
  }

  /**
   * Keeps the fragments list in step with the titles list: index i of fragments is the page for
   * title i.
   */
  class TrendsPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList fragments = new ArrayList<Fragment>();
    ArrayList titles;

    public TrendsPagerAdapter(FragmentManager fm, ArrayList titles) {
      super(fm);
      // A null filter list becomes a single "All" page, so an adapter built here always has at
      // least one page.
      if (titles == null) {
        titles = new ArrayList<String>();
        titles.add("All");
      }
      this.titles = titles;
      for (String name : (ArrayList<String>) titles) {
        fragments.add(TrendFragment.newInstance(name));
      }
    }

    @Override
    public int getCount() {
      return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return (CharSequence) titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
      return (Fragment) fragments.get(position);
    }

    /**
     * Rebuilds both lists from the new names and calls notifyDataSetChanged so the pager redraws.
     * titles is never null here because the constructor always sets it.
     */
    public void replaceData(ArrayList list){
      titles.clear();
      titles.addAll(list);
      fragments.clear();
      for (String name : (ArrayList<String>) titles) {
        fragments.add(TrendFragment.newInstance(name));
      }
      notifyDataSetChanged();
    }
  }

  @Override
  public View getContentView() {
    return binding.pager;
  }

}
