package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.renlato.R;

/**
 * Holds the input and submit views of dialog_passcode_input.
 */
public abstract class DialogPasscodeInputBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedEditText passcodeInput;
    @NonNull
    public final Button submitButton;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent The binding component (or null).
     * @param _root             The root view to bind against.
     * @param _localFieldCount  The number of expressions in the layout.
     * @param passcodeInput     Reference to a TypefacedEditText object in the layout.
     * @param submitButton      Reference to a Button object in the layout.
     */
    protected DialogPasscodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedEditText passcodeInput
            , Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passcodeInput = passcodeInput;
        this.submitButton = submitButton;
    }

    @NonNull
    public static DialogPasscodeInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPasscodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent means the layout params of the layout's root element are dropped, and
        // false is the only attach mode.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_passcode_input, null, false, component);
    }

}
