/*
 * Shows one card page: title, image, subtitle, description and a two-column grid of benefit boxes,
 * all read from the item view model's cardById. onCreateView must run first, because it inflates
 * the binding, gets a per-page CardLandingPagerItemVM and the parent fragment's
 * CardLandingViewModel, and stores the "data" argument as the card. Clicks on Apply, Learn More or
 * a benefit box go to the parent view model's cardEventsListener. Layout changes in the benefits
 * grid send the apply button's vertical offset to the parent view model.
 */
package com.seltafen.zenvovio.indusindcard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.indusindcard.adapter.BenefitBoxAdapter
import com.seltafen.zenvovio.indusindcard.listener.CardBenefitClickListener
import com.seltafen.zenvovio.indusindcard.viewmodel.CardLandingPagerItemVM
import com.seltafen.zenvovio.indusindcard.viewmodel.CardLandingViewModel
import com.seltafen.zenvovio.model.CardLandingData
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.CardLandingPagerItemBinding

class CardLandingPagerItemFragment : BaseFragment() {

    /**
     * Keeps the given bundle as the arguments that onCreateView later reads for "Item Position"
     * and "data".
     */
    constructor(arg: Bundle) : this() {
        arguments = arg
    }

    lateinit var mBinding: CardLandingPagerItemBinding
    private var itemViewModel: CardLandingPagerItemVM? = null
    private var parentViewModel: CardLandingViewModel? = null

    /**
     * Reads mBinding, so it fails if called before onCreateView has set it.
     */
    override fun getContainerView(): View = mBinding.parent

    override fun setupViews() {
        val btnData = itemViewModel?.cardById?.application_detail?.button
        // Matching ignores case. A null action_type gives false, so the button stays enabled.
        val isDisabled = btnData?.action_type.equals("disabled", true)
        mBinding.applyButton.isSelected = !isDisabled
        mBinding.applyButton.isEnabled = !isDisabled
        // When the user is logged out, this fixed text replaces any text from the button data.
        mBinding.applyButton.text = if (SharedPref.isLoggedIn()) {
            btnData?.text ?: "Apply Now"
        } else {
            "Login to continue"
        }
        // Reports the offset again after each layout pass of the benefits grid, because a change
        // in the grid's size can move the apply button.
        mBinding.benefitsRecycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                notifyScrollOffset(
                    v,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }
        })
    }

    override fun observeData() {

    }

    override fun refreshData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CardLandingPagerItemBinding.inflate(LayoutInflater.from(context), container, false)
        // The key joins the class's simple name with the page's "Item Position" value, so each
        // position gets its own view model. Without arguments the key ends in "null".
        itemViewModel = ViewModelProvider(this).get(
            CardLandingPagerItemFragment::class.java.simpleName + arguments?.getSerializable("Item Position"),
            CardLandingPagerItemVM::class.java
        )
        parentViewModel = ViewModelProvider(requireParentFragment()).get(CardLandingViewModel::class.java)

        itemViewModel?.apply {
            // This needs a CardLandingData.Card under "data". A missing or different value makes
            // the cast throw.
            card = (arguments?.getSerializable("data")) as CardLandingData.Card
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val item = itemViewModel

        mBinding.title.text = HtmlCompat.fromHtml(item?.cardById?.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        Glide.with(requireContext()).load(item?.cardById?.image ?: "").centerCrop()
            .into(mBinding.cardImage)

        mBinding.subtitle.text = item?.cardById?.subtitle ?: ""
        mBinding.description.text = item?.cardById?.description ?: ""
        val leftSpace = Dimension.dipToPx(5f, context)
        // Removing the first decoration before adding one keeps at most one spacing decoration if
        // this code runs again on the same recycler.
        if (mBinding.benefitsRecycler.itemDecorationCount > 0) mBinding.benefitsRecycler.removeItemDecorationAt(0)
        // The 5 dp space is converted to pixels for the current screen density, and 2 matches the
        // grid's span count below.
        mBinding.benefitsRecycler.addItemDecoration(SpacingItemDecoration(leftSpace, 2))
        mBinding.benefitsRecycler.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)

        // The adapter is attached only when benefit_boxes has entries. Otherwise the grid stays
        // empty.
        if (!item?.cardById?.benefit_boxes.isNullOrEmpty()) {
            mBinding.benefitsRecycler.adapter =
                BenefitBoxAdapter(item?.cardById?.benefit_boxes, object : CardBenefitClickListener {
                    override fun onClick(view: View) {
                        parentViewModel?.cardEventsListener?.openSignatureBenefitScreen()
                    }
                })
        }

        // The comparison is case-sensitive, so a null card_type or "Signature" also gets the red
        // tint.
        if (item?.cardById?.card_type != "signature") {
            val drawable = mBinding.cardBackground
                .background
            DrawableCompat.setTint(drawable,
                ResourcesCompat.getColor(resources, R.color.red_shade_23, null)
            )
        }
    }

    private fun notifyScrollOffset(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The parameters are not used. The value is the button's top inside applyButtonLayout plus
        // that layout's own top, for example 40 + 600 = 640 px.
        parentViewModel?.updateApplyButtonOffset(mBinding.applyButton.top + mBinding.applyButtonLayout.top)
    }

    override fun fetchData() {

    }

    override fun setListeners() {
        mBinding.applyButton.setOnClickListener { it ->
            onApplyClicked(it)
        }

        mBinding.learnMore.setOnClickListener {
            onLearnMoreClicked(it)
        }
    }

    /**
     * Does the same thing as tapping a benefit box.
     */
    private fun onLearnMoreClicked(it: View?) {
        parentViewModel?.cardEventsListener?.openSignatureBenefitScreen()
    }

    private fun onApplyClicked(it: View?) {
        // Nothing happens when cardById is null.
        itemViewModel?.cardById?.let { card ->
            parentViewModel?.cardEventsListener?.applyForCard(card)
        }
    }


}
