package in.dortarix.trident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dortarix.trident.R;

/**
 * Typed references to every view with an ID in the activity_challenge layout. Only bind creates an
 * instance, so each public field is non-null once one exists.
 */
public final class ActivityChallengeBinding implements ViewBinding {

   /**
    * The root is private and exposed only through getRoot, which narrows its type to
    * ConstraintLayout.
    */
   private final ConstraintLayout rootView;

   public final ConstraintLayout brandingZone;

   public final ConstraintLayout cancel;

   public final ImageView cancelIcon;

   public final TextView cancelText;

   public final FragmentContainerView challengeActionZone;

   public final TextView challengeAddInfo;

   public final TextView challengeHeaderText;

   public final TextView challengeInfoLabel;

   public final TextView challengeInfoText;

   public final ConstraintLayout challengeInfoZone;

   public final ConstraintLayout challengeLabelZone;

   public final ConstraintLayout challengeTextWrapper;

   public final View divider;

   public final ImageView expandInfoIcon;

   public final TextView expandInfoLabel;

   public final TextView expandInfoText;

   public final ConstraintLayout expandInfoWrapper;

   public final ConstraintLayout expandInfoZone;

   public final ConstraintLayout headerZone;

   public final ImageView indicatorIcon;

   public final ImageView issuerImage;

   public final ConstraintLayout dortarixLoaderLayout;

   public final ImageView dortarixSafeIcon;

   public final ConstraintLayout dortarixZone;

   public final ImageView loaderImageView;

   public final ConstraintLayout nativeChallengeWrapper;

   public final ConstraintLayout overlayLayout;

   public final TextView processingText;

   public final ProgressBar progressBarLayout;

   public final ImageView psImage;

   public final CoordinatorLayout snackbarContainer;

   public final Switch switchView;

   public final TextView toolbarTitle;

   public final FragmentContainerView webChallengeActionZone;

   public final ConstraintLayout webChallengeWrapper;

   public final TextView whitelistInfoText;

   public final ConstraintLayout whitelistInfoZone;

   public final ImageView whyInfoIcon;

   public final TextView whyInfoLabel;

   public final TextView whyInfoText;

   public final ConstraintLayout whyInfoWrapper;

   public final ConstraintLayout whyInfoZone;

   /**
    * Private so that instances come only from bind, after every lookup has succeeded.
    */
   private ActivityChallengeBinding(ConstraintLayout rootView,
       ConstraintLayout brandingZone_2, ConstraintLayout cancel_2, ImageView cancelIcon_2,
       TextView cancelText_2, FragmentContainerView challengeActionZone_2,
       TextView challengeAddInfo_2, TextView challengeHeaderText_2, TextView challengeInfoLabel_2,
       TextView challengeInfoText_2, ConstraintLayout challengeInfoZone_2,
       ConstraintLayout challengeLabelZone_2, ConstraintLayout challengeTextWrapper_2, View divider_2,
       ImageView expandInfoIcon_2, TextView expandInfoLabel_2, TextView expandInfoText_2,
       ConstraintLayout expandInfoWrapper_2, ConstraintLayout expandInfoZone_2,
       ConstraintLayout headerZone_2, ImageView indicatorIcon_2, ImageView issuerImage_2,
       ConstraintLayout dortarixLoaderLayout_2, ImageView dortarixSafeIcon_2,
       ConstraintLayout dortarixZone_2, ImageView loaderImageView_2,
       ConstraintLayout nativeChallengeWrapper_2, ConstraintLayout overlayLayout_2,
       TextView processingText_2, ProgressBar progressBarLayout_2, ImageView psImage_2,
       CoordinatorLayout snackbarContainer_2, Switch switchView_2, TextView toolbarTitle_2,
       FragmentContainerView webChallengeActionZone_2, ConstraintLayout webChallengeWrapper_2,
       TextView whitelistInfoText_2, ConstraintLayout whitelistInfoZone_2, ImageView whyInfoIcon_2,
       TextView whyInfoLabel_2, TextView whyInfoText_2, ConstraintLayout whyInfoWrapper_2,
       ConstraintLayout whyInfoZone_2) {
     this.rootView = rootView;
     this.brandingZone = brandingZone_2;
     this.cancel = cancel_2;
     this.cancelIcon = cancelIcon_2;
     this.cancelText = cancelText_2;
     this.challengeActionZone = challengeActionZone_2;
     this.challengeAddInfo = challengeAddInfo_2;
     this.challengeHeaderText = challengeHeaderText_2;
     this.challengeInfoLabel = challengeInfoLabel_2;
     this.challengeInfoText = challengeInfoText_2;
     this.challengeInfoZone = challengeInfoZone_2;
     this.challengeLabelZone = challengeLabelZone_2;
     this.challengeTextWrapper = challengeTextWrapper_2;
     this.divider = divider_2;
     this.expandInfoIcon = expandInfoIcon_2;
     this.expandInfoLabel = expandInfoLabel_2;
     this.expandInfoText = expandInfoText_2;
     this.expandInfoWrapper = expandInfoWrapper_2;
     this.expandInfoZone = expandInfoZone_2;
     this.headerZone = headerZone_2;
     this.indicatorIcon = indicatorIcon_2;
     this.issuerImage = issuerImage_2;
     this.dortarixLoaderLayout = dortarixLoaderLayout_2;
     this.dortarixSafeIcon = dortarixSafeIcon_2;
     this.dortarixZone = dortarixZone_2;
     this.loaderImageView = loaderImageView_2;
     this.nativeChallengeWrapper = nativeChallengeWrapper_2;
     this.overlayLayout = overlayLayout_2;
     this.processingText = processingText_2;
     this.progressBarLayout = progressBarLayout_2;
     this.psImage = psImage_2;
     this.snackbarContainer = snackbarContainer_2;
     this.switchView = switchView_2;
     this.toolbarTitle = toolbarTitle_2;
     this.webChallengeActionZone = webChallengeActionZone_2;
     this.webChallengeWrapper = webChallengeWrapper_2;
     this.whitelistInfoText = whitelistInfoText_2;
     this.whitelistInfoZone = whitelistInfoZone_2;
     this.whyInfoIcon = whyInfoIcon_2;
     this.whyInfoLabel = whyInfoLabel_2;
     this.whyInfoText = whyInfoText_2;
     this.whyInfoWrapper = whyInfoWrapper_2;
     this.whyInfoZone = whyInfoZone_2;
  }

  /**
   * Returns the same ConstraintLayout that bind cast the root to.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not resolved against any container, and the
   * view is left unattached.
   */
  public static ActivityChallengeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  public static ActivityChallengeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so layout params are built for its type. Attaching is left to the next
    // step so that the returned view is always the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_challenge, parent, false);
    if (attachToParent) {
      // The view is attached before binding, so if bind then throws, the partly usable view stays
      // in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed ID is required. The first one not found in rootView's subtree stops the lookups
   * and leads to the exception below. rootView must be a ConstraintLayout, or the final cast
   * throws ClassCastException.
   */
  public static ActivityChallengeBinding bind(View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any break leaves this block and skips the return, which lands on the error path after it.
    missingId: {
      id = R.id.branding_zone;
      // The result is cast to the variable's type. If the layout declares an incompatible class
      // under this ID, a ClassCastException is thrown here instead of the missing-view error.
      ConstraintLayout brandingZone_2 = ViewBindings.findChildViewById(rootView, id);
      if (brandingZone_2 == null) {
        break missingId;
      }

      id = R.id.cancel;
      ConstraintLayout cancel_2 = ViewBindings.findChildViewById(rootView, id);
      if (cancel_2 == null) {
        break missingId;
      }

      id = R.id.cancel_icon;
      ImageView cancelIcon_2 = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon_2 == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText_2 = ViewBindings.findChildViewById(rootView, id);
      if (cancelText_2 == null) {
        break missingId;
      }

      id = R.id.challenge_action_zone;
      // FragmentContainerView is typed here. The fragment hosted inside it is not part of this
      // binding.
      FragmentContainerView challengeActionZone_2 = ViewBindings.findChildViewById(rootView, id);
      if (challengeActionZone_2 == null) {
        break missingId;
      }

      id = R.id.challenge_add_info;
      TextView challengeAddInfo_2 = ViewBindings.findChildViewById(rootView, id);
      if (challengeAddInfo_2 == null) {
        break missingId;
      }

      id = R.id.challenge_header_text;
      TextView challengeHeaderText_2 = ViewBindings.findChildViewById(rootView, id);
      if (challengeHeaderText_2 == null) {
        break missingId;
      }

      id = R.id.challenge_info_label;
      TextView challengeInfoLabel_2 = ViewBindings.findChildViewById(rootView, id);
      if (challengeInfoLabel_2 == null) {
        break missingId;
      }

      id = R.id.challenge_info_text;
      TextView challengeInfoText_2 = ViewBindings.findChildViewById(rootView, id);
      if (challengeInfoText_2 == null) {
        break missingId;
      }

      id = R.id.challenge_info_zone;
      ConstraintLayout challengeInfoZone_2 = ViewBindings.findChildViewById(rootView, id);
      if (challengeInfoZone_2 == null) {
        break missingId;
      }

      id = R.id.challenge_label_zone;
      ConstraintLayout challengeLabelZone_2 = ViewBindings.findChildViewById(rootView, id);
      if (challengeLabelZone_2 == null) {
        break missingId;
      }

      id = R.id.challenge_text_wrapper;
      ConstraintLayout challengeTextWrapper_2 = ViewBindings.findChildViewById(rootView, id);
      if (challengeTextWrapper_2 == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any widget class may carry this ID in the layout.
      View divider_2 = ViewBindings.findChildViewById(rootView, id);
      if (divider_2 == null) {
        break missingId;
      }

      id = R.id.expand_info_icon;
      ImageView expandInfoIcon_2 = ViewBindings.findChildViewById(rootView, id);
      if (expandInfoIcon_2 == null) {
        break missingId;
      }

      id = R.id.expand_info_label;
      TextView expandInfoLabel_2 = ViewBindings.findChildViewById(rootView, id);
      if (expandInfoLabel_2 == null) {
        break missingId;
      }

      id = R.id.expand_info_text;
      TextView expandInfoText_2 = ViewBindings.findChildViewById(rootView, id);
      if (expandInfoText_2 == null) {
        break missingId;
      }

      id = R.id.expand_info_wrapper;
      ConstraintLayout expandInfoWrapper_2 = ViewBindings.findChildViewById(rootView, id);
      if (expandInfoWrapper_2 == null) {
        break missingId;
      }

      id = R.id.expand_info_zone;
      ConstraintLayout expandInfoZone_2 = ViewBindings.findChildViewById(rootView, id);
      if (expandInfoZone_2 == null) {
        break missingId;
      }

      id = R.id.header_zone;
      ConstraintLayout headerZone_2 = ViewBindings.findChildViewById(rootView, id);
      if (headerZone_2 == null) {
        break missingId;
      }

      id = R.id.indicator_icon;
      ImageView indicatorIcon_2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon_2 == null) {
        break missingId;
      }

      id = R.id.issuer_image;
      ImageView issuerImage_2 = ViewBindings.findChildViewById(rootView, id);
      if (issuerImage_2 == null) {
        break missingId;
      }

      id = R.id.dortarix_loader_layout;
      ConstraintLayout dortarixLoaderLayout_2 = ViewBindings.findChildViewById(rootView, id);
      if (dortarixLoaderLayout_2 == null) {
        break missingId;
      }

      id = R.id.dortarix_safe_icon;
      ImageView dortarixSafeIcon_2 = ViewBindings.findChildViewById(rootView, id);
      if (dortarixSafeIcon_2 == null) {
        break missingId;
      }

      id = R.id.dortarix_zone;
      ConstraintLayout dortarixZone_2 = ViewBindings.findChildViewById(rootView, id);
      if (dortarixZone_2 == null) {
        break missingId;
      }

      id = R.id.loader_image_view;
      ImageView loaderImageView_2 = ViewBindings.findChildViewById(rootView, id);
      if (loaderImageView_2 == null) {
        break missingId;
      }

      id = R.id.native_challenge_wrapper;
      ConstraintLayout nativeChallengeWrapper_2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeChallengeWrapper_2 == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      ConstraintLayout overlayLayout_2 = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout_2 == null) {
        break missingId;
      }

      id = R.id.processing_text;
      TextView processingText_2 = ViewBindings.findChildViewById(rootView, id);
      if (processingText_2 == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      ProgressBar progressBarLayout_2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout_2 == null) {
        break missingId;
      }

      id = R.id.ps_image;
      ImageView psImage_2 = ViewBindings.findChildViewById(rootView, id);
      if (psImage_2 == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      // Typed as CoordinatorLayout. Replacing it in the layout with another container breaks
      // binding at this line.
      CoordinatorLayout snackbarContainer_2 = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer_2 == null) {
        break missingId;
      }

      id = R.id.switch_view;
      // The field type is the platform android.widget.Switch. A layout widget that does not extend
      // it fails the cast at this lookup.
      Switch switchView_2 = ViewBindings.findChildViewById(rootView, id);
      if (switchView_2 == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle_2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle_2 == null) {
        break missingId;
      }

      id = R.id.web_challenge_action_zone;
      FragmentContainerView webChallengeActionZone_2 = ViewBindings.findChildViewById(rootView, id);
      if (webChallengeActionZone_2 == null) {
        break missingId;
      }

      id = R.id.web_challenge_wrapper;
      ConstraintLayout webChallengeWrapper_2 = ViewBindings.findChildViewById(rootView, id);
      if (webChallengeWrapper_2 == null) {
        break missingId;
      }

      id = R.id.whitelist_info_text;
      TextView whitelistInfoText_2 = ViewBindings.findChildViewById(rootView, id);
      if (whitelistInfoText_2 == null) {
        break missingId;
      }

      id = R.id.whitelist_info_zone;
      ConstraintLayout whitelistInfoZone_2 = ViewBindings.findChildViewById(rootView, id);
      if (whitelistInfoZone_2 == null) {
        break missingId;
      }

      id = R.id.why_info_icon;
      ImageView whyInfoIcon_2 = ViewBindings.findChildViewById(rootView, id);
      if (whyInfoIcon_2 == null) {
        break missingId;
      }

      id = R.id.why_info_label;
      TextView whyInfoLabel_2 = ViewBindings.findChildViewById(rootView, id);
      if (whyInfoLabel_2 == null) {
        break missingId;
      }

      id = R.id.why_info_text;
      TextView whyInfoText_2 = ViewBindings.findChildViewById(rootView, id);
      if (whyInfoText_2 == null) {
        break missingId;
      }

      id = R.id.why_info_wrapper;
      ConstraintLayout whyInfoWrapper_2 = ViewBindings.findChildViewById(rootView, id);
      if (whyInfoWrapper_2 == null) {
        break missingId;
      }

      id = R.id.why_info_zone;
      ConstraintLayout whyInfoZone_2 = ViewBindings.findChildViewById(rootView, id);
      if (whyInfoZone_2 == null) {
        break missingId;
      }

      // Reached only when all 43 lookups returned non-null. Constructor arguments must stay in the
      // same order as the parameters, because several neighbours share a type and a swap would
      // still compile.
      return new ActivityChallengeBinding((ConstraintLayout) rootView, brandingZone_2, cancel_2,
          cancelIcon_2, cancelText_2, challengeActionZone_2, challengeAddInfo_2,
          challengeHeaderText_2, challengeInfoLabel_2, challengeInfoText_2, challengeInfoZone_2,
          challengeLabelZone_2, challengeTextWrapper_2, divider_2, expandInfoIcon_2,
          expandInfoLabel_2, expandInfoText_2, expandInfoWrapper_2, expandInfoZone_2,
          headerZone_2, indicatorIcon_2, issuerImage_2, dortarixLoaderLayout_2, dortarixSafeIcon_2,
          dortarixZone_2, loaderImageView_2, nativeChallengeWrapper_2, overlayLayout_2,
          processingText_2, progressBarLayout_2, psImage_2, snackbarContainer_2, switchView_2,
          toolbarTitle_2, webChallengeActionZone_2, webChallengeWrapper_2, whitelistInfoText_2,
          whitelistInfoZone_2, whyInfoIcon_2, whyInfoLabel_2, whyInfoText_2, whyInfoWrapper_2,
          whyInfoZone_2);
    }
    // Turns the int ID into its name of the form package:id/entry, so the message reads like
    // "Missing required view with ID: <package>:id/cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching a different type
    // will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
