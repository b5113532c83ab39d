/*
 * Shows the success page after a prime subscription, built from a PrimeMeta passed under the
 * prime-data argument, and drives the bottom bar button of the host GenericActivity. setupViews
 * fills the layout, records a visit event, sets the button text and click action, and marks the
 * activity result as OK. A click follows the destination's deep link when one is set, records a
 * CTA event and finishes the activity. From onCreate until onDestroy the fragment is registered on
 * the event bus, and it answers each RenewResponse by posting 10, the same value setupViews posts.
 */
package com.seltafen.zenvovio.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.adapter.PrimeBenefitsAdapter;
import com.seltafen.zenvovio.deeplink.utils.DeepLinkHandler;
import com.seltafen.zenvovio.model.PrimeMeta;
import com.seltafen.zenvovio.response.RenewResponse;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.bumptech.glide.Glide;
import com.renlato.R;
import com.renlato.databinding.PrimeSubscriptionSuccessBinding;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class PrimeSubscriptionSuccessFragment extends BaseFragment {

    private PrimeSubscriptionSuccessBinding binding;

    @Override
    public void setupViews() {
        // Stops when detached, because the bottom bar steps below cast getActivity() to
        // GenericActivity.
        if (getActivity() == null) return;

        ((GenericActivity) getActivity()).getBinding().bottomBar.container.setVisibility(View.VISIBLE);
        ((GenericActivity) getActivity()).getBinding().bottomBar.actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_gradient_bg));
        ((GenericActivity) getActivity()).getBinding().bottomBar.actionButton.setText("Start Booking");

        // Button text precedence: "Start Booking" is the default, a destination's action text
        // replaces it, and the is-from-checkout-free-cake key replaces either with "Resume Your
        // Booking" because that check runs last.
        if (getArguments() != null && getArguments().containsKey("prime-data")) {

            PrimeMeta prime = (PrimeMeta) getArguments().getSerializable("prime-data");

            if (prime != null) {

                BusProvider.bus.post(10);

                AppLog.logDebug(getClass().getSimpleName(), prime.getIcon());

                trackVisited(prime);

                binding.setIcon(prime.getIcon());
                // These texts are parsed as HTML, so markup in the PrimeMeta strings renders as
                // styled text.
                binding.title.setText(Html.fromHtml(prime.getTitle()));
                binding.subTitle.setText(Html.fromHtml(prime.getSub_title()));
                binding.benefitTitle.setText(Html.fromHtml(prime.getBenefit_title()));
                setTitle(prime.getPage_title());

                // Without a subscription the whole subscription block is hidden; with a
                // subscription but an empty icon URL, only the icon is hidden.
                if (prime.getSubscription() != null) {
                    binding.subscriptionTitle.setText(Html.fromHtml(prime.getSubscription().getTitle()));
                    binding.subscriptionSubTitle.setText(Html.fromHtml(prime.getSubscription().getSub_title()));

                    if (!StringUtils.isEmpty(prime.getSubscription().getIcon()))
                        Glide.with(getContext()).load(prime.getSubscription().getIcon()).i().into(binding.subscriptionIcon);
                    else binding.subscriptionIcon.setVisibility(View.GONE);

                } else binding.subscriptionLayout.setVisibility(View.GONE);

                // A null or empty benefit list hides the benefits section; otherwise the benefits
                // scroll horizontally.
                if (prime.getPrime_benefits() != null && prime.getPrime_benefits().size() > 0) {
                    PrimeBenefitsAdapter adapter = new PrimeBenefitsAdapter(getActivity(), prime.getPrime_benefits());
                    binding.benefitsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    binding.benefitsList.setAdapter(adapter);

                } else binding.benefitsLayout.setVisibility(View.GONE);

                // Makes each fling settle on a single centred benefit card, like a pager.
                final PagerSnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(binding.benefitsList);

                if (prime.getDestination() != null) {
                    ((GenericActivity) getActivity()).getBinding().bottomBar.actionButton.setText(Html.fromHtml(prime.getDestination().getAction_text()));
                }

                ((GenericActivity) getActivity()).getBinding().bottomBar.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The deep link is followed only when the destination has a non-empty
                        // action_url and the host is a BaseActivity; tracking and finish() happen
                        // in every case.
                        if (prime.getDestination() != null) {
                            String action_url = prime.getDestination().getAction_url();

                            if (StringUtils.isNotEmpty(action_url)) {
                                if (getActivity() instanceof BaseActivity) {
                                    DeepLinkHandler deepLinkHandler = new DeepLinkHandler(getActivity());
                                    deepLinkHandler.handleDeepLink(Uri.parse(action_url), new Bundle());
                                }
                            }
                        }

                        trackCtaClick(prime.getDestination());

                        // Closes the host after each click, so a caller that started it for a
                        // result gets the RESULT_OK set at the end of setupViews.
                        getActivity().finish();
                    }
                });

            }

            if (getArguments().containsKey("is-from-checkout-free-cake")) {
                ((GenericActivity) getActivity()).getBinding().bottomBar.actionButton.setText("Resume Your Booking");
            }

        }

        // Runs even when prime-data is missing or null, so the result is OK whenever setupViews
        // reaches this line.
        getActivity().setResult(Activity.RESULT_OK);
    }


    /**
     * Records the CTA event with a title from a string resource and, when a destination exists,
     * its action_url.
     */
    private void trackCtaClick(PrimeMeta.Destination destination) {
        LinkedHashMap hashMap = new LinkedHashMap();

        hashMap.put("CTA_title", getString(R.string.prime_success_btn_title));
        if (destination != null) {
            hashMap.put("action_url", destination.getAction_url());
        }

        new TrackingUtils.Builder()
                .setContext(getContext())
                .track(hashMap, getString(R.string.event_prime_success_cta_clicked), true);
    }

    /**
     * LinkedHashMap keeps insertion order, so keys reach the tracker as source, utm,
     * current_plan_id, current_plan_name, current_plan_duration, with utm and current_plan_name
     * left out when absent or empty; for example utm {"a","b"} is stored as the list [a, b].
     */
    private void trackVisited(PrimeMeta primeMeta) {
        LinkedHashMap map = new LinkedHashMap();

        map.put("source", getString(R.string.prime_success_source));

        if (getArguments() != null && getArguments().containsKey("utm")) {
            String[] utm = getArguments().getStringArray("utm");
            if (utm != null && utm.length > 0) {
                map.put("utm", Arrays.asList(utm));
            }
        }

        map.put("current_plan_id", primeMeta.getPlan_id());

        if (getArguments() != null && getArguments().containsKey("current_plan_name") &&
                getArguments().getString("current_plan_name") != null &&
                !getArguments().getString("current_plan_name").isEmpty()) {
            map.put("current_plan_name", getArguments().getString("current_plan_name"));
        }

        map.put("current_plan_duration", primeMeta.getPlan_days());

        new TrackingUtils.Builder()
                .setContext(getContext())
                .track(map, getString(R.string.event_prime_success_visited), true);

    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void findViews() {

    }

    @Override
    public View getRefreshView() {
        // binding is assigned in onCreateView, so this must not be called before the view exists.
        return binding.refreshLayout;
    }

    /**
     * Registering here and unregistering in onDestroy means events can still arrive between
     * onDestroyView and onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.bus.register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.prime_subscription_success, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.bus.unregister(this);
    }

    /**
     * Otto calls this for each RenewResponse posted while the fragment is registered; the response
     * itself is ignored and the Integer 10 is posted on the same bus.
     */
    @Subscribe
    public void profileResponse(RenewResponse succUpdateResponse) {
        BusProvider.bus.post(10);
    }

}
