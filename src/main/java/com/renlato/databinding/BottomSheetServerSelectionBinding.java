/*
 * Holds the title text, search input and confirm button of the bottom_sheet_server_selection
 * layout. The three-argument inflate adds DataBindingUtil's default component and delegates to the
 * four-argument form, which inflates the layout through ViewDataBinding.inflateInternal. Because
 * the class is abstract, a subclass supplies the views through the protected constructor.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class BottomSheetServerSelectionBinding extends androidx.databinding.ViewDataBinding {

    public final Button confirmButton;

    public final EditText searchInput;

    public final TypefacedTextView titleText;

    /**
     * Each view is stored in its same-named field. The three view types differ, so passing them
     * out of order fails to compile instead of mixing up the fields.
     */
    protected BottomSheetServerSelectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TypefacedTextView titleText, EditText searchInput,
        Button confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.confirmButton = confirmButton;
    }

    public static BottomSheetServerSelectionBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Only this overload calls DataBindingUtil.getDefaultComponent(). The four-argument form skips it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BottomSheetServerSelectionBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_server_selection, root, attachToRoot, bindingComponent);
    }
}
