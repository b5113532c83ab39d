/*
 * Base class for this app's screens, which run inside a host activity. Navigation, sharing,
 * tracking and title calls are passed on to the host activity; most of them first check that it is
 * attached and not finishing. It switches each screen between content, loading spinner, empty
 * layout and error view. The loader saves the earlier visibilities in fields, and hiding it or
 * clearing an error puts them back. For a GenericActivity host it also drives that activity's
 * shared overlay during payment checks. onActivityCreated binds the common views before it calls
 * the subclass hooks.
 */
package com.seltafen.zenvovio.fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.activity.MainActivity;
import com.seltafen.zenvovio.constants.KeyConstants;
import com.seltafen.zenvovio.payment.PaymentAnimationViewModel;
import com.seltafen.zenvovio.payment.PaymentHandler;
import com.seltafen.zenvovio.payment.fragment.PaymentConfirmationAnimation;
import com.seltafen.zenvovio.response.EDErrorResponse;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.seltafen.zenvovio.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.renlato.R;
import com.renlato.databinding.AppBarLoaderBinding;
import com.renlato.databinding.ProfileHeaderBinding2;

import java.util.HashMap;

/**
 * Most helpers cast getActivity() to BaseActivity, so the host must extend it or those calls throw
 * ClassCastException. Subclasses supply the content view and the init, retry and toolbar hooks
 * declared at the end.
 */
public abstract class BaseFragment extends LogFragment {
    private ProgressBar progressBar;
    private View emptyView;
    private LinearLayout emptyParentLayout;
    private ProfileHeaderBinding2 errorBinding;
    /**
     * Set on first creation and carried across recreation under the saved-state key "transaction",
     * so a restored screen keeps its original timestamp.
     */
    private long transactionTime;
    private String screenName;
    /**
     * Loader state: 0 before any call, 1 while the loader is shown and 2 once it is hidden. A
     * repeated call with the same flag returns early, so the saved visibilities are never
     * overwritten with the loader's own INVISIBLE or GONE.
     */
    private int loadingState = 0;
    /**
     * Snapshots taken by setLoadingVisible(true) and put back when the loader hides or when an
     * error or empty state clears. The defaults mean content visible, empty layout gone and
     * spinner gone.
     */
    private int savedContentVisibility = View.VISIBLE;
    private int savedEmptyVisibility = View.GONE;
    private int savedProgressVisibility = View.GONE;

    public BaseFragment() {
    }

    /**
     * True only when the error header is visible and the content view exists and is GONE.
     * errorBinding must already be set by bindViews or bindErrorView.
     */
    public boolean isErrorViewShown() {
        return errorBinding.headerLayout.getVisibility() == View.VISIBLE && getContentView() != null && getContentView().getVisibility() == View.GONE;
    }

    public boolean isLoginRequired() {
        return false;
    }

    /**
     * getActivity() is null once detached, and a finishing activity should not start anything. In
     * either case the call is silently skipped; the other launch helpers follow the same guard.
     */
    public void openActivity(Class claz, Bundle bundle, boolean finish) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).openActivity(claz, bundle, finish);
        }
    }

    public void openActivityReplacing(Class claz, Bundle bundle, boolean finish) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).startActivityClearTop(claz, bundle, finish);
        }
    }

    public void openGenericFragment(Bundle bundle, GenericActivity.AttachFragment fragment) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).startGenericActivity(bundle, fragment);
        }
    }

    public void openGenericFragmentForResult(Bundle bundle, GenericActivity.AttachFragment fragment, int requestCode) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).startGenericActivityForResult(bundle, fragment, true, requestCode);
        }
    }

    // Screens call the two helpers above as openFragment, openFragmentForResult, launchFragment,
    // openGenericActivity and attachFragment too.
    public void openFragment(Bundle bundle, GenericActivity.AttachFragment fragment) {
        openGenericFragment(bundle, fragment);
    }

    /**
     * This overload takes a request code, so it goes down the for-result path and not the plain
     * open.
     */
    public void openFragment(Bundle bundle, GenericActivity.AttachFragment fragment, int requestCode) {
        openGenericFragmentForResult(bundle, fragment, requestCode);
    }

    public void openFragmentForResult(Bundle bundle, GenericActivity.AttachFragment fragment, int requestCode) {
        openGenericFragmentForResult(bundle, fragment, requestCode);
    }

    public void launchFragment(Bundle bundle, GenericActivity.AttachFragment fragment) {
        openGenericFragment(bundle, fragment);
    }

    public void openGenericActivity(Bundle bundle, GenericActivity.AttachFragment fragment) {
        openGenericFragment(bundle, fragment);
    }

    public void attachFragment(Bundle bundle, GenericActivity.AttachFragment fragment) {
        openGenericFragment(bundle, fragment);
    }

    /**
     * Opens the screen with the shared-element transition from the given view.
     */
    public void startGenericActivityWithTransition(Bundle bundle, GenericActivity.AttachFragment fragment, View sharedElement) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).startGenericActivityWithSharedElement(bundle, fragment, sharedElement);
        }
    }

    /**
     * The Intent is started from the fragment itself, so the result comes back to this fragment's
     * onActivityResult. Extras are the bundle, the fragment's name and an "animator" flag of true.
     * There is no attached or finishing check here: getActivity() must be non-null for the
     * transition override that follows the start.
     */
    public void startGenericActivityForResult(Bundle bundle, GenericActivity.AttachFragment fragment, int requestCode) {
        Intent intent = new Intent(getContext(), GenericActivity.class);
        intent.putExtra("bundle", bundle);
        intent.putExtra("fragment", fragment.getFragmentName());
        intent.putExtra("animator", true);
        this.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.animator.slide_in_right, R.animator.slide_out_left);
    }

    public void showActivityLoader() {
        ((BaseActivity) getActivity()).sendFeedbackEmail();
    }

    public void openMap(double latitude, double longitude, String currentLocationNickName, String otherLocation) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).openMapChooser(latitude, longitude, currentLocationNickName, otherLocation);
        }
    }

    public void openUrl(String url, Uri imageUri) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).shareImage(url, imageUri);
        }
    }

    public void shareContent(String url, String subject, String body) {
        if (getActivity() != null && !getActivity().isFinishing()) {

            // The share is logged before the chooser opens: category is the subject, action is
            // "Share" and label is the body.
            trackEvent(subject, "Share", body);
            ((BaseActivity) getActivity()).shareText(url, subject, body);
        }
    }


    public void dismissActivityDialog() {
        ((BaseActivity) getActivity()).popBackStack();
    }

    /**
     * Runs only when the fragment is added and the host is live. attachFragmentUnchecked below
     * skips these checks and calls the host's replaceFragment instead.
     */
    public void attachFragment(BaseFragment fragment, int container, boolean backstack, boolean tag) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).navigateToFragment(fragment, container, backstack, tag);
        }
    }

    public void attachFragmentUnchecked(BaseFragment fragment, int container, boolean backstack, boolean tag) {
        ((BaseActivity) getActivity()).replaceFragment(fragment, container, backstack, tag);
    }

    public void onEmptyStateShown() {

    }


    /**
     * No null check: call only while attached, or the cast result is null and the call throws.
     */
    public void trackScreen(String screenName) {
        ((BaseActivity) getActivity()).trackScreenView(screenName);
    }

    public void trackEvent(String category, String action, String label) {
        ((BaseActivity) getActivity()).trackEvent(category, action, label);
    }

    /**
     * Looks up the empty view by R.id.empty inside the given layout. This replaces whatever
     * bindViews found, so it must run after bindViews, for example from initUi. The layout passed
     * in must not be null.
     */
    public void setEmptyParent(LinearLayout emptyView) {
        this.emptyParentLayout = emptyView;
        this.emptyView = this.emptyParentLayout.findViewById(R.id.empty);
    }

    public void bindErrorView(ConstraintLayout view) {
        // bind returns null when the view is not a data-binding layout root. errorBinding then
        // stays null and every error helper that checks it does nothing.
        this.errorBinding = DataBindingUtil.bind(view);
        if (errorBinding != null)
            errorBinding.headerLayout.setVisibility(View.GONE);

    }

    public void setStatusBarColor(@ColorRes int colorRes) {
        // Turns the colour resource into a colour value and applies it to the host window, so the
        // fragment must be attached.
        getActivity().getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }

    public void showSpannedMessage(Spanned message) {
        // Only MainActivity and GenericActivity hosts are handled; on any other host the message
        // is dropped. showHtmlMessage below branches the same way.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setActionBarSpanned(message, this);
        } else if (getActivity() instanceof GenericActivity) {
            ((GenericActivity) getActivity()).setSpannedTitle(message);
        }
    }

    public void showHtmlMessage(String message) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setActionBarTitle(message, this);
        } else if (getActivity() instanceof GenericActivity) {
            ((GenericActivity) getActivity()).setTitleText(message);
        }
    }

    /**
     * Draws the tile drawable into a bitmap one twelfth of its intrinsic size and repeats it in
     * both directions. For example, 1200×600 becomes a 100×50 tile. The drawable needs an
     * intrinsic size of at least 12 px each way, because createBitmap rejects a zero width or
     * height.
     */
    private void setTiledBackground(View backgroundView) {
        Drawable drawable = AppCompatResources.getDrawable(requireActivity(),
                R.drawable.tile_png_large);

        if (drawable != null) {
            int decodeWidth = drawable.getIntrinsicWidth() / 12;
            int decodeHeight = drawable.getIntrinsicHeight() / 12;
            Bitmap bitmap = Bitmap.createBitmap(
                    decodeWidth,
                    decodeHeight,
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            BitmapDrawable repeatingDrawable = new BitmapDrawable(getResources(), bitmap);
            repeatingDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            backgroundView.setBackground(repeatingDrawable);
            // Alpha 70 out of 255 makes the tile about 27% opaque. It is set on the same object
            // already installed as the background, so it takes effect even though it comes after
            // setBackground.
            repeatingDrawable.setAlpha(70);
        }
    }

    public void setScreenName(String screenName) {
        // Screen tracking fires only on the first call, while no name is stored yet. Later calls
        // just update the name and the host's title.
        if (getScreenName() == null) {
            new StringBuilder().append("screen name: ").append(screenName);
            trackScreen(screenName);
        }
        this.screenName = screenName;
        // MainActivity shows the name as the action bar subtitle and GenericActivity as its
        // collapsing title; other hosts show nothing.
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).setActionBarSubtitle(screenName, this);
        else if (getActivity() instanceof GenericActivity)
            ((GenericActivity) getActivity()).setCollapsingTitle(screenName);

    }

    public void onViewRefresh() {

    }


    /**
     * Showing puts the message into the empty view, or "Error" when the message is null, and hides
     * content and spinner. Hiding restores content and spinner from the loader snapshots.
     */
    public void setErrorVisible(String message, boolean show) {
        if (show) {
            if (emptyParentLayout != null)
                emptyParentLayout.setVisibility(View.VISIBLE);
            // The text is set only when the empty view is a TextView; any other view is shown as
            // it is.
            if (emptyView instanceof TextView)
                ((TextView) emptyView).setText(message == null ? "Error" : message);
            if (getContentView() != null)
                getContentView().setVisibility(View.GONE);
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        } else {
            if (emptyParentLayout != null)
                emptyParentLayout.setVisibility(View.GONE);

            // Reset so that a later setLoadingVisible(false) does not bring back the empty layout
            // just cleared here.
            savedEmptyVisibility = View.GONE;
            if (getContentView() != null)
                getContentView().setVisibility(savedContentVisibility);
            if (progressBar != null)
                progressBar.setVisibility(savedProgressVisibility);
        }
    }

    /**
     * Same switch as setErrorVisible but leaves the empty view's text untouched. Hiding again
     * resets the saved empty visibility so the loader cannot re-show it.
     */
    public void setEmptyVisible(boolean show) {
        if (show) {
            if (emptyParentLayout != null)
                emptyParentLayout.setVisibility(View.VISIBLE);
            if (getContentView() != null)
                getContentView().setVisibility(View.GONE);
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        } else {
            if (emptyParentLayout != null)
                emptyParentLayout.setVisibility(View.GONE);

            savedEmptyVisibility = View.GONE;
            if (getContentView() != null)
                getContentView().setVisibility(savedContentVisibility);
            if (progressBar != null)
                progressBar.setVisibility(savedProgressVisibility);
        }
    }

    /**
     * The loader is hidden first, and its snapshots are restored, before the error header replaces
     * the content. An empty message keeps the layout's current text, and an imageId of 0 or less
     * keeps the current image.
     */
    public void showErrorView(int imageId, String message) {
        setLoadingVisible(false);

        if (getContentView() != null && errorBinding != null) {
            getContentView().setVisibility(View.GONE);
            errorBinding.headerLayout.setVisibility(View.VISIBLE);
            if (message != null && !message.isEmpty())
                errorBinding.nameText.setText(message);
            if (imageId > 0)
                errorBinding.avatarImage.setImageResource(imageId);
            // Tapping anywhere on the header calls retry() and then hides the header. The content
            // stays GONE until the subclass shows it, for example through setLoadingVisible(true),
            // which calls showContent.
            errorBinding.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retry();
                    errorBinding.headerLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    private void loadImage(String iconUrl, ImageView imageView) {
        // Loads the icon into a circle. The placeholder shows while loading and the error drawable
        // shows if the load fails.
        Glide.with(getActivity()).load(iconUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.something_went_wrong)
                .centerCrop()
                .circleCrop()
                .into(imageView);
    }


    /**
     * Needs a bound error view, a content view and a non-null response; otherwise only the loader
     * is hidden. The details group is shown and the actions group hidden, then heading and message
     * fill the two text views.
     */
    public void showApiError(Utils.ApiResponseErrors type, EDErrorResponse errorResponse) {
        setLoadingVisible(false);
        if (getContentView() != null && errorBinding != null && errorResponse != null) {
            getContentView().setVisibility(View.GONE);
            errorBinding.detailsGroup.setVisibility(View.VISIBLE);
            errorBinding.actionsGroup.setVisibility(View.GONE);
            errorBinding.headerLayout.setVisibility(View.VISIBLE);
            errorBinding.statusText.setText(errorResponse.getHeading());
            errorBinding.amountText.setText(errorResponse.getMessage());
            // Server and other errors use the response's own icon when it has one and the default
            // drawable otherwise. Any enum constant not listed here leaves the icon as it was.
            switch (type) {

                case SERVER_ERROR:
                case OTHER_ERRORS:
                    if (StringUtils.isEmpty(errorResponse.getIcon()))
                        errorBinding.statusIcon.setImageResource(R.drawable.something_went_wrong);
                    else
                        loadImage(errorResponse.getIcon(), errorBinding.statusIcon);
                    break;
                case AUTHENTICATION_ERROR:
                case SERVER_CRASHED_ERROR:
                    errorBinding.statusIcon.setImageResource(R.drawable.something_went_wrong);
                    break;

                case INTERNET_ERROR:
                    errorBinding.statusIcon.setImageResource(R.drawable.stay_tuned);
                    break;

            }

            // Maps the response's action, ignoring case, to a button mode. "restaurant_not_found"
            // gives 0, "go_home" gives 2, and anything else gives 1, including an empty action.
            // For example, "GO_HOME" is not empty and not the first match, but
            // equalsIgnoreCase("go_home") holds, so the mode is 2.
            setErrorActions(StringUtils.isEmpty(errorResponse.getAction()) ||
                    !errorResponse.getAction().equalsIgnoreCase("restaurant_not_found") ?
                    (!StringUtils.isEmpty(errorResponse.getAction()) && errorResponse.getAction().equalsIgnoreCase("go_home") ? 2 : 1) : 0);

        }
    }

    /**
     * Mode 0 shows "Go to Home" and "Call", mode 1 shows "Try Again" and "Call", and mode 2 shows
     * "Go to Home" and "Go Back". It is reached only from showApiError after errorBinding is
     * checked.
     */
    private void setErrorActions(int errorCode) {

        errorBinding.subtitleText.setText(errorCode == 0 || errorCode == 2 ? "Go to Home" : "Try Again");
        errorBinding.titleText.setText(errorCode == 2 ? "Go Back" : "Call");

        errorBinding.titleText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (errorCode == 2) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                } else {
                    // ACTION_DIAL only opens the dialer with the trimmed number filled in; it does
                    // not place the call. With no stored number the tap does nothing.
                    String dialNumber = SharedPref.getConciergeCall();
                    if (!StringUtils.isEmpty(SharedPref.getConciergeCall())) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", dialNumber.trim(), null));
                        startActivity(dialIntent);
                    }
                }
            }

        });
        errorBinding.subtitleText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Modes 0 and 2 go home and then log a tracking event with an empty property map.
                // Mode 1 retries and hides the error header.
                if (errorCode == 0 || errorCode == 2) {
                    goToHome();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    new TrackingUtils.Builder()
                            .setContext(getActivity())
                            .trackBasic(hashMap, getString(R.string.event_goto_home_clicked));

                } else {
                    retry();
                    errorBinding.headerLayout.setVisibility(View.GONE);
                }
            }

        });

    }


    /**
     * Central loading switch. Showing first calls showContent, so the snapshot always records the
     * content as VISIBLE. Example: the empty layout is VISIBLE; show saves VISIBLE and hides it;
     * hide restores it to VISIBLE. A second show before any hide returns at the state check, so
     * the snapshot is not replaced by INVISIBLE. A first hide from state 0 still runs and restores
     * the defaults.
     */
    public void setLoadingVisible(boolean show) {

        if (show) {
            if (loadingState == 1)
                return;
            loadingState = 1;
            showContent();
            if (emptyParentLayout != null) {
                savedEmptyVisibility = emptyParentLayout.getVisibility();
                emptyParentLayout.setVisibility(View.GONE);
            }
            if (getContentView() != null) {
                savedContentVisibility = getContentView().getVisibility();
                // INVISIBLE rather than GONE keeps the content's space in the layout while the
                // spinner shows.
                getContentView().setVisibility(View.INVISIBLE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                // Recording VISIBLE lets setErrorVisible(false) or setEmptyVisible(false) bring
                // the spinner back if the loader is still running.
                savedProgressVisibility = progressBar.getVisibility();
            }
        } else {
            if (loadingState == 2)
                return;
            loadingState = 2;
            if (emptyParentLayout != null)
                emptyParentLayout.setVisibility(savedEmptyVisibility);
            if (getContentView() != null)
                getContentView().setVisibility(savedContentVisibility);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                savedProgressVisibility = progressBar.getVisibility();
            }
        }
    }

    /**
     * Only GenericActivity hosts are affected. If the verification indicator is up and hide is
     * requested, the overlay returns to its plain look: transparent background, indicator, message
     * and retry hidden, and progress bar visible. Otherwise only the container's visibility is
     * switched. The local variable shadows the errorBinding field.
     */
    public void setLoaderOverlay(boolean show) {
        if (getActivity() instanceof GenericActivity) {
            AppBarLoaderBinding errorBinding = ((GenericActivity) getActivity()).getMainBinding();
            if (errorBinding.progressIndicator.getVisibility() == View.VISIBLE && !show) {
                errorBinding.errorContainer.setBackgroundColor(getResources().getColor(R.color.transparent_white));
                errorBinding.errorContainer.setVisibility(View.GONE);
                errorBinding.progressIndicator.setVisibility(View.GONE);
                errorBinding.messageText.setVisibility(View.GONE);
                errorBinding.retryButton.setVisibility(View.GONE);
                errorBinding.progressBar.setVisibility(View.VISIBLE);
            } else {
                errorBinding.errorContainer.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * Uses the host's shared overlay to show payment verification in one of three styles chosen by
     * type. PRIME uses the tiled loader panel, PAYEAZY uses the compose view, and any other type
     * uses the error container with a message. Hiding resets the parts each style used.
     */
    public void updatePaymentStatus(boolean show, KeyConstants.PaymentType type, PaymentHandler.PaymentCallback callback) {
        if (getActivity() instanceof GenericActivity) {
            AppBarLoaderBinding errorBinding = ((GenericActivity) getActivity()).getMainBinding();

            if (type == KeyConstants.PaymentType.PRIME) {
                if (show) {
                    errorBinding.errorContainer.setVisibility(View.GONE);
                    errorBinding.emptyContainer.setVisibility(View.VISIBLE);
                    setTiledBackground(errorBinding.loaderView.statusTransactions);
                    errorBinding.loaderView.payingTitle.setText(Html.fromHtml("<b>Hold On!</b><br>We are verifying your payment status"));
                    // With a callback the success animation replaces the verifying text; without
                    // one the paying icon animates and the text shows.
                    if (callback != null) {
                        errorBinding.loaderView.payingIcon.setVisibility(View.GONE);
                        errorBinding.loaderView.paymentSuccessful.setVisibility(View.VISIBLE);
                        errorBinding.loaderView.payingTitle.setVisibility(View.GONE);
                        errorBinding.loaderView.payingSubtitle.setVisibility(View.GONE);
                        errorBinding.loaderView.paymentSuccessful.playAnimation();
                        errorBinding.loaderView.paymentSuccessful.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(@NonNull Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(@NonNull Animator animator) {
                                // The callback runs only when the success animation ends; a
                                // cancelled animation never calls it.
                                callback.onComplete();
                            }

                            @Override
                            public void onAnimationCancel(@NonNull Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(@NonNull Animator animator) {

                            }
                        });
                    } else {
                        errorBinding.loaderView.payingTitle.setVisibility(View.VISIBLE);
                        errorBinding.loaderView.payingSubtitle.setVisibility(View.VISIBLE);
                        errorBinding.loaderView.payingIcon.setVisibility(View.VISIBLE);
                        errorBinding.loaderView.paymentSuccessful.setVisibility(View.GONE);
                        errorBinding.loaderView.payingIcon.playAnimation();
                    }
                } else {
                    errorBinding.errorContainer.setVisibility(View.GONE);
                    errorBinding.emptyContainer.setVisibility(View.GONE);
                    errorBinding.composeView.setVisibility(View.GONE);
                }
            } else if (type == KeyConstants.PaymentType.PAYEAZY) {
                errorBinding.emptyContainer.setVisibility(View.GONE);
                errorBinding.errorContainer.setVisibility(View.GONE);
                // The compose view is made visible before the show check, so the hide branch below
                // has to set it back to GONE.
                errorBinding.composeView.setVisibility(View.VISIBLE);
                if (show) {
                    // The view model is scoped to the activity, so a later call with a callback
                    // reaches the same instance the compose animation was attached to.
                    PaymentAnimationViewModel paymentAnimationViewModel = new ViewModelProvider(getActivity()).get(PaymentAnimationViewModel.class);
                    if (callback != null) {
                        paymentAnimationViewModel.showSuccess(callback);
                    } else
                        PaymentConfirmationAnimation.INSTANCE.attachView(errorBinding.composeView, paymentAnimationViewModel);

                } else {
                    errorBinding.errorContainer.setVisibility(View.GONE);
                    errorBinding.emptyContainer.setVisibility(View.GONE);
                    errorBinding.composeView.setVisibility(View.GONE);
                }
            } else {
                errorBinding.emptyContainer.setVisibility(View.GONE);

                if (show) {
                    errorBinding.messageText.setText(Html.fromHtml("<b>Hold On!</b><br>We are verifying your payment status"));
                    // EVENTS gets a dark background, a coloured indicator and white text; every
                    // other type gets a white background.
                    if (type == KeyConstants.PaymentType.EVENTS) {
                        errorBinding.errorContainer.setBackgroundResource(R.color.gray_shade_111111);
                        errorBinding.progressIndicator.setVisibility(View.VISIBLE);
                        errorBinding.progressIndicator.setIndicatorColor(getResources().getColor(R.color.red_shade_fa5628));
                        errorBinding.messageText.setVisibility(View.VISIBLE);
                        errorBinding.messageText.setTextColor(Color.WHITE);
                    } else {
                        errorBinding.errorContainer.setBackgroundColor(Color.WHITE);
                        errorBinding.progressIndicator.setVisibility(View.VISIBLE);
                        errorBinding.messageText.setVisibility(View.VISIBLE);
                    }
                    errorBinding.progressBar.setVisibility(View.GONE);
                    errorBinding.retryButton.setVisibility(View.GONE);
                    errorBinding.errorContainer.setVisibility(View.VISIBLE);


                } else {
                    errorBinding.errorContainer.setBackgroundColor(getResources().getColor(R.color.transparent_white));
                    errorBinding.errorContainer.setVisibility(View.GONE);
                    errorBinding.progressIndicator.setVisibility(View.GONE);
                    errorBinding.messageText.setVisibility(View.GONE);
                    errorBinding.retryButton.setVisibility(View.GONE);
                    errorBinding.progressBar.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The hooks run in a fixed order, with bindViews first. The error, progress and empty
        // references therefore exist before initUi, initViewModel or initListeners show a loader
        // or error.
        super.onActivityCreated(savedInstanceState);
        bindViews();
        initToolbar();
        initUi();
        initViewModel();

        initListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new screen stamps the current time. A restored one reads the saved value and falls
        // back to now if the key is missing.
        if (savedInstanceState == null)
            transactionTime = System.currentTimeMillis();
        else {
            transactionTime = savedInstanceState.getLong("transaction", System.currentTimeMillis());
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("transaction", transactionTime);
    }

    /**
     * Same attached-and-live guard as attachFragment, but passes to the host's showFragment with
     * the clear-stack flag.
     */
    public void addFragment(BaseFragment instance, int container, boolean addToBackStack, boolean clearStack) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).showFragment(instance, container, addToBackStack, clearStack);
        }
    }

    public void goToHome() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Intent i = new Intent(getActivity(), MainActivity.class);
            // CLEAR_TOP removes every activity above an existing MainActivity in the task. With
            // SINGLE_TOP that instance is reused and gets onNewIntent instead of being recreated.
            // The current activity is then finished as well.
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            getActivity().finish();
        }
    }

    public ActionBar getActionBar() {
        // Returns null when the host has no support action bar; every caller in this class checks
        // for that.
        return ((BaseActivity) getActivity()).getSupportActionBar();
    }

    public void setToolbarTitle(String title) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.setTitle(title);
    }

    public void setToolbarSubtitle(String subtitle) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.setSubtitle(subtitle);
    }

    /**
     * Makes the toolbar the host's action bar, with the up button.
     */
    public void setToolbar(Toolbar toolbar) {
        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Lifts the host's app bar with its shadow (true) or lays it flat on the page (false).
     */
    public void setToolbarShadow(boolean show) {
        if (getActivity() instanceof GenericActivity) {
            AppBarLayout appBar = ((GenericActivity) getActivity()).getAppBarLayout();
            if (appBar != null)
                appBar.setElevation(show ? getResources().getDimension(R.dimen.dp_4) : 0f);
        }
    }

    /**
     * The screens' own loader: the same switch as setLoadingVisible.
     */
    public void showProgress(boolean show) {
        setLoadingVisible(show);
    }

    /**
     * An error the screen got back: its message in the error view, over the content.
     */
    public void showError(int errorCode, String message) {
        // Passes image id 0, so the error view keeps its current image and shows only the new
        // message.
        showErrorView(0, message);
    }

    public ToolbarHelper getToolbarHelper() {
        // Each call returns a new helper with no state of its own. It is an inner class, so it
        // always works on this fragment's host action bar.
        return new ToolbarHelper();
    }

    /**
     * Shows, hides and sets up the host's action bar for this screen. Without an action bar each
     * call does nothing.
     */
    public class ToolbarHelper {
        public void showToolbar() {
            ActionBar actionBar = getActionBar();
            if (actionBar != null)
                actionBar.show();
        }

        public void show() {
            showToolbar();
        }

        public void hideToolbar() {
            ActionBar actionBar = getActionBar();
            if (actionBar != null)
                actionBar.hide();
        }

        public void setHomeEnabled(boolean enabled) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null)
                actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public abstract void initUi();

    public abstract void initListeners();

    /**
     * Called when the error header or its "Try Again" action is tapped, just before the header is
     * hidden.
     */
    public abstract void retry();

    public abstract void initViewModel();

    public abstract void initToolbar();

    /**
     * May return null; every helper here checks for that before touching it.
     */
    public abstract View getContentView();

    /**
     * Looks up the shared error, progress and empty views by fixed ids in this fragment's root.
     * Any id the layout lacks leaves its field null, and the helpers skip null views. It returns
     * early when the fragment has no view.
     */
    public void bindViews() {
        View view = getView();

        if (view == null) return;
        // findBinding returns a binding only for a view already bound through data binding, such
        // as an included binding layout.
        errorBinding = DataBindingUtil.findBinding(view.findViewById(R.id.error_view));
        progressBar = view.findViewById(R.id.progress_bar);
        emptyParentLayout = view.findViewById(R.id.emptyParent);
        emptyView = view.findViewById(R.id.empty);

        if (errorBinding != null)
            errorBinding.headerLayout.setVisibility(View.GONE);
    }

    public void hideKeyboard() {
        if (getActivity() != null) {
            // The keyboard is tied to the focused view's window token, so with nothing focused
            // there is nothing to hide. HIDE_NOT_ALWAYS leaves a keyboard that was shown with
            // SHOW_FORCED.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            return;
        }


    }

    public String getScreenName() {
        return screenName;
    }

    /**
     * Creation time in milliseconds, kept across recreation by onCreate and onSaveInstanceState.
     */
    public long getTransactionTime() {
        return transactionTime;
    }

    /**
     * Hides the error header and reveals the content. It leaves the spinner, the empty layout and
     * the loading state unchanged.
     */
    public void showContent() {
        if (errorBinding != null)
            errorBinding.headerLayout.setVisibility(View.GONE);
        if (getContentView() != null)
            getContentView().setVisibility(View.VISIBLE);
    }
}
