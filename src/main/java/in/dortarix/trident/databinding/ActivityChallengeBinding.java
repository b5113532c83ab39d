/*
 * Gives typed access to the views of the activity_challenge layout, whose root must be a
 * ConstraintLayout. Either inflate overload builds the view tree from that layout and passes it to
 * bind, and bind can also be called directly on a tree that is already inflated. bind looks up
 * forty-two required views by resource id in a fixed order. Only if all are found does it hand
 * them, with the root, to the private constructor; the first absent one ends the lookup with a
 * NullPointerException naming its id. The resulting object stores view references and keeps no
 * other state.
 */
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
 * Implements ViewBinding, so callers get the root through the common getRoot contract and reach
 * the children through the public fields, with no findViewById calls or casts of their own.
 */
public final class ActivityChallengeBinding implements ViewBinding {

   /**
    * Kept private and exposed only through getRoot, whose return type narrows View to
    * ConstraintLayout.
    */
   private final ConstraintLayout rootView;

   /**
    * Every public field is final and is set once in the constructor from a lookup that bind has
    * already checked for null, so none of them is null on an instance obtained through bind or
    * inflate.
    */
   public final ConstraintLayout brandingZone;

   public final ConstraintLayout cancel;

   public final ImageView cancelIcon;

   public final TextView cancelText;

   /**
    * Typed as FragmentContainerView, so this view can host a fragment placed by its id;
    * webChallengeActionZone below has the same type.
    */
   public final FragmentContainerView challengeActionZone;

   public final TextView challengeAddInfo;

   public final TextView challengeHeaderText;

   public final TextView challengeInfoLabel;

   public final TextView challengeInfoText;

   public final ConstraintLayout challengeInfoZone;

   public final ConstraintLayout challengeLabelZone;

   public final ConstraintLayout challengeTextWrapper;

   /**
    * Declared as plain View, so any view class placed under this id in the layout satisfies bind,
    * unlike the typed fields.
    */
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

   /**
    * Uses the platform android.widget.Switch, so the layout must declare that widget or a subclass
    * under this id, or the typed assignment in bind fails.
    */
   public final Switch switchView;

   public final TextView toolbarTitle;

   /**
    * bind requires both fragment containers and both wrappers to exist. Any layout variant for
    * other configurations must therefore keep all of them, even when only one is shown.
    */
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
    * Private, so instances come only from bind, which guarantees that every argument is non-null.
    */
   private ActivityChallengeBinding(ConstraintLayout rootView,
       ConstraintLayout brandingZone, ConstraintLayout cancel, ImageView cancelIcon,
       TextView cancelText, FragmentContainerView challengeActionZone,
       TextView challengeAddInfo, TextView challengeHeaderText, TextView challengeInfoLabel,
       TextView challengeInfoText, ConstraintLayout challengeInfoZone,
       ConstraintLayout challengeLabelZone, ConstraintLayout challengeTextWrapper, View divider,
       ImageView expandInfoIcon, TextView expandInfoLabel, TextView expandInfoText,
       ConstraintLayout expandInfoWrapper, ConstraintLayout expandInfoZone,
       ConstraintLayout headerZone, ImageView indicatorIcon, ImageView issuerImage,
       ConstraintLayout dortarixLoaderLayout, ImageView dortarixSafeIcon,
       ConstraintLayout dortarixZone, ImageView loaderImageView,
       ConstraintLayout nativeChallengeWrapper, ConstraintLayout overlayLayout,
       TextView processingText, ProgressBar progressBarLayout, ImageView psImage,
       CoordinatorLayout snackbarContainer, Switch switchView, TextView toolbarTitle,
       FragmentContainerView webChallengeActionZone, ConstraintLayout webChallengeWrapper,
       TextView whitelistInfoText, ConstraintLayout whitelistInfoZone, ImageView whyInfoIcon,
       TextView whyInfoLabel, TextView whyInfoText, ConstraintLayout whyInfoWrapper,
       ConstraintLayout whyInfoZone) {
     this.rootView = rootView;
     this.brandingZone = brandingZone;
     this.cancel = cancel;
     this.cancelIcon = cancelIcon;
     this.cancelText = cancelText;
     this.challengeActionZone = challengeActionZone;
     this.challengeAddInfo = challengeAddInfo;
     this.challengeHeaderText = challengeHeaderText;
     this.challengeInfoLabel = challengeInfoLabel;
     this.challengeInfoText = challengeInfoText;
     this.challengeInfoZone = challengeInfoZone;
     this.challengeLabelZone = challengeLabelZone;
     this.challengeTextWrapper = challengeTextWrapper;
     this.divider = divider;
     this.expandInfoIcon = expandInfoIcon;
     this.expandInfoLabel = expandInfoLabel;
     this.expandInfoText = expandInfoText;
     this.expandInfoWrapper = expandInfoWrapper;
     this.expandInfoZone = expandInfoZone;
     this.headerZone = headerZone;
     this.indicatorIcon = indicatorIcon;
     this.issuerImage = issuerImage;
     this.dortarixLoaderLayout = dortarixLoaderLayout;
     this.dortarixSafeIcon = dortarixSafeIcon;
     this.dortarixZone = dortarixZone;
     this.loaderImageView = loaderImageView;
     this.nativeChallengeWrapper = nativeChallengeWrapper;
     this.overlayLayout = overlayLayout;
     this.processingText = processingText;
     this.progressBarLayout = progressBarLayout;
     this.psImage = psImage;
     this.snackbarContainer = snackbarContainer;
     this.switchView = switchView;
     this.toolbarTitle = toolbarTitle;
     this.webChallengeActionZone = webChallengeActionZone;
     this.webChallengeWrapper = webChallengeWrapper;
     this.whitelistInfoText = whitelistInfoText;
     this.whitelistInfoZone = whitelistInfoZone;
     this.whyInfoIcon = whyInfoIcon;
     this.whyInfoLabel = whyInfoLabel;
     this.whyInfoText = whyInfoText;
     this.whyInfoWrapper = whyInfoWrapper;
     this.whyInfoZone = whyInfoZone;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityChallengeBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attaching. With no parent, the layout_* attributes on the
    // layout's root are not turned into LayoutParams, so whoever attaches the returned root
    // supplies its parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityChallengeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so inflate returns the
    // layout's own root (which bind needs) instead of the parent. Passing parent still lets
    // LayoutParams of the parent's type be built from the root's layout_* attributes.
    View root = inflater.inflate(R.layout.activity_challenge, parent, false);
    // Attaching is done by hand here, so attachToParent true with a null parent throws a
    // NullPointerException from addView; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChallengeBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // The labeled block acts as a forward jump: each failed lookup breaks out, skipping the return
    // and reaching the error code below, while a full pass returns from inside the block. Lookups
    // run in a fixed order, so if two views are missing the error names the earlier one, for
    // example branding_zone before cancel.
    missingId: {
      id = R.id.branding_zone;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when rootView is not a ViewGroup. The result type is
      // inferred from the variable, so a view of the wrong class under this id fails here with a
      // ClassCastException instead of the missing-view error.
      ConstraintLayout brandingZone = ViewBindings.findChildViewById(rootView, id);
      if (brandingZone == null) {
        break missingId;
      }

      id = R.id.cancel;
      ConstraintLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_icon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.challenge_action_zone;
      FragmentContainerView challengeActionZone = ViewBindings.findChildViewById(rootView, id);
      if (challengeActionZone == null) {
        break missingId;
      }

      id = R.id.challenge_add_info;
      TextView challengeAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (challengeAddInfo == null) {
        break missingId;
      }

      id = R.id.challenge_header_text;
      TextView challengeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (challengeHeaderText == null) {
        break missingId;
      }

      id = R.id.challenge_info_label;
      TextView challengeInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (challengeInfoLabel == null) {
        break missingId;
      }

      id = R.id.challenge_info_text;
      TextView challengeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (challengeInfoText == null) {
        break missingId;
      }

      id = R.id.challenge_info_zone;
      ConstraintLayout challengeInfoZone = ViewBindings.findChildViewById(rootView, id);
      if (challengeInfoZone == null) {
        break missingId;
      }

      id = R.id.challenge_label_zone;
      ConstraintLayout challengeLabelZone = ViewBindings.findChildViewById(rootView, id);
      if (challengeLabelZone == null) {
        break missingId;
      }

      id = R.id.challenge_text_wrapper;
      ConstraintLayout challengeTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (challengeTextWrapper == null) {
        break missingId;
      }

      // This is the only lookup that accepts any View subclass, so it can fail only when the id is
      // absent.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_info_icon;
      ImageView expandInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandInfoIcon == null) {
        break missingId;
      }

      id = R.id.expand_info_label;
      TextView expandInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (expandInfoLabel == null) {
        break missingId;
      }

      id = R.id.expand_info_text;
      TextView expandInfoText = ViewBindings.findChildViewById(rootView, id);
      if (expandInfoText == null) {
        break missingId;
      }

      id = R.id.expand_info_wrapper;
      ConstraintLayout expandInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (expandInfoWrapper == null) {
        break missingId;
      }

      id = R.id.expand_info_zone;
      ConstraintLayout expandInfoZone = ViewBindings.findChildViewById(rootView, id);
      if (expandInfoZone == null) {
        break missingId;
      }

      id = R.id.header_zone;
      ConstraintLayout headerZone = ViewBindings.findChildViewById(rootView, id);
      if (headerZone == null) {
        break missingId;
      }

      id = R.id.indicator_icon;
      ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.issuer_image;
      ImageView issuerImage = ViewBindings.findChildViewById(rootView, id);
      if (issuerImage == null) {
        break missingId;
      }

      id = R.id.dortarix_loader_layout;
      ConstraintLayout dortarixLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (dortarixLoaderLayout == null) {
        break missingId;
      }

      id = R.id.dortarix_safe_icon;
      ImageView dortarixSafeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dortarixSafeIcon == null) {
        break missingId;
      }

      id = R.id.dortarix_zone;
      ConstraintLayout dortarixZone = ViewBindings.findChildViewById(rootView, id);
      if (dortarixZone == null) {
        break missingId;
      }

      id = R.id.loader_image_view;
      ImageView loaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (loaderImageView == null) {
        break missingId;
      }

      id = R.id.native_challenge_wrapper;
      ConstraintLayout nativeChallengeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nativeChallengeWrapper == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.processing_text;
      TextView processingText = ViewBindings.findChildViewById(rootView, id);
      if (processingText == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      ProgressBar progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.ps_image;
      ImageView psImage = ViewBindings.findChildViewById(rootView, id);
      if (psImage == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.switch_view;
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.web_challenge_action_zone;
      FragmentContainerView webChallengeActionZone = ViewBindings.findChildViewById(rootView, id);
      if (webChallengeActionZone == null) {
        break missingId;
      }

      id = R.id.web_challenge_wrapper;
      ConstraintLayout webChallengeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (webChallengeWrapper == null) {
        break missingId;
      }

      id = R.id.whitelist_info_text;
      TextView whitelistInfoText = ViewBindings.findChildViewById(rootView, id);
      if (whitelistInfoText == null) {
        break missingId;
      }

      id = R.id.whitelist_info_zone;
      ConstraintLayout whitelistInfoZone = ViewBindings.findChildViewById(rootView, id);
      if (whitelistInfoZone == null) {
        break missingId;
      }

      id = R.id.why_info_icon;
      ImageView whyInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (whyInfoIcon == null) {
        break missingId;
      }

      id = R.id.why_info_label;
      TextView whyInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (whyInfoLabel == null) {
        break missingId;
      }

      id = R.id.why_info_text;
      TextView whyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (whyInfoText == null) {
        break missingId;
      }

      id = R.id.why_info_wrapper;
      ConstraintLayout whyInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (whyInfoWrapper == null) {
        break missingId;
      }

      id = R.id.why_info_zone;
      ConstraintLayout whyInfoZone = ViewBindings.findChildViewById(rootView, id);
      if (whyInfoZone == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all forty-two lookups succeed. A tree whose
      // root is another class therefore fails here with a ClassCastException, not with the
      // NullPointerException below.
      return new ActivityChallengeBinding((ConstraintLayout) rootView, brandingZone, cancel,
          cancelIcon, cancelText, challengeActionZone, challengeAddInfo,
          challengeHeaderText, challengeInfoLabel, challengeInfoText, challengeInfoZone,
          challengeLabelZone, challengeTextWrapper, divider, expandInfoIcon,
          expandInfoLabel, expandInfoText, expandInfoWrapper, expandInfoZone,
          headerZone, indicatorIcon, issuerImage, dortarixLoaderLayout, dortarixSafeIcon,
          dortarixZone, loaderImageView, nativeChallengeWrapper, overlayLayout,
          processingText, progressBarLayout, psImage, snackbarContainer, switchView,
          toolbarTitle, webChallengeActionZone, webChallengeWrapper, whitelistInfoText,
          whitelistInfoZone, whyInfoIcon, whyInfoLabel, whyInfoText, whyInfoWrapper,
          whyInfoZone);
    }
    // Reached only through a break. getResourceName turns the failed id into its full
    // package:type/entry name, so the message names the layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
