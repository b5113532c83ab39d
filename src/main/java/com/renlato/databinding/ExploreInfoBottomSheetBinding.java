/*
 * Wraps the views of the explore_info_bottom_sheet layout as public final fields, so callers reach
 * them without findViewById lookups. Each static factory ends in ViewDataBinding.inflateInternal
 * with that layout id. The two-argument forms build a detached view, the group forms may attach it
 * to a parent, and the short overloads supply DataBindingUtil's default component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Abstract, so the object the factories return is the concrete subclass that data binding maps to
 * this layout.
 */
public abstract class ExploreInfoBottomSheetBinding extends androidx.databinding.ViewDataBinding {

        @NonNull
        public final TypefacedTextView titleText;
        @NonNull
        public final ImageView closeButton;
        @NonNull
        public final androidx.constraintlayout.widget.Guideline startGuideline;
        @NonNull
        public final ImageView infoIcon;
        @NonNull
        public final TypefacedTextView messageText;
        @NonNull
        public final TypefacedTextView actionText;
        @NonNull
        public final ConstraintLayout contentLayout;
        @NonNull
        public final androidx.constraintlayout.widget.Guideline endGuideline;
        @NonNull
        public final TypefacedTextView footerText;
        @NonNull
        public final TypefacedTextView footerLinkText;

        /**
         * Arguments are matched by position, so a caller must pass the views in exactly this
         * order. The base constructor runs first, and after that each field is fixed for the
         * binding's lifetime.
         */
        protected ExploreInfoBottomSheetBinding(Object _bindingComponent,
                                                View _root,
                                                int _localFieldCount,
                                                TypefacedTextView titleText,
                                                ImageView closeButton,
                                                Guideline startGuideline,
                                                ImageView infoIcon,
                                                TypefacedTextView messageText,
                                                TypefacedTextView actionText,
                                                ConstraintLayout contentLayout,
                                                Guideline endGuideline,
                                                TypefacedTextView footerText,
                                                TypefacedTextView footerLinkText
        ) {
                super(_bindingComponent, _root, _localFieldCount);
                this.titleText = titleText;
                this.closeButton = closeButton;
                this.startGuideline = startGuideline;
                this.infoIcon = infoIcon;
                this.messageText = messageText;
                this.actionText = actionText;
                this.contentLayout = contentLayout;
                this.endGuideline = endGuideline;
                this.footerText = footerText;
                this.footerLinkText = footerLinkText;
        }

        /**
         * Works the same as inflateWithComponent with the default component, giving a view with no
         * parent and no layout params taken from a parent.
         */
        @NonNull
        public static ExploreInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
                // The default component is fetched and passed below.
                return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
        }

        /**
         * When attachToRoot is true the inflated view is added to root. When it is false, root
         * only supplies layout params and may be null.
         */
        @NonNull
        public static ExploreInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
                return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        /**
         * The cast succeeds only when the binding mapped to this layout is this class; otherwise a
         * ClassCastException is thrown here.
         */
        @NonNull
        public static ExploreInfoBottomSheetBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
                return (ExploreInfoBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.explore_info_bottom_sheet, root, attachToRoot, bindingComponent);
        }

        /**
         * Passes a null parent and false, so the root view stays detached until the caller adds it
         * somewhere.
         */
        @NonNull
        public static ExploreInfoBottomSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater, Object bindingComponent) {
                return (ExploreInfoBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.explore_info_bottom_sheet, null, false, bindingComponent);
        }

}
