/*
 * Binds the fragment_leaderboard_layout layout, exposing its root ConstraintLayout, title and
 * counter text views, a ViewPager, a TabLayout, a search field and a close icon. The one-argument
 * inflate forwards to the two-argument one, which always inflates with no parent.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.tabs.TabLayout;

public abstract class LeaderboardBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TypefacedTextView titleText;
    public final ViewPager viewPager;
    public final TypefacedEditText searchInput;
    public final TabLayout tabLayout;
    public final TypefacedTextView counterText;
    public final ImageView closeIcon;
    /**
     * The two text views map by position: the first is titleText and the second, after the
     * TabLayout, is counterText.
     */
    protected LeaderboardBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TypefacedTextView typefacedTextView, ViewPager viewPager, TypefacedEditText typefacedEditText, TabLayout tabLayout, TypefacedTextView typefacedTextView2, ImageView imageView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.titleText = typefacedTextView;
        this.viewPager = viewPager;
        this.searchInput = typefacedEditText;
        this.tabLayout = tabLayout;
        this.counterText = typefacedTextView2;
        this.closeIcon = imageView;
    }

    @NonNull
    public static LeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Always inflates with the getDefaultComponent() result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is returned unattached, and
        // its root layout parameters are not resolved against any parent, so the caller must add
        // it to a view hierarchy itself.
        return (LeaderboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_leaderboard_layout, null, false, component);
    }
}
