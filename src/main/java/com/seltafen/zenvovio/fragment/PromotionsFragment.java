/*
 * Lists promo programs in a RecyclerView and routes a tap on each one to a follow-up screen or a
 * toast. findViews collects the views and fills the promos list, setupViews hands that same list
 * to a PromoAdapter with a header, and setListeners then wires clicks on that adapter, so the
 * three must run in that order. A tap switches on the item's PromoType: Citi and the referral
 * program open their own fragments, while JetPrivilege and RAK Bank open the referral-code entry
 * screen only if their promo code is not yet applied. When the arguments carry skip_enable set to
 * true, a Skip menu item leaves for MainActivity.
 */
package com.seltafen.zenvovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.activity.MainActivity;
import com.seltafen.zenvovio.adapter.PromoAdapter;
import com.seltafen.zenvovio.model.PromoItem;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.util.ToastMaker;
import com.seltafen.zenvovio.view.FragmentContainerView;
import com.renlato.R;
import com.renlato.databinding.NoViewsBinding;

import java.util.ArrayList;

/**
 * Screen listing the available promo programs.
 */
public class PromotionsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private View headerView;
    private TextView emptyView;
    private FragmentContainerView container;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private PromoAdapter promoAdapter;
    private boolean loadingMore;

    /**
     * Raw list shared with PromoAdapter: setupViews passes this same instance to the adapter, and
     * the click listener reads items back from it by position and casts each one to PromoItem.
     */
    private ArrayList promos = new ArrayList<>();

    private NoViewsBinding binding;

    public enum PromoType {
        CITIBANK("Citi"),
        JETP("JetPrivilege"),
        ZENVOVIO("ZenvoVio"),
        RAKBANK("RAK Bank");

        private String name;

        PromoType(String name) {
            this.name = name;
        }

        /**
         * Returns the display label, which differs from Enum.name(): RAKBANK.getName() gives "RAK
         * Bank" while RAKBANK.name() gives "RAKBANK".
         */
        public String getName() {
            return name;
        }
    }

    /**
     * Arguments are attached only when non-null, so a fragment built with null returns null from
     * getArguments(); hasArgument and onCreateView check for that.
     */
    public static PromotionsFragment newInstance(Bundle args) {
        PromotionsFragment fragment = new PromotionsFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    private void setRefreshing(boolean loading) {

    }

    @Override
    public void initToolbar() {
        setToolbarTitles();
    }

    @Override
    public void initUi() {
        findViews();
        setupViews();
    }

    @Override
    public void initListeners() {
        setListeners();
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void retry() {
    }

    /**
     * Returns swipeRefresh, which stays null until findViews has run.
     */
    @Override
    public View getContentView() {
        return getRefreshView();
    }

    /**
     * Sets the title again each time the fragment is shown, not only once in initToolbar.
     */
    public void onShown() {
        setToolbarTitles();
    }

    /**
     * Reached through the listener that setListeners registers on swipeRefresh; setupViews
     * disables that layout, so a pull gesture does not trigger it.
     */
    @Override
    public void onRefresh() {
        setRefreshing(true);
    }

    public void onHidden() {
        setRefreshing(true);
    }

    public void setToolbarTitles() {
        setToolbarTitle(getString(R.string.me_promo_code));
        setToolbarSubtitle("");
    }

    /**
     * Needs swipeRefresh from findViews and promoAdapter from setupViews, so calling it before
     * initUi throws a NullPointerException.
     */
    public void setListeners() {
        swipeRefresh.setOnRefreshListener(this);

        promoAdapter.setOnItemClickListener(new PromoAdapter.OnPromoClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();

                // The adapter position indexes straight into promos, and the switch keys on the
                // tapped item's PromoType.
                switch (((PromoItem) promos.get(position)).getType()) {
                    case CITIBANK:
                        attachFragment(null, GenericActivity.AttachFragment.CITI_PROMO_FRAGMENT);
                        break;
                    case JETP:
                        // Referral entry is offered only while JETPRIVILEGE is not applied,
                        // passing jp_referrer with an empty value to ENTER_REFER_FRAGMENT;
                        // otherwise a long toast reports existing membership.
                        String promoCode = "JETPRIVILEGE";
                        if (!(StringUtils.isPromoCodeApplied(promoCode))) {
                            bundle.putString("jp_referrer", "");
                            attachFragment(bundle, GenericActivity.AttachFragment.ENTER_REFER_FRAGMENT);
                        } else {
                            ToastMaker.showToastWithDuration(getActivity(), "You are already a JetPrivilege member.", Toast.LENGTH_LONG);
                        }
                        break;
                    case ZENVOVIO:
                        attachFragment(null, GenericActivity.AttachFragment.REFER_FRIEND_FRAGMENT);
                        break;
                    case RAKBANK:
                        // Same pattern as JetPrivilege, with code RAKVIP and key
                        // rak_bank_referrer; as the last case it needs no break.
                        String promoCode2 = "RAKVIP";
                        if (!(StringUtils.isPromoCodeApplied(promoCode2))) {
                            bundle.putString("rak_bank_referrer", "");
                            attachFragment(bundle, GenericActivity.AttachFragment.ENTER_REFER_FRAGMENT);
                        } else {
                            ToastMaker.showToastWithDuration(getActivity(), "You have already applied RAK Vip promo code.", Toast.LENGTH_LONG);
                        }
                }
            }
        });

    }

    /**
     * Reads views through getView(), so it must run after onCreateView has returned the inflated
     * layout.
     */
    public void findViews() {
        container = (FragmentContainerView) getView().findViewById(R.id.container);
        swipeRefresh = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_container);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerList);
        emptyView = (TextView) getView().findViewById(R.id.empty);


        /*
         * The RAK Bank promo is only listed for Dubai
         */
        PromoItem promoItem = new PromoItem(PromoType.RAKBANK, R.drawable.rak_bank, "Cardmembers", false);
        // The city comparison ignores case, so "Dubai" and "DUBAI" both match; for any other city
        // no RAK Bank entry is added.
        if (SharedPref.getCity().equalsIgnoreCase("dubai"))
            promos.add(promoItem);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshing(true);
    }

    /**
     * The framework calls this only after setHasOptionsMenu(true), which onCreateView does only
     * when skip_enable is true.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflateSkipMenu(menu, inflater);

        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getActivity() instanceof GenericActivity) {
            GenericActivity genericActivity = (GenericActivity) getActivity();
            genericActivity.setupGenericToolbar();
        }

        // Registration here pairs with the unregister in onDestroyView, so the fragment stays on
        // the bus only while its view exists.
        BusProvider.bus.register(this);

        // getBoolean defaults to false, so a missing key or a false value changes nothing; only
        // skip_enable true turns on the menu, hides home navigation and shows the toolbar.
        if (getArguments() != null && hasArgument("skip_enable")
                && getArguments().getBoolean("skip_enable", false)) {
            setHasOptionsMenu(true);
            getToolbarHelper().setHomeEnabled(false);
            getToolbarHelper().show();
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotions, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.bus.unregister(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_done is the item that inflateSkipMenu retitles to Skip.
        if (item.getItemId() == R.id.action_done) {
            skipToMain();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * View used for pull-to-refresh
     */
    public View getRefreshView() {
        return swipeRefresh;
    }

    /**
     * Builds the adapter over the promos list that findViews filled and puts the header above it;
     * the empty view is hidden and pull-to-refresh is switched off.
     */
    public void setupViews() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.promotion_header_view, null);

        recyclerView.setVisibility(View.VISIBLE);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        promoAdapter = new PromoAdapter(promos);
        recyclerView.setAdapter(promoAdapter);
        promoAdapter.addHeaderView(headerView);

        emptyView.setText(getString(R.string.no_restaurant_found));
        emptyView.setVisibility(View.GONE);

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.app_theme));
        loadingMore = false;
        swipeRefresh.setEnabled(false);
    }

    /**
     * Reuses the menu_done resource and renames its action_done item to Skip, keeping the id that
     * onOptionsItemSelected checks.
     */
    private void inflateSkipMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
        MenuItem item = menu.findItem(R.id.action_done);
        item.setTitle("Skip");
    }

    /**
     * Returns false both when no arguments were set and when the key is absent.
     */
    private boolean hasArgument(String key) {
        return getArguments() != null && getArguments().containsKey(key);
    }

    /**
     * Opens MainActivity and finishes the host activity, so back navigation does not return to
     * this screen.
     */
    private void skipToMain() {
        openActivity(MainActivity.class, null, true);
        getActivity().finish();
    }

}
