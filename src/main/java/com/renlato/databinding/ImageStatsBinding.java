/*
 * Holds the views of a stats layout as public final fields: icons, step texts and value texts in
 * threes, plus dividers and a title. The class is abstract and declares only a constructor, so
 * instances come through a concrete subclass that passes in every view.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ImageStatsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View bottomDividerOne;
    @NonNull
    public final View bottomDividerTwo;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final TypefacedTextView stepOneText;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TypefacedTextView stepTwoText;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final TypefacedTextView stepThreeText;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final TypefacedTextView valueOne;
    @NonNull
    public final TypefacedTextView valueThree;
    @NonNull
    public final TypefacedTextView valueTwo;

    /**
     * The parameter order differs from the field order above. Icons come first, then step texts,
     * then firstDivider and titleText, with the values and bottom dividers last. Arguments bind by
     * position and many slots share a type (View or TypefacedTextView), so a caller that follows
     * the field list still compiles but fills the wrong fields.
     */
    protected ImageStatsBinding(Object _bindingComponent,
                                View _root,
                                int _localFieldCount,
                                ImageView firstIcon,
                                ImageView secondIcon,
                                ImageView thirdIcon,
                                TypefacedTextView stepOneText,
                                TypefacedTextView stepTwoText,
                                TypefacedTextView stepThreeText,
                                View firstDivider,
                                TypefacedTextView titleText,
                                View secondDivider,
                                View thirdDivider,
                                TypefacedTextView valueOne,
                                TypefacedTextView valueTwo,
                                TypefacedTextView valueThree,
                                View bottomDividerOne,
                                View bottomDividerTwo) {
        // The base constructor must run first; after it, each field is assigned exactly once and
        // cannot change.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.stepOneText = stepOneText;
        this.stepTwoText = stepTwoText;
        this.stepThreeText = stepThreeText;
        this.firstDivider = firstDivider;
        this.titleText = titleText;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.bottomDividerOne = bottomDividerOne;
        this.bottomDividerTwo = bottomDividerTwo;
    }

}
