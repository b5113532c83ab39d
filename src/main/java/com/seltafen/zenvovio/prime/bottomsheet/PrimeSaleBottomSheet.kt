package com.seltafen.zenvovio.prime.bottomsheet

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.model.PrimePlanModel
import com.seltafen.zenvovio.prime.adapter.RestaurantAdapter
import com.seltafen.zenvovio.prime.model.Restaurant
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.PrimeSaleBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sale sheet for Prime. Texts and prices start as fixed defaults and are replaced when a plan is
 * picked in PrimePlansBottomSheet and returned under "data".
 */
class PrimeSaleBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated onwards.
     */
    private lateinit var mBinding: PrimeSaleBottomSheetBinding

    /**
     * Listener for clicks on items within the restaurant list; it does nothing.
     */
    private class RestaurantSelectionListener : RestaurantAdapter.OnRestaurantClickListener {
        override fun onRestaurantClick(item: Restaurant?, position: Int) {}
        override fun onCouponTapped(item: String) {}
    }

    companion object {
        fun newInstance(bundle: Bundle?): PrimeSaleBottomSheet {
            val dialog = PrimeSaleBottomSheet()
            if (bundle != null)
                dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, or the theme is not applied.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expand to full height on appearance
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Runs after onCreateView, so mBinding is already inflated.
        setupContent()
    }

    /**
     * Populates all UI elements, sets up RecyclerView(s), registers listeners,
     * and subscribes to fragment results for plan updates.
     */
    private fun setupContent() {
        // Throws if the drawable resource cannot be loaded.
        val patternDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.tile_png_large)!!

        val scale = 15 // Adjust for tile density

        // Integer division shrinks the tile, e.g. 1500×900 px becomes 100×60 px. Each side must be
        // at least 15 px, otherwise the size is 0 and createBitmap throws.
        val width = patternDrawable.intrinsicWidth / scale
        val height = patternDrawable.intrinsicHeight / scale

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // The whole pattern is scaled into the smaller bitmap rather than cropped.
        patternDrawable.setBounds(0, 0, canvas.width, canvas.height)
        patternDrawable.draw(canvas)

        val bitmapDrawable = BitmapDrawable(resources, bitmap).apply {
            // REPEAT in both axes fills the divider with copies of the shrunken tile.
            setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }

        mBinding.divider3.background = bitmapDrawable
        // 70 of 255 is about 27% opacity. It still applies after assignment because it is the same
        // drawable instance.
        bitmapDrawable.alpha = 70

        // Benefits list; built but not used further
        val curatedBenefits = listOf(
            "Item 1" to null,
            "ONLY FOR 12 MONTHS PLAN" to "Hii",
            "Item 3" to null,
            "ONLY FOR 12 MONTHS PLAN" to "false",
            "ONLY FOR 12 MONTHS PLAN" to "false",
            "ONLY FOR 12 MONTHS PLAN" to "false",
            "ONLY FOR 12 MONTHS PLAN" to "false"
        )

        val spacingPx = DimensionUtils.dpToPx(14f, context)

        // Core texts
        mBinding.descText.text = "Luxury Dining. Luxurious Benefits."
        mBinding.priceText.text = "Membership Expired"
        mBinding.footerText.text = "Prime Benefits"
        mBinding.subtitleText.text = "Be ZenvoVio Prime!"

        mBinding.infoBlock.titleText.text = "You saved ₹6,500 with Prime"
        mBinding.infoBlock.subText.text = "that is 6x of Prime’s price"

        // Plan + pricing
        mBinding.totalText.text = "For 3 months"
        // actionText holds the offer price and titleText the old price, the same mapping used when
        // a plan result arrives.
        mBinding.actionText.text = "₹600"
        mBinding.titleText.text = "₹1095"

        // Ensure the L1 details group is collapsed by default
        mBinding.infoBlock.cardPointsGroup.visibility = View.GONE

        // RecyclerView setup
        mBinding.restaurantList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        val infoLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.infoBlock.listView.layoutManager = infoLayoutManager
        mBinding.infoBlock.listView.addItemDecoration(
            SpacingItemDecoration(
                spacingPx,
                0,
                true,
                true
            )
        )
        // The adapter is read here, not created. The listener is attached only if a
        // RestaurantAdapter is already set.
        val infoAdapter = mBinding.infoBlock.listView.adapter
        if (infoAdapter is RestaurantAdapter) {
            infoAdapter.setOnItemClickListener(RestaurantSelectionListener())
        }

        // Toggle L1 details among Prime benefits
        mBinding.infoBlock.rootLayout.setOnClickListener {
            // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
            mBinding.infoBlock.cardPointsGroup.visibility = if (mBinding.infoBlock.cardPointsGroup.visibility == View.VISIBLE) View.GONE
            else View.VISIBLE
        }

        mBinding.icon.setOnClickListener { dismiss() }

        val showPlans = View.OnClickListener {
            val bundle = Bundle(arguments ?: Bundle())
            // If the fragment is detached from its activity, the click is ignored. The plan sheet
            // gets a copy of this sheet's arguments, with the "planItems" it lists.
            PrimePlansBottomSheet.Factory.newInstance(bundle).show(activity?.supportFragmentManager ?: return@OnClickListener,null)
        }

        // All three price views open the same plan picker.
        mBinding.totalText.setOnClickListener(showPlans)
        mBinding.titleText.setOnClickListener(showPlans)
        mBinding.actionText.setOnClickListener(showPlans)

        // Subscribe to plan updates
        activity?.supportFragmentManager?.setFragmentResultListener("data",this) { _, bundle ->
            val plan = bundle.getSerializable("prime_plan") as PrimePlanModel

            // The bundle entry "prime_plan" must hold a PrimePlanModel, or the cast above throws.
            // Results are delivered only while this fragment is at least started.
            mBinding.totalText.text = plan.title
            mBinding.titleText.text = plan.old_price
            mBinding.actionText.text = plan.new_price.toString()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog fragment attaches the root itself, so attachToParent stays false.
        mBinding = PrimeSaleBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

}
