/*
 * Builds a screen with a faded, repeating tile background and content that slides into place, plus
 * five buttons that each open a bottom sheet. onCreateView inflates the layout into mBinding, and
 * initUi runs setUpViews. setUpViews reads mBinding, so it must run after onCreateView.
 * getContentView hands back the same root view.
 */
package com.seltafen.zenvovio.prime.fragment

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.prime.bottomsheet.EliteBenefitDetailsBottomSheet
import com.seltafen.zenvovio.prime.bottomsheet.HotelOfferBottomSheet
import com.seltafen.zenvovio.prime.bottomsheet.PrimePlansBottomSheet
import com.seltafen.zenvovio.prime.bottomsheet.PrimeSaleBottomSheet
import com.seltafen.zenvovio.prime.bottomsheet.TncBottomSheetBlack
import com.renlato.R
import com.renlato.databinding.AnimationFragmentLayoutBinding

class AnimationFragment: BaseFragment() {

     private lateinit var mBinding: AnimationFragmentLayoutBinding
    fun setUpViews() {
        // Integer division sets the bitmap size, so a 300x450 tile gives a 20x30 bitmap. Any side
        // under 15 pixels becomes 0, and Bitmap.createBitmap rejects a zero width or height.
        val shader: Drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.tile_png_large)!!
        // Scale the tile down to a fifteenth of its size before repeating it as background
        var bitmap = Bitmap.createBitmap(shader.intrinsicWidth / 15, shader.intrinsicHeight / 15, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        // Setting the bounds to the bitmap's size makes draw scale the whole drawable down into
        // the small bitmap instead of cropping it.
        shader!!.setBounds(0, 0, c.width, c.height)
        shader.draw(c)
        val bitmapDrawable = BitmapDrawable(resources, bitmap)
        // REPEAT on both axes tiles the small bitmap across the whole layout rather than
        // stretching it.
        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
      mBinding!!.backgroundLayout.background =bitmapDrawable
        // Alpha is on a 0–255 scale, so 70 is about 27% opaque. It still takes effect after the
        // assignment because the background holds this same drawable object.
        bitmapDrawable.alpha = 70

        // With a single value, the animator starts from the view's current translationY and ends
        // at 0. The content moves back to its laid-out position over 2 seconds, after a 0.5 second
        // delay.
        val animator = ObjectAnimator.ofFloat(mBinding!!.animatedContent, "translationY", 0f)
        animator.duration = 2000L
        animator.startDelay = 500L
        animator.start()

       // Each button shows a new sheet with an empty Bundle and no tag. If the fragment has no
       // activity at the time of the click, nothing is shown.
       mBinding.eliteBenefits.setOnClickListener {
           activity?.supportFragmentManager?.let { manager ->
               EliteBenefitDetailsBottomSheet.newInstance(Bundle()).show(
                   manager,null)
           }
       }
        mBinding.primePlans.setOnClickListener {
            activity?.supportFragmentManager?.let {
                    manager ->
                PrimePlansBottomSheet.newInstance(Bundle()).show(manager,null)
            }
        }
        mBinding.tncView.setOnClickListener {
            activity?.supportFragmentManager?.let {
                    manager ->   TncBottomSheetBlack.newInstance(Bundle()).show(manager,null)

            }
        }
        mBinding.hotelOffer.setOnClickListener {
            activity?.supportFragmentManager?.let {
                    manager ->   HotelOfferBottomSheet.newInstance(Bundle()).show(manager,null)
            }
        }
        mBinding.primeSale.setOnClickListener {
            activity?.supportFragmentManager?.let {
                    manager ->   PrimeSaleBottomSheet.newInstance(Bundle()).show(manager,null)
            }
        }
    }

    fun onFirstVisible() {
    }

    fun onVisibleHidden() {
    }

    fun onPauseHook() {
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.animation_fragment_layout, container, false)
        return mBinding!!.root
    }
    fun getRootView(): View? {
        return mBinding!!.root
    }
    fun onDestroyHook() {
    }

    // The current BaseFragment asks for these in onActivityCreated; the screen's views are set up there.
    override fun initUi() = setUpViews()

    override fun initListeners() {}

    override fun retry() {}

    override fun initViewModel() {}

    override fun initToolbar() {}

    /**
     * This reads the lateinit binding, so calling it before onCreateView throws.
     */
    override fun getContentView(): View? = getRootView()

    companion object Factory {
        fun newInstance(bundle: Bundle?): AnimationFragment
        {
            val fragment = AnimationFragment()
            // A null bundle leaves the fragment's arguments unset.
            if(bundle!=null)
                fragment.arguments = bundle
        return fragment
        }
    }
}
