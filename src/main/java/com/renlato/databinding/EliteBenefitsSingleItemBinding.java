/*
 * Holds the views of a single benefit row, a picture, a title, a description, two dividers and a
 * group, and inflates R.layout.elite_benefits_single_item. inflateLayout looks up the global
 * default component and hands it to inflateLayoutWith, which is where the layout is actually
 * inflated and the result cast to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class EliteBenefitsSingleItemBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, while
     * those views keep their own places in the hierarchy.
     */
    public final Group benefitsGroup;
    public final CircleImageView eliteItemPic;
    public final ConstraintLayout rootLayout;
    public final TypefacedTextView titleText;
    public final View topDivider;
    public final View bottomDivider;
    public final TypefacedTextView descriptionText;

    /**
     * The two View parameters lead the list, so swapping topDivider and bottomDivider, or the two
     * TypefacedTextView texts, still compiles but binds the wrong view.
     */
    protected EliteBenefitsSingleItemBinding(Object component, View root, int localFieldCount, View topDivider, View bottomDivider, Group benefitsGroup, CircleImageView eliteItemPic, ConstraintLayout rootLayout, TypefacedTextView titleText, TypefacedTextView descriptionText) {
        super(component, root, localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.benefitsGroup = benefitsGroup;
        this.eliteItemPic = eliteItemPic;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Passes the default component. If attachToRoot is true, root must not be null.
     */
    public static EliteBenefitsSingleItemBinding inflateLayout(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EliteBenefitsSingleItemBinding inflateLayoutWith(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException if the binding produced for this layout is not an
        // EliteBenefitsSingleItemBinding.
        return (EliteBenefitsSingleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.elite_benefits_single_item, root, attachToRoot, component);
    }
}
