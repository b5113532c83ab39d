/*
 * Exposes the views of a code verification screen: a header with back button and logo; title,
 * phone and name texts; the OtpView for entering the code; hint, error, resend and timer texts;
 * and a LoaderButton to submit, all inside a CustomScrollView. The class only stores these
 * references. Every field is final and assigned once in the constructor, and the class declares no
 * inflate methods or variables.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomScrollView;
import com.seltafen.zenvovio.view.LoaderButton;
import com.seltafen.zenvovio.view.OtpView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class OtpVerificationBinding2 extends ViewDataBinding {

    public final ImageButton backButton;

    public final LinearLayout buttonRow;

    public final LinearLayout footer;

    public final View divider;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * this one shows or hides several views at once.
     */
    public final Group group;

    public final TypefacedTextView errorText;

    public final TypefacedTextView hintText;

    public final LinearLayout inputContainer;

    public final RelativeLayout header;

    public final ImageView logo;

    public final TypefacedTextView nameText;

    public final OtpView otpView;

    public final TypefacedTextView phoneText;

    public final TypefacedTextView resendText;

    public final LinearLayout root;

    public final CustomScrollView scrollView;

    public final TypefacedTextView timerText;

    public final TypefacedTextView titleText;

    public final View dividerBottom;

    public final LoaderButton submitButton;


    /**
     * The four LinearLayout arguments map in order to root, inputContainer, buttonRow and footer.
     * The seven TypefacedTextViews map to phoneText, nameText, titleText, hintText, errorText,
     * resendText and timerText. The two plain Views become divider then dividerBottom. Same-typed
     * arguments swapped by mistake would still compile.
     */
    protected OtpVerificationBinding2(Object obj, View view, int i2, ImageButton imageButton, LinearLayout linearLayout, LoaderButton loaderButton, RelativeLayout relativeLayout, View view2, LinearLayout linearLayout2, TypefacedTextView typefacedTextView, TypefacedTextView typefacedTextView2, ImageView imageView, OtpView otpView, LinearLayout linearLayout3, CustomScrollView customScrollView, LinearLayout linearLayout4, TypefacedTextView typefacedTextView3, View view3, Group group, TypefacedTextView typefacedTextView4, TypefacedTextView typefacedTextView5, TypefacedTextView typefacedTextView6, TypefacedTextView typefacedTextView7) {
        super(obj, view, i2);
        this.backButton = imageButton;
        this.root = linearLayout;
        this.submitButton = loaderButton;
        this.header = relativeLayout;
        this.divider = view2;
        this.inputContainer = linearLayout2;
        this.phoneText = typefacedTextView;
        this.nameText = typefacedTextView2;
        this.logo = imageView;
        this.otpView = otpView;
        this.buttonRow = linearLayout3;
        this.scrollView = customScrollView;
        this.footer = linearLayout4;
        this.titleText = typefacedTextView3;
        this.dividerBottom = view3;
        this.group = group;
        this.hintText = typefacedTextView4;
        this.errorText = typefacedTextView5;
        this.resendText = typefacedTextView6;
        this.timerText = typefacedTextView7;
    }
}
