/*
 * Shows a PrimeDialogModel through data binding in a borderless dialog that fills most of the
 * screen, and reports the user's choice through a callback. newInstance keeps the model and a
 * bundle in plain fields, and the host sets the callback with setPrimePlanSelectionCallback. Each
 * button notifies the callback, or logs an error when none is set, and then dismisses the dialog.
 */
package com.seltafen.zenvovio.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.seltafen.zenvovio.model.PrimeDialogModel;
import com.seltafen.zenvovio.util.AppLog;
import com.renlato.R;
import com.renlato.databinding.PrimePlanDialogFragmentBinding;

public class PrimePlanDialog extends DialogFragment {
    private PrimeDialogModel model;
    private Bundle arguments;

    /**
     * The model and bundle go into fields rather than setArguments, so they are null if the system
     * recreates this fragment, and onCreate then dismisses it.
     */
    public static PrimePlanDialog newInstance(PrimeDialogModel model, Bundle arguments) {
        PrimePlanDialog fragment = new PrimePlanDialog();
        fragment.arguments = arguments;
        fragment.model = model;
        return fragment;
    }

    private PrimePlanDialogFragmentBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (model == null || arguments == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The transparent window background means only the inflated layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title must be removed before the window content is set, which happens after
        // onCreateDialog returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.prime_plan_dialog_fragment, container, false);

        binding.setModel(model);

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onCancel();
                } else {
                    AppLog.logError(getClass().getSimpleName(), "please call ,method setPrimePlanSelectionCallback(PrimePlanDialogInterface ) with this dialog", null);
                }
                dismiss();
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onConfirm();
                } else {
                    AppLog.logError(getClass().getSimpleName(), "please call ,method setPrimePlanSelectionCallback(PrimePlanDialogInterface ) with this dialog", null);
                }
                dismiss();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // The window is resized in onStart, once the dialog exists; on a 1080 by 2000 pixel
            // display this gives 918 by 1800.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface PrimePlanSelectionCallback {
        void onConfirm();

        void onCancel();
    }

    private PrimePlanSelectionCallback callback;

    public void setPrimePlanSelectionCallback(PrimePlanSelectionCallback callback) {
        this.callback = callback;
    }

}
