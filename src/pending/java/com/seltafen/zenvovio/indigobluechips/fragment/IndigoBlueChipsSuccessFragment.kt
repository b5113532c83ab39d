/*
 * Shows a success screen built from an IndigoSuccessData passed in the fragment arguments.
 * onCreateView hides the shared toolbar and inflates the binding. initViews then reads the
 * arguments and fills in the header, the three step rows, the prime item and the action button,
 * and it wires the back, close, scroll and action listeners. A "fromprofile" flag switches the
 * header between a tick-image layout and a top-image layout. While scrolling, the screen's own
 * toolbarLayout is shown or hidden. binding is lateinit, so any view work must run after
 * onCreateView.
 */
package com.seltafen.zenvovio.indigobluechips.fragment

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.deeplink.utils.DeepLinkHandler
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.indigobluechips.model.IndigoHeaderData
import com.seltafen.zenvovio.indigobluechips.model.IndigoSuccessData
import com.seltafen.zenvovio.indigobluechips.model.StepItem
import com.seltafen.zenvovio.indigobluechips.model.Steps
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.IndigoSuccessBinding

class IndigoBlueChipsSuccessFragment : BaseFragment() {

    private var successData: IndigoSuccessData?=null
    private lateinit var binding: IndigoSuccessBinding

    companion object {
        /**
         * A null bundle leaves the arguments unset, and requireArguments in initViews then throws,
         * so callers must pass a bundle.
         */
        fun create(bundle: Bundle?): IndigoBlueChipsSuccessFragment {
            val fragment= IndigoBlueChipsSuccessFragment()
            if(bundle!=null)
                fragment.arguments=bundle
            return fragment
        }
    }

    override fun onScreenStart() {

    }

    override fun onScreenStop() {

    }

    override fun initViews() {
        // Defaults to false; true selects the tick-image branch in bindHeader.
        val checkCmingSoon = requireArguments().getBoolean("fromprofile", false)
        // The safe cast turns a value of another type into null, so each bind call below gets null
        // and leaves its views as inflated, apart from the header texts, which are set to null.
        if (requireArguments().getSerializable("data") != null) {
            successData = requireArguments().getSerializable("data") as? IndigoSuccessData
        }
        bindHeader(successData?.indigo?.indigoHeader, checkCmingSoon)
        bindSteps(successData?.indigo?.steps)
        bindPrime(successData?.indigo?.steps?.prime)
        binding.action.isSelected = true
        binding.action.text = successData?.indigo?.action?.actionText


        binding.back.setOnClickListener { onBackClick(it) }
        // Only the new vertical offset, the third lambda parameter, is forwarded.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener
        { _: NestedScrollView, _: Int, i1: Int, _: Int, _: Int ->
            onScrollChanged(
                i1
            )
        })
        binding.toolbarBack.setOnClickListener { onCloseClick(it) }
        // The URL is read once at bind time. A null or empty value makes the click do nothing,
        // because openUrl checks it.
        val actionUrl = successData?.indigo?.action?.actionUrl
        binding.action.setOnClickListener { onActionClick(actionUrl) }
    }


    private fun onCloseClick(view: View){
        activity?.onBackPressed()
    }
    private fun onBackClick(view: View){
        activity?.onBackPressed()
    }
    // Shows the toolbar once the content has scrolled past the back button.
    private fun onScrollChanged(scrollY:Int){
        // The threshold is the back button's y plus 20 px. For example, with back.y = 100 the
        // toolbar shows at scrollY 120 and is gone at 119.
        if(scrollY >= binding.back.y+20)
        {
            binding.toolbarLayout.visibility=View.VISIBLE
        }
        else
        {
            binding.toolbarLayout.visibility=View.GONE
        }
    }
    private fun onActionClick(url:String?){
        openUrl(url)
    }


    /**
     * Links are handled only when the host activity is a BaseActivity and the URL is non-empty. An
     * empty Bundle is passed as extras.
     */
    private fun openUrl(url: String?) {
        val mActivity = activity
        if (mActivity is BaseActivity) {
            if (StringUtils.isNotEmpty(url)) {
                DeepLinkHandler(mActivity).handleDeepLink(
                    Uri.parse(url),
                    Bundle()
                )
            }
        }
    }


    private fun bindHeader(data: IndigoHeaderData?, checkcomingSoon: Boolean) {
        binding.subTitle.text=data?.subTitle
        binding.title.text=data?.title
        // In the tick-image branch the title becomes INVISIBLE, keeping its space, while topImage
        // becomes GONE. The else branch reverses both.
        if (checkcomingSoon)
        {
            binding.title.visibility=View.INVISIBLE
            binding.topImage.visibility=View.GONE
            binding.tickImage.visibility=View.VISIBLE
            binding.subTitle.setTextColor(ContextCompat.getColor(binding.root.context,R.color.color_07b373))
            loadImage(binding.tickImage,data?.tickImage)
        }
        else
        {
            binding.title.visibility=View.VISIBLE
            binding.topImage.visibility=View.VISIBLE
            binding.tickImage.visibility=View.GONE
            var drawable: Drawable? = null
            // mutate keeps the tint below from changing other views that share this drawable. With
            // no context attached, drawable stays null.
            context?.let {
                drawable = ContextCompat.getDrawable(
                    it,
                    R.drawable.eatout_prime_icon_tick
                )?.mutate()
            }
            drawable?.let { icon ->
                DrawableCompat.setTint(
                    icon,
                    ContextCompat.getColor(binding.root.context, R.color.green_shade_00ba00)
                )
                // The icon is a square the size of the subtitle text. For example, a textSize of
                // 42 px gives bounds of 0,0,42,42.
                icon.setBounds(0, 0, binding.subTitle.textSize.toInt(), binding.subTitle.textSize.toInt())
            }
            // This overwrites the subtitle text set at the top of the method, adding two leading
            // spaces in front of the icon slot.
            binding.subTitle.setIconsInTextAtPosition("  " +data?.subTitle,drawable,null,0,0)
            binding.subTitle.setTextColor(ContextCompat.getColor(binding.root.context,R.color.green_shade_00ba00))
            loadImage(binding.topImage,data?.image)
        }
    }

    private fun loadImage(logo: ImageView, imagePath: String?) {
        // Nothing is loaded while the fragment has no context.
        context?.let {
            Glide.with(it)
                .load(imagePath)
                .l(R.drawable.placeholder)
                .i()
                .into(logo)
        }
    }

    private fun bindSteps(steps: Steps?) {
        if(steps!=null)
        {
            with(binding){
                stepsTitle.text=steps.title
                val items=steps.items
                // Only the first three items are shown. Steps missing from a shorter list are
                // left unbound.
                items?.getOrNull(0)?.let {stepItem->
                    stepTitle1.text=stepItem.title
                    stepSubTitle1.text=stepItem.subTitle
                    loadImage(imageStep1,stepItem.logo)
                    addPadding(imageStep1)
                }
                items?.getOrNull(1)?.let {stepItem->
                    stepTitle2.text=stepItem.title
                    stepSubTitle2.text=stepItem.subTitle
                    loadImage(imageStep2,stepItem.logo)
                    addPadding(imageStep2)
                }
                items?.getOrNull(2)?.let {stepItem->
                    stepTitle3.text=stepItem.title
                    stepSubTitle3.text=stepItem.subTitle
                    loadImage(imageStep3,stepItem.logo)
                    addPadding(imageStep3)
                }
            }
        }
    }

    private fun addPadding(stepIcon: ImageView) {
        // The same padding from Dimension.dipToPx(1.0f) is applied on all four sides of every step
        // icon that gets bound.
        val dimen = Dimension.dipToPx(1.0f, binding.root.context)
        stepIcon.setPadding(dimen, dimen, dimen, dimen)
    }

    private fun bindPrime(item: StepItem?) {
        // With no prime item, image and primeTitle keep their layout defaults.
        if(item!=null)
        {
            loadImage(binding.image,item.logo)
            binding.primeTitle.text=item.title
        }
    }

    override fun onScreenDestroy() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The shared toolbar is hidden before inflation. binding is assigned here, and later work
        // that uses it must come after this point.
        getToolbarHelper().hideToolbar()
        binding= IndigoSuccessBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun getCustomToolbar(): View? {
        // No custom toolbar is supplied; toolbarLayout inside the binding is toggled instead by
        // onScrollChanged.
        return null
    }

    override fun onScreenDestroyView() {

    }

}
