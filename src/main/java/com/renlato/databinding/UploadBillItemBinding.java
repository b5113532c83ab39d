/*
 * An abstract binding base that holds the views of upload_bill_item: a CardView, a bill image,
 * delete and status images, a divider, two constraint Groups and the root ConstraintLayout. The
 * constructor fills the final fields once, and the inflate() pair creates a binding from the
 * layout without a parent.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.renlato.R;

public abstract class UploadBillItemBinding extends androidx.databinding.ViewDataBinding {

    public final Group actionGroup;
    public final CardView billCard;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final ImageView billImage;
    public final ImageView deleteImage;
    public final Group imageGroup;
    public final ImageView statusImage;

    protected UploadBillItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , Group actionGroup, CardView billCard, View divider, ConstraintLayout rootLayout,
                                    ImageView billImage, ImageView deleteImage, Group imageGroup,
                                    ImageView statusImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionGroup = actionGroup;
        this.billCard = billCard;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.billImage = billImage;
        this.deleteImage = deleteImage;
        this.imageGroup = imageGroup;
        this.statusImage = statusImage;
    }

    public static UploadBillItemBinding inflate(android.view.LayoutInflater inflater) {
        // Supplies the default component from DataBindingUtil and leaves the inflating to the
        // overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UploadBillItemBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the root's XML layout parameters are
        // not resolved against a parent, and the caller must add getRoot() to a container itself.
        return (UploadBillItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.upload_bill_item, null, false, bindingComponent);
    }
}
