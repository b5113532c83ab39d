/*
 * Abstract binding that holds ten views of a restaurant details layout: name, city, rating,
 * points, badge, server name, location and famous-for texts, a badge icon and the infoParent
 * container. It defines no inflate helper and no binding logic, leaving both to a subclass.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RestaurantDetailsBinding3 extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView nameText;
    public final TypefacedTextView cityText;
    public final TypefacedTextView ratingText;
    public final TypefacedTextView pointsText;
    public final TypefacedTextView badgeText;
    public final ImageView badgeIcon;
    public final ConstraintLayout infoParent;
    public final TypefacedTextView serverNameText;
    public final TypefacedTextView locationText;
    public final TypefacedTextView famousForText;


    /**
     * Arguments must arrive in the same order as the fields. All but two are TypefacedTextView, so
     * swapping two of them would still compile but bind the wrong views.
     */
    protected RestaurantDetailsBinding3(Object obj, View root, int localFieldCount,
                                        TypefacedTextView nameText,
                                        TypefacedTextView cityText,
                                        TypefacedTextView ratingText,
                                        TypefacedTextView pointsText,
                                        TypefacedTextView badgeText,
                                        ImageView badgeIcon,
                                        ConstraintLayout infoParent,
                                        TypefacedTextView serverNameText,
                                        TypefacedTextView locationText,
                                        TypefacedTextView famousForText
    ) {
        // Each view is stored unchanged in a public final field, so callers read them directly and
        // cannot replace them later.
        super(obj, root, localFieldCount);
        this.nameText = nameText;
        this.cityText = cityText;
        this.ratingText = ratingText;
        this.pointsText = pointsText;
        this.badgeText = badgeText;
        this.badgeIcon = badgeIcon;
        this.infoParent = infoParent;
        this.serverNameText = serverNameText;
        this.locationText = locationText;
        this.famousForText = famousForText;
    }
}
