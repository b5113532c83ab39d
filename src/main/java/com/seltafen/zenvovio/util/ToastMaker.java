/*
 * Shows snackbars with a custom inflated layout and toasts that replace one another. buildSnackbar
 * strips the default snackbar content and inflates snackbar_layout in one of two modes. The modern
 * mode shows an HTML title line with a background color and an optional icon; the classic mode
 * shows a label and a value, with a default error message when the value is empty. Toast calls are
 * dropped for a null or finishing activity context, posted to the main looper when made from
 * another thread, and each new toast cancels the previous one.
 */
package com.seltafen.zenvovio.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.seltafen.zenvovio.view.TypefacedSpan;
import com.renlato.R;
import com.renlato.databinding.SummaryCardBinding;
import com.google.android.material.snackbar.Snackbar;

public class ToastMaker {

    /**
     * The last toast shown; cancelling it before the next one stops toasts from queuing. It is
     * used only on the main thread, because both show methods route through the main looper.
     */
    private static Toast currentToast;

    private static void buildSnackbar(View view, String msg, String callToAction, int length,int backgroundColor, Drawable drawable,boolean isModernSnackbar) {


        Snackbar snackbar = Snackbar.make(view, msg, length);
        Snackbar.SnackbarLayout snackBarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // Removing the default children leaves the inflated layout as the only content. The
        // transparent background and zero padding let that layout's own styling show through.
        snackBarLayout.removeAllViews();
        snackBarLayout.setBackgroundColor(Color.TRANSPARENT);
        snackBarLayout.setPadding(0, 0, 0, 0);

        // attachToRoot is true, so the inflated view is added straight into the snackbar layout.
        SummaryCardBinding snackbarLayoutBiding =
                DataBindingUtil.inflate(LayoutInflater.from(view.getContext()),R.layout.snackbar_layout,
                       snackBarLayout, true);

        if(isModernSnackbar){
            snackbarLayoutBiding.container.setVisibility(View.GONE);
            snackbarLayoutBiding.detailsGroup.setVisibility(View.VISIBLE);
            // backgroundColor is a color int, not a resource id; showSuccessSnackbar passes a
            // resolved color.
            snackbarLayoutBiding.titleText.setBackgroundColor(backgroundColor);

            // The br tag puts the call to action and the message on separate lines after
            // Html.fromHtml. For example, "Saved" and "Done" become "Saved\nDone".
            String title = StringUtils.isNullOrEmpty(callToAction) ? "" : callToAction + "<br>";
            String text = StringUtils.isNullOrEmpty(msg) ? "" : msg;

            String toastText = title+text;

            // With an icon, the whole text uses regular Roboto and no span is applied.
            if(drawable!=null){
                snackbarLayoutBiding.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,null);

                snackbarLayoutBiding.titleText.setMyTypeface(FontUtils.getTypeface(FontUtils.Font.ROBOTO,FontUtils.Style.REGULAR));
                snackbarLayoutBiding.titleText.setText(Html.fromHtml(toastText));
            }else{
                SpannableString spannableString = new SpannableString(Html.fromHtml(toastText));
                Typeface typeface = ResourcesCompat.getFont(view.getContext(), R.font.roboto_light);
                // The light font is applied from the end of the call to action to the end of the
                // text, so only the message part is light. In "Saved\nDone" (length 10) the span
                // covers positions 5 to 10, which are the line break and "Done".
                int start = !StringUtils.isNullOrEmpty(callToAction) ? (callToAction).length() : 0;
                spannableString.setSpan(new TypefacedSpan(typeface), start, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                snackbarLayoutBiding.titleText.setText(spannableString);
            }

        }else {
            snackbarLayoutBiding.container.setVisibility(View.VISIBLE);
            snackbarLayoutBiding.detailsGroup.setVisibility(View.GONE);

            // In classic mode the label is hidden when there is no call to action, and an empty
            // message is replaced by the default error text.
            if (StringUtils.isNullOrEmpty(callToAction)) {
                snackbarLayoutBiding.labelText.setVisibility(View.GONE);
            } else {
                snackbarLayoutBiding.labelText.setText(callToAction);
            }

            if (StringUtils.isNullOrEmpty(msg)) {
                msg = view.getContext().getString(R.string.default_error_msg);
            }
            snackbarLayoutBiding.valueText.setText(msg);
        }
        snackbar.show();
    }

    public static void showSnackbar(View layout, String description, String message) {
        // The -1 background color is never read, because the classic branch ignores
        // backgroundColor.
        buildSnackbar(layout, description, message, Snackbar.LENGTH_LONG, -1,null,false);
    }

    public static void showSuccessSnackbar(View layout, String description, String message,int length){
        // getColor turns the resource id into the color int that buildSnackbar expects.
        buildSnackbar(layout, description, message, length,layout.getResources().getColor(R.color.green_shade_22),null,true);
    }

    public static void showCustomSnackbar(View layout, String description, String message, int backgroundColor, Drawable drawable,int length){
        buildSnackbar(layout, description, message, length,backgroundColor,drawable,true);
    }


    public static void showToast(Context context, String text) {
        // Any non-Activity context passes this check, while an Activity context passes only if it
        // is not finishing. Otherwise the toast is silently dropped.
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
            final String message = text;
            final Context toastContext = context;
            // Toasts need a looper thread, so calls from other threads are posted to the main
            // looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                makeToast(context, message, Toast.LENGTH_LONG);
            } else {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public void run() {
                        makeToast(toastContext, message, Toast.LENGTH_LONG);
                    }
                });
            }
        }

    }

    public static void showToastWithDuration(Context context, String text, int duration) {
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
            final String message = text;
            final Context toastContext = context;
            // Final copies let the anonymous Runnable capture the arguments.
            final int duration2 = duration;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                makeToast(context, message, duration);
            } else {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public void run() {
                        makeToast(toastContext, message, duration2);
                    }
                });
            }
        }
    }

    /**
     * The previous toast is cancelled even when the new text is empty, so an empty text only
     * clears the current toast.
     */
    private static void makeToast(Context context, String text, int duration) {
        if( currentToast != null) {
            currentToast.cancel();
        }
        if (context != null) {
            if (StringUtils.isNotEmpty(text)) {
                currentToast= Toast.makeText(context, text, duration);
                currentToast.show();
            }
        }
    }
}
