package com.seltafen.zenvovio.prime.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.seltafen.zenvovio.prime.model.FAQ
import com.seltafen.zenvovio.util.AppUtils
import com.renlato.R
import com.renlato.databinding.TncBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A modal bottom sheet that displays Terms & Conditions using a WebView.
 *
 * Features:
 *  - Height constrained to 60% of screen height.
 *  - Loads terms & conditions URL passed via arguments.
 *  - Shows a loading view during page load.
 */
class TncBottomSheet : BottomSheetDialogFragment() {

    companion object

    private lateinit var mBinding: TncBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = TncBottomSheetBinding.inflate(inflater, container, false)

        // For example, a 2000 px screen gives 1200 px.
        val screenHeight = AppUtils.getDisplayMetrics().heightPixels
        val height = (screenHeight * 0.6).toInt()
        (dialog as BottomSheetDialog).behavior.apply {
            // DialogFragment builds the dialog before onCreateView, so it exists here. The
            // unchecked cast requires a BottomSheetDialog.
            peekHeight = height
        }

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        // The same height fixes the content, so the expanded sheet never grows past 60%. These
        // params replace those from the layout XML.
        mBinding.rootLayout.layoutParams = layoutParams
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        setupWebView()
    }

    /**
     * Configures the [mBinding] web view to load the terms & conditions page.
     *
     * - Displays the loading view while loading.
     * - Hides it once the page is finished.
     */
    private fun setupWebView() {
        // Shown before loading starts. If the arguments hold no FAQ under "tnc", or its tnc is
        // null, nothing loads and this view stays visible.
        mBinding.linearLayout.visibility = View.VISIBLE

        // WebViewClient overrides for navigation events
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Called once the page finishes loading. It only hides the loading view.
                mBinding.linearLayout.visibility = View.GONE
            }
        }

        // Fetch TnC URL from arguments
        arguments?.takeIf { it.containsKey("tnc") }?.getSerializable("tnc")?.let { faq ->
            (faq as? FAQ)?.tnc?.let { url ->
                mBinding.webView.loadUrl(url)
            }
        }

        // Close button
        mBinding.imageView.setOnClickListener { dismiss() }
    }

}
