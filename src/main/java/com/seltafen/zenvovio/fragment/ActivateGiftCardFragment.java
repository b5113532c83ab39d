/*
 * Lets a user redeem a partner gift card or activation code: it loads the partner list, lets the
 * user pick a partner and type a code, sends both to the server, then routes on the response. One
 * observer, onChanged, gets results from two LiveData sources: the partner list from
 * GetGiftCardPartnerTask and the redeem result from ApplyPartnerCouponCode. It tells them apart by
 * response class. The "type" argument is read in onViewCreated and, when it equals "prime",
 * changes the layout and the error handling. The host must be a GenericActivity, because the
 * toolbar "Activate Now" button, the prime app bar and its header pager live there and are reached
 * by casting getActivity().
 */
package com.seltafen.zenvovio.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.activity.PromoCodeActivity;
import com.seltafen.zenvovio.adapter.PartnersOfferAdapter;
import com.seltafen.zenvovio.adapter.ImagePagerAdapter;
import com.seltafen.zenvovio.model.GiftCard;
import com.seltafen.zenvovio.model.PartnersOffer;
import com.seltafen.zenvovio.model.PrimeData;
import com.seltafen.zenvovio.model.PrimeMeta;
import com.seltafen.zenvovio.response.ApplyPartnerCouponResponse;
import com.seltafen.zenvovio.response.PartnerOffersResponse;
import com.seltafen.zenvovio.task.ApplyPartnerCouponCode;
import com.seltafen.zenvovio.task.GetGiftCardPartnerTask;
import com.seltafen.zenvovio.util.AppUtility;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.seltafen.zenvovio.util.MessageUtils;
import com.seltafen.zenvovio.util.DialogUtils;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.view.CommonDialogBottomSheet;
import com.bumptech.glide.Glide;
import com.renlato.R;
import com.renlato.databinding.PagerIndicatorBinding;
import com.renlato.databinding.ReservationFormBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the raw Observer for every LiveData it subscribes to, so any data that is neither
 * response class falls into the last else branch of onChanged, which only hides the loader.
 */
public class ActivateGiftCardFragment extends BaseFragment implements Observer {
    private ReservationFormBinding binding;
    /**
     * Holds the partner list request; retry replaces it with a fresh request and a new
     * observation.
     */
    public MediatorLiveData partnerLiveData;
    /**
     * Partner code sent with the coupon. Null means no partner is chosen yet, which blocks the
     * click handler while the partner picker is visible.
     */
    private String selectedPartnerCode = null;
    /**
     * Copied from the "type" argument; the value "prime" turns on the collapsed prime header, the
     * slider images and the JSON error sheet.
     */
    private String type = null;
    private String selectedPartnerName = null;
    private ApplyPartnerCouponCode couponTask;
    private Dialog progressDialog;
    /**
     * Raw list of PartnersOffer items behind the spinner. onChanged may insert a placeholder at
     * index 0, and spinner positions index this list directly.
     */
    private ArrayList partners;
    private PartnersOfferAdapter partnerAdapter;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Last keyboard state seen by the layout listener, kept so the listener reacts only when the
     * state flips.
     */
    private boolean keyboardVisible;

    /**
     * Opens PromoCodeActivity with the gift card id under "ID", then finishes the host activity so
     * back does not return to this form.
     */
    private void navigateToPromoCode(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        openActivity(PromoCodeActivity.class, bundle, true);
        getActivity().finish();
    }

    public static ActivateGiftCardFragment newInstance(Bundle args) {
        ActivateGiftCardFragment fragment = new ActivateGiftCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * LinkedHashMap keeps the event keys in insertion order. partner_selected is left out while no
     * partner name has been picked, for example when the list had one entry or none.
     */
    private void trackActivateClick(String code) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("CTA_title", "Activate Now");
        if (selectedPartnerName != null) {
            payload.put("partner_selected", selectedPartnerName);
        }
        payload.put("activation_code", code);
        new TrackingUtils.Builder().setContext(getContext()).trackEvent(payload, getString(R.string.event_prime_partner_cta_clicked), true);
    }

    /**
     * Adds "source" and "utm" only when those arguments exist. utm goes in as a list and is
     * skipped when the array is null or empty.
     */
    private void trackVisit() {
        Map<String, Object> payload = new LinkedHashMap<>();
        if (getArguments() != null && getArguments().containsKey("source")) {
            payload.put("source", getArguments().getString("source"));
        }
        if (getArguments() != null && getArguments().containsKey("utm")) {
            String dataArray[] = getArguments().getStringArray("utm");
            if (dataArray != null && dataArray.length > 0) {
                payload.put("utm", Arrays.asList(dataArray));
            }
        }
        new TrackingUtils.Builder().setContext(getContext()).trackEvent(payload, getString(R.string.event_prime_partner_visited), true);
    }

    /**
     * Logs the applied code with its partner source; it is called only when the coupon response
     * carries a gift card.
     */
    private void trackCodeApplied(GiftCard giftCard) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("Code", giftCard.code);
        payload.put("Code Partner", giftCard.source);
        new TrackingUtils.Builder().setContext(getContext()).logEvent(payload, getString(R.string.event_activation_code_applied));
    }

    /**
     * Sends the subscription event only while attached and when both objects are non-null. A true
     * first argument is recorded as "Success" and false as "Cancelled"; the one caller passes
     * true.
     */
    private void trackPrimeSubscribed(boolean error, PrimeMeta meta, PrimeData primeSuccess) {
        if (getActivity() != null && meta != null && primeSuccess != null) {
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("Status", error ? "Success" : "Cancelled");
            payload.put("Membership Price", meta.getNew_price());
            payload.put("Membership ID", meta.getSubscription_id());
            if (!StringUtils.isNullOrEmpty(meta.getTags())) {
                payload.put("Plan", meta.getTags());
            }
            payload.put("City", SharedPref.getCityCode());
            payload.put("current_plan_id", meta.getPlan_id());
            // Uses the same fallback title as setScreenName, so the event names the same screen
            // the user sees.
            payload.put("current_plan_name", StringUtils.isNullOrEmpty(getScreenName()) ? "Activate your Gift Cards" : getScreenName());

            payload.put("current_plan_duration", meta.getPlan_days());

            // Each date must be in yyyy-MM-dd form. A value that fails to parse is caught and its
            // key is left out rather than stopping the event.
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(primeSuccess.from);
                if (date != null) {
                    payload.put("current_plan_start_date", date);
                }
            } catch (ParseException e) {
            }
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(primeSuccess.to);
                if (date != null) {
                    payload.put("current_plan_expiry_date", date);
                }
            } catch (ParseException e) {
            }
            // The whole price is logged as the discount, and the amount to pay is fixed at zero.
            payload.put("discount", (float) primeSuccess.price);
            payload.put("amount_to_pay", 0.0f);
            new TrackingUtils.Builder().setContext(getActivity()).trackEvent(payload, getString(R.string.event_prime_membership_subscribed), true);
        }
    }

    /**
     * Both helpers cast the host to GenericActivity and set the toolbar action button's selected
     * state. The code field's watcher keeps that state in step with whether any text is typed.
     */
    private void unselectActionButton() {
        ((GenericActivity) getActivity()).getMainBinding().toolbarContent.actionThree.setSelected(false);
    }

    private void selectActionButton() {
        ((GenericActivity) getActivity()).getMainBinding().toolbarContent.actionThree.setSelected(true);
    }

    /**
     * Shows the toolbar action row and styles its third button as "Activate Now". For the prime
     * type the app bar starts collapsed without animation, until onChanged expands it with the
     * header images.
     */
    @Override
    public void initUi() {
        ((GenericActivity) getActivity()).getMainBinding().toolbarContent.actionRow.setVisibility(View.VISIBLE);
        ((GenericActivity) getActivity()).getMainBinding().toolbarContent.actionThree.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_button_bg));
        ((GenericActivity) getActivity()).getMainBinding().toolbarContent.actionThree.setText("Activate Now");
        if (type != null && type.equals("prime")) {
            ((GenericActivity) getActivity()).primeAppBar.setExpanded(false, false);
        }
        // The adapter starts with no data; onChanged fills it once the partners load.
        partnerAdapter = new PartnersOfferAdapter(getActivity(), R.layout.selected_partner_view, null);
        partnerAdapter.setDropDownViewResource(R.layout.partner_selection_item);
        binding.partnerSpinner.setAdapter(partnerAdapter);
        binding.partnerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes partners directly, so the placeholder at index 0 gives a
                // null code and name, which the click handler treats as no partner chosen.
                selectedPartnerCode = ((PartnersOffer) partners.get(position)).code;
                selectedPartnerName = ((PartnersOffer) partners.get(position)).name;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Watches window layout to detect the soft keyboard and re-expands the prime app bar when
        // the keyboard closes.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                binding.getRoot().getWindowVisibleDisplayFrame(r);
                final int screenHeight = binding.getRoot().getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                // The keyboard counts as open when the hidden strip is more than 15% of the root
                // height. With a 2000 px root and r.bottom at 1200, keypadHeight is 800, above
                // 300, so it is open; with r.bottom at 1950 it is 50, so it is closed.
                boolean isKeyboardNowVisible = keypadHeight > screenHeight * 0.15;

                // Layout passes fire often. Returning while the state is unchanged means the app
                // bar is expanded only on an open-to-closed change.
                if (isKeyboardNowVisible == keyboardVisible) {
                    return;
                }

                keyboardVisible = isKeyboardNowVisible;
                if (!keyboardVisible) {
                    // The listener can fire after the fragment is detached, so the isAdded and
                    // activity checks guard the cast and the app bar call.
                    if (isAdded()) {
                        if (getActivity() != null && ((GenericActivity) getActivity()).primeAppBar != null) {
                            ((GenericActivity) getActivity()).primeAppBar.setExpanded(true, true);
                        }
                    }
                }
            }
        };
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }

    @Override
    public void initListeners() {

    }

    /**
     * Reloads partners using the "type" argument read afresh rather than the type field, and
     * observes with the fragment itself as lifecycle owner.
     */
    @Override
    public void retry() {
        String param = null;
        if (getArguments() != null && getArguments().containsKey("type")) {
            param = getArguments().getString("type");
        }
        partnerLiveData = new GetGiftCardPartnerTask().loadGiftCardPartners(param);
        partnerLiveData.observe(this, this);
    }

    /**
     * Falls back to "Activate your Gift Cards" for a null or empty title.
     */
    @Override
    public void setScreenName(String screenName) {
        super.setScreenName(StringUtils.isNullOrEmpty(screenName) ? "Activate your Gift Cards" : screenName);

    }

    /**
     * showContent runs first for every result. The branches then handle a partner list success, a
     * partner list failure, a coupon result, or anything else.
     */
    @Override
    public void onChanged(Object data) {
        showContent();
        if (data instanceof PartnerOffersResponse) {
            PartnerOffersResponse response = (PartnerOffersResponse) data;
            // On failure the server message is shown if it is non-empty; otherwise the generic
            // server_error string is shown.
            if (response.isSuccess()) {
                partners = response.getOffers();
                if (type != null && type.equals("prime")) {
                    binding.partnerLabel.setText("Select partner");
                    binding.headerView.setVisibility(View.GONE);

                    GenericActivity activity = (GenericActivity) getActivity();
                    // The logo and image pager are set only when slider images are non-empty. The
                    // logo shows prime_logo while loading and if loading fails.
                    if (activity != null && response.getSliderImages() != null && response.getSliderImages().size() > 0) {
                        Glide.with(getContext()).load(response.getLogo()).error(R.drawable.prime_logo).placeholder(R.drawable.prime_logo).into(activity.primeBinding.includedBar.logo);
                        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getContext(), response.getSliderImages());
                        activity.primeBinding.includedBar.viewPager.setAdapter(mAdapter);
                        PagerIndicatorBinding header = activity.primeBinding.includedBar;
                        header.pageIndicator.setViewPager(header.viewPager);
                        activity.primeAppBar.setExpanded(true, true);
                    }

                }
                // With two or more partners, a "Select partner" placeholder with a null code goes
                // first so nothing is chosen by default. With exactly one, its code is taken at
                // once. With none, the picker is hidden and the "type" argument becomes the
                // partner code. The click handler's partner check then no longer applies, because
                // it runs only while partnerLayout is visible.
                if (partners.size() > 0) {
                    if (partners.size() > 1) {
                        partners.add(0, new PartnersOffer("Select partner", null, null));
                    } else {
                        selectedPartnerCode = ((PartnersOffer) partners.get(0)).code;
                    }

                    partnerAdapter.updateData(partners);

                } else {
                    if (getArguments() != null && getArguments().containsKey("type")) {
                        selectedPartnerCode=getArguments().getString("type");
                    }
                    binding.partnerLabel.setVisibility(View.GONE);
                    binding.partnerLayout.setVisibility(View.GONE);
                }
                if (!StringUtils.isNullOrEmpty(response.getTitle())) {

                    setScreenName(response.getTitle());
                }
                if (!StringUtils.isNullOrEmpty(response.getCodeTitle())) {
                    binding.codeTitle.setText(response.getCodeTitle());
                }
                // The loader is hidden and the visit is tracked only after a successful list load.
                setLoadingVisible(false);
                trackVisit();
            } else if (!StringUtils.isNullOrEmpty(response.getErrorMessage())) {
                showErrorView(0, response.getErrorMessage());
            } else {
                showErrorView(0, getString(R.string.server_error));
            }
        } else if (data instanceof ApplyPartnerCouponResponse) {
            // Dismisses the progress dialog opened by the click handler and hides any earlier
            // error before handling the coupon result.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            binding.errorText.setVisibility(View.GONE);
            ApplyPartnerCouponResponse response = (ApplyPartnerCouponResponse) data;
            // A success without meta is handled like a failure and goes to the error branch.
            if (response.isSuccess() && response.getMeta() != null) {
                if (response.giftCard != null) {
                    trackCodeApplied(response.giftCard);
                }
                // A missing gift card, or one of type "plan" in any letter case, goes to the plan
                // flow; any other type gets the partner success dialog.
                if (response.giftCard == null || "plan".equalsIgnoreCase(response.giftCard.type)) {
                    // When showPlan is set, the user goes to the prime landing screen with type,
                    // code, raw query and gift card. Otherwise the subscription is tracked, and
                    // the membership screen opens when prime-success data exists.
                    if (response.getMeta().showPlan) {
                        Bundle args = new Bundle();
                        args.putString("type", response.getMeta().type);
                        args.putString("code", response.getMeta().code);
                        args.putString("raw_query", response.getMeta().getRawQuery());
                        args.putSerializable("giftCard", response.giftCard);
                        openGenericFragment(args, GenericActivity.AttachFragment.PRIME_LANDING_FRAGMENT);
                    } else {
                        // The meta's prime-success object is passed as the meta argument, and the
                        // response's prime data supplies the dates and the price.
                        trackPrimeSubscribed(true, response.getMeta().getPrimeSuccess(), response.getPrimeData());
                        if (response.getMeta().getPrimeSuccess() != null) {
                            Bundle args = new Bundle();
                            args.putSerializable("prime-data", response.getMeta().getPrimeSuccess());
                            // Forwards the utm arguments unchanged when they are present and
                            // non-empty; clear_top is set for the membership screen.
                            if (getArguments() != null && getArguments().containsKey("utm")) {
                                String dataArray[] = getArguments().getStringArray("utm");
                                if (dataArray != null && dataArray.length > 0) {
                                    args.putStringArray("utm", dataArray);
                                }
                            }
                            args.putBoolean("clear_top", true);
                            openGenericFragment(args, GenericActivity.AttachFragment.MY_PRIME_FRAGMENT);
                        } else {
                            MessageUtils.showToast(getContext(), getString(R.string.default_error_msg));
                        }
                    }
                } else {
                    // The positive button opens the promo code screen for the gift card id, which
                    // also finishes this activity; both buttons dismiss the dialog.
                    DialogUtils.showPartnerSuccessDialog(getActivity(), response.giftCard.type, response.getMeta().msg, response.getMeta().subMsg, response.giftCard.category, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    if (!"plan".equalsIgnoreCase(response.giftCard.type)) {
                                        navigateToPromoCode(response.giftCard.id);
                                    }
                                    dialog.dismiss();
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
                }

            } else {
                // The error text view is shown first. For the prime type, a message that parses as
                // JSON opens a bottom sheet instead of setting new text.
                binding.errorText.setVisibility(View.VISIBLE);
                if (!StringUtils.isNullOrEmpty(response.getErrorMessage())) {

                    if (type != null && type.equals("prime")) {
                        // For prime, the message is read as a JSON object with title, subtext,
                        // button_text and button_action keys; optString turns missing keys into
                        // empty strings. A message that is not valid JSON is shown as plain text
                        // instead.
                        try {
                            JSONObject object = new JSONObject(response.getErrorMessage());
                            String title =object.optString("title");
                            String subText=object.optString("subtext");
                            String buttonText=object.optString("button_text");
                            String buttonAction=object.optString("button_action");
                            Bundle sheetArgs=new Bundle();
                            sheetArgs.putInt("type",15);
                            sheetArgs.putString("title",title);
                            sheetArgs.putString("subtitle",subText);
                            sheetArgs.putString("buttonText",buttonText);
                            sheetArgs.putString("buttonAction",buttonAction);
                            CommonDialogBottomSheet commonDialogBottomSheet=CommonDialogBottomSheet.Companion.newInstance(sheetArgs);
                            commonDialogBottomSheet.show(getChildFragmentManager(),null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            binding.errorText.setText(response.getErrorMessage());
                        }
                    } else {
                        binding.errorText.setText(response.getErrorMessage());
                    }

                } else {
                    // Fallback text for when the server sends no message.
                    binding.errorText.setText("Error in coupon code");
                }
            }
        } else {
            // Any other data only hides the loader.
            setLoadingVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activate_gift_card, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The action button starts unselected until text is typed.
        unselectActionButton();
        couponTask = new ApplyPartnerCouponCode();
        setLoadingVisible(true);
        if (getArguments() != null && getArguments().containsKey("type")) {
            type = getArguments().getString("type");
        }
        partnerLiveData = new GetGiftCardPartnerTask().loadGiftCardPartners(type);
        // Observed with the view lifecycle owner, so delivery stops when the view is destroyed and
        // restarts with a new view.
        partnerLiveData.observe(this.getViewLifecycleOwner(), this);
        if (getActivity() != null) {
            Context context = binding.getRoot().getContext();
            int resId = R.color.gray_shade_22;
            AppUtility.setStatusBarColor(getActivity().getWindow(), ContextCompat.getColor(context, resId), false, true);
        }
    }

    @Override
    public void initViewModel() {
        // Moves focus off the code field onto the content layout, so the form opens with the field
        // unfocused.
        binding.codeInput.clearFocus();
        binding.contentLayout.requestFocus();

        ((GenericActivity) getActivity()).getMainBinding().toolbarContent.actionThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard();
                // Checks run in order: a partner must be chosen while the picker is visible, then
                // the code must be non-empty. The wording of the empty-code message depends on
                // whether the picker is visible.
                if (selectedPartnerCode == null && binding.partnerLayout.getVisibility() == View.VISIBLE) {
                    MessageUtils.showToastWithDuration(getContext(), "Please select at least one partner and try again ", Toast.LENGTH_SHORT);
                } else if (StringUtils.isNullOrEmpty(binding.codeInput.getText().toString())) {
                    binding.errorText.setVisibility(View.VISIBLE);
                    if (binding.partnerLayout.getVisibility() == View.VISIBLE) {
                        binding.errorText.setText("Please enter the coupon code");
                    } else {
                        binding.errorText.setText("Please enter the activation code");
                    }
                } else {
                    // Disables the button for 1000 ms to absorb repeated taps. The progress dialog
                    // opened next is dismissed when onChanged receives the coupon result.
                    v.setClickable(false);
                    v.setEnabled(false);
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v.setClickable(true);
                            v.setEnabled(true);
                        }
                    }, 1000);
                    progressDialog = DialogUtils.showProgressDialog(getActivity(), "Applying ... ");
                    // Each tap creates a new task and LiveData, observed with this fragment as
                    // owner, so the result arrives through onChanged.
                    LiveData liveData = new ApplyPartnerCouponCode().applyCoupon(selectedPartnerCode, binding.codeInput.getText().toString());
                    liveData.observe(ActivateGiftCardFragment.this, ActivateGiftCardFragment.this);
                    if (StringUtils.isNotNullOrEmpty(binding.codeInput.getText().toString())) {
                        trackActivateClick(binding.codeInput.getText().toString());
                    }

                }
            }
        });
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selected state follows whether the input is non-empty.
                if (s.toString().length() > 0) {
                    selectActionButton();
                } else {
                    unselectActionButton();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        // The root has left the window by now, so the listener is removed from the window's
        // observer, which took it over when the root was attached.
        if (getActivity() != null && layoutListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onDestroyView();
    }

    @Override
    public void initToolbar() {

    }

    /**
     * Returns the content layout as the fragment's content view, the same view initViewModel gives
     * focus to.
     */
    @Override
    public View getContentView() {
        return binding.contentLayout;
    }
}
