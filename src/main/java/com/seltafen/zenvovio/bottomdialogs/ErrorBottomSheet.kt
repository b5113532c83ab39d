/*
 * Shows an error bottom sheet built from an EdErrorModel passed in the arguments under "Error",
 * with a fixed icon, optional HTML title and subtitle, and an optional call-to-action button.
 * newInstance attaches the bundle, onCreateView inflates the binding, and onViewCreated checks the
 * argument and then fills the views. Tapping the button routes its action through DeeplinkHandler
 * or a web screen and then dismisses the sheet. Every dismissal also triggers a back press on the
 * parent fragment's activity.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.EdErrorModel
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.ExploreInfoBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ErrorBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * The bundle is stored as given; if it lacks an EdErrorModel under "Error", the sheet
         * dismisses itself once its view is created.
         */
        fun newInstance(args: Bundle?): ErrorBottomSheet {
            val errorBottomSheet = ErrorBottomSheet()
            errorBottomSheet.arguments = args
            return errorBottomSheet;
        }
    }

    /**
     * Assigned in onCreateView, so any access before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ExploreInfoBottomSheetBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the bottom sheet
        // theme to take effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ExploreInfoBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every dismissal, including the invalid-argument and CTA paths. When there
        // is no parent fragment or activity, the chain yields null and no back press happens.
        parentFragment?.activity?.onBackPressed()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle, a missing key or a value of another type each dismiss the sheet before
        // any view is filled, so the cast below cannot fail.
        if (arguments == null || !arguments!!.containsKey("Error") || arguments?.get("Error") !is EdErrorModel) {
            dismiss()
            return
        }

        val errorModel = arguments?.get("Error") as EdErrorModel

        mBinding.infoIcon.visibility = View.VISIBLE
        mBinding.infoIcon.adjustViewBounds = true
        mBinding.infoIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        mBinding.infoIcon.layoutParams.width = WRAP_CONTENT
        mBinding.infoIcon.setImageResource(R.drawable.ic_link_expired)

        // The title is rendered as HTML into footerLinkText, and the subtitle goes into footerText
        // below. An empty value hides its view so no blank gap remains.
        if (StringUtils.isNotEmpty(errorModel.title)) {
            mBinding.footerLinkText.text = Html.fromHtml((errorModel.title))
            mBinding.footerLinkText.visibility = View.VISIBLE
        } else {
            mBinding.footerLinkText.visibility = View.GONE
        }

        if (StringUtils.isNotEmpty(errorModel.subtitle)) {
            mBinding.footerText.text = Html.fromHtml((errorModel.subtitle))
            mBinding.footerText.visibility = View.VISIBLE
        } else {
            mBinding.footerText.visibility = View.GONE
        }

        // The button is only shown and wired when the CTA text passes the non-empty check, so
        // handleCtaClick runs only for a model whose cta is present.
        if (StringUtils.isNotEmpty(errorModel.cta?.text)) {
            mBinding.titleText.text = Html.fromHtml((errorModel.cta!!.text))
            mBinding.titleText.visibility = View.VISIBLE
            mBinding.titleText.setTextColor(Color.WHITE)
            mBinding.titleText.background =
                ResourcesCompat.getDrawable(resources, R.drawable.orange_gradient_bg, null)
            mBinding.titleText.setOnClickListener { handleCtaClick(errorModel) }
        } else {
            mBinding.titleText.visibility = View.GONE
        }

        mBinding.contentLayout.setBackgroundColor(Color.WHITE)
    }

    /**
     * An empty action only dismisses. The type "deeplink" (any case) parses the action as a Uri
     * for DeeplinkHandler, and "webview" opens GenericActivity's web fragment with the action
     * under "url". Any other type with an action is treated as a deeplink.
     */
    private fun handleCtaClick(errorModel: EdErrorModel) {
        if (StringUtils.isEmpty(errorModel.cta!!.action)) {
            dismiss()
            return
        }
        if ("deeplink".equals(errorModel.cta!!.type, ignoreCase = true)) {
            context.let {
                // The deeplink is only handled when the context is a BaseActivity; otherwise the
                // click just dismisses.
                if (it is BaseActivity) {
                    DeeplinkHandler(it).handleDeeplink(Uri.parse(errorModel.cta!!.action), Bundle())
                }
            }

        } else if ("webview".equals(errorModel.cta!!.type, ignoreCase = true)) {
            val url = errorModel.cta!!.action!!
            val args = Bundle()
            args.putString("url", url)

            (activity as BaseActivity).startGenericActivity(
                args,
                GenericActivity.AttachFragment.WEB_FRAGMENT
            )
        } else {
            // Any other CTA type with an action is handled as a deeplink
            if (StringUtils.isNotEmpty(errorModel.cta!!.action)) {
                context.let {
                    if (it is BaseActivity) {
                        DeeplinkHandler(it).handleDeeplink(
                            Uri.parse(errorModel.cta!!.action),
                            Bundle()
                        )
                    }
                }
            }
        }
        // Every branch ends here, so the sheet closes after routing, and onDismiss then also sends
        // a back press.
        dismiss()
    }
}
