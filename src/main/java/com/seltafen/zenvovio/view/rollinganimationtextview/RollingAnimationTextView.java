package com.seltafen.zenvovio.view.rollinganimationtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view the home screen and the payment summary show an amount in (rollingText,
 * billAmount). The screens set its text like any TextView's; the character order and animation
 * strategies of this package are not started from anywhere.
 */
public class RollingAnimationTextView extends AppCompatTextView {

    public RollingAnimationTextView(Context context) {
        super(context);
    }

    public RollingAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollingAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
