/*
 * Builds four single-digit numeric fields in a centred horizontal row and keeps them in a list
 * whose order is the order of the code's digits. Each field's text watcher moves focus forward
 * after a digit and reports the row's state, and its key listener steps back on delete; both reach
 * neighbouring fields by index in the shared list. The styling setters apply one value to every
 * field, while getOtp, reset and clear act on the row as a whole.
 */
package com.seltafen.zenvovio.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.seltafen.zenvovio.listeners.ValidFieldListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of one-digit fields for a one-time code. Typing moves to the next field and deleting in
 * an empty field moves back. The status listener hears VALIDATED once every field holds a digit,
 * INCOMPLETE otherwise, and ERROR when the caller reports a wrong code.
 */
public class OtpView extends LinearLayout {

    private static final int LENGTH = 4;

    private final List<EditText> fields = new ArrayList<>();
    private ValidFieldListener fieldStatusListener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            EditText field = new EditText(context);
            field.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Each field holds at most one character, so the joined text reaches LENGTH only when
            // every field is filled, which isComplete relies on.
            field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            field.setGravity(Gravity.CENTER);
            field.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            final int index = i;
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus moves on only after a digit lands and never past the last field; the
                    // state is reported after every change, deletions included, so the listener
                    // can go from VALIDATED back to INCOMPLETE.
                    if (s.length() == 1 && index < LENGTH - 1) {
                        fields.get(index + 1).requestFocus();
                    }
                    notifyStatus(isComplete() ? ValidFieldListener.FieldStatus.VALIDATED : ValidFieldListener.FieldStatus.INCOMPLETE);
                }
            });
            field.setOnKeyListener((view, keyCode, event) -> {
                // Delete in an empty field clears the previous field and moves focus there, so one
                // press removes the digit before the cursor. The event is consumed only then; in
                // the first field, or with text present, the EditText handles delete itself.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && field.getText().length() == 0 && index > 0) {
                    fields.get(index - 1).requestFocus();
                    fields.get(index - 1).setText("");
                    return true;
                }
                return false;
            });
            fields.add(field);
            addView(field, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setFieldStatusListener(ValidFieldListener listener) {
        this.fieldStatusListener = listener;
    }

    public void setFieldBackground(int drawableRes) {
        for (EditText field : fields) {
            field.setBackgroundResource(drawableRes);
        }
    }

    /** The gap between two fields and the width and height of each, both dimen resources. */
    public void setSpacing(int spacingDimenRes, int fieldSizeDimenRes) {
        int spacing = getResources().getDimensionPixelSize(spacingDimenRes);
        int size = getResources().getDimensionPixelSize(fieldSizeDimenRes);
        for (int i = 0; i < fields.size(); i++) {
            LayoutParams params = new LayoutParams(size, size);
            // Half the gap goes on each inner side, so neighbours end up one gap apart and the
            // outer edges get none; 16px gives 8px per side, while an odd 15px gives 7px per side,
            // 14px in all.
            params.setMarginStart(i == 0 ? 0 : spacing / 2);
            params.setMarginEnd(i == fields.size() - 1 ? 0 : spacing / 2);
            fields.get(i).setLayoutParams(params);
        }
    }

    public void setTextColorAndSize(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        for (EditText field : fields) {
            field.setTextColor(color);
        }
    }

    /** The digits typed so far, in order. */
    public String getOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText field : fields) {
            otp.append(field.getText());
        }
        return otp.toString();
    }

    /** The field that has the focus, or the first empty one when none has. */
    public EditText getCurrentFocusedEditText() {
        for (EditText field : fields) {
            if (field.hasFocus()) {
                return field;
            }
        }
        // With no field focused this falls back to the first empty field, or to the last field
        // when all are filled.
        return firstEmptyField();
    }

    public void setFocusOnEditText() {
        firstEmptyField().requestFocus();
    }

    /** Shows the message on the fields and tells the listener the code was wrong. */
    public void setError(String message) {
        fields.get(LENGTH - 1).setError(message);
        notifyStatus(ValidFieldListener.FieldStatus.ERROR);
    }

    /** Takes away an error shown before. */
    public void reset() {
        for (EditText field : fields) {
            field.setError(null);
        }
    }

    public void clear() {
        // Every field is emptied, last first, and each change runs that field's watcher, so the
        // listener hears the row's state again.
        for (int i = LENGTH - 1; i >= 0; i--) {
            fields.get(i).setText("");
        }
    }

    private boolean isComplete() {
        return getOtp().length() == LENGTH;
    }

    private EditText firstEmptyField() {
        for (EditText field : fields) {
            if (field.getText().length() == 0) {
                return field;
            }
        }
        // When every field holds a digit, the last one is returned so focus lands at the end of
        // the code.
        return fields.get(LENGTH - 1);
    }

    private void notifyStatus(ValidFieldListener.FieldStatus status) {
        if (fieldStatusListener != null) {
            fieldStatusListener.onFieldStatusChanged(status);
        }
    }
}
