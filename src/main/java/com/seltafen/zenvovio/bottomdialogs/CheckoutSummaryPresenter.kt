/*
 * Fills in a deal detail screen as a dark checkout summary and restyles it. It shows the selected
 * restaurant, date, vouchers and the user's contact details. The only public entry is bind(). It
 * returns early unless the fragment is added and has a context and an activity. It then loads the
 * activity-scoped BookNowViewModel into bookNowVm and switches sections on or off. Finally it runs
 * the voucher, contact, styling and layout-linking steps in that order. The voucher card's notched
 * background is built in a posted callback, because it needs the dotted line's laid-out position.
 * Tapping a voucher opens VoucherTnCBottomSheet on the fragment's child fragment manager.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.drawable.ArcEdgeTreatment
import com.seltafen.zenvovio.restaurantdetail.adapter.DealInfoAdapter2
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.summary.viewmodel.BookNowViewModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.BookingSummaryBinding
import com.renlato.databinding.DealDetailBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.text.SimpleDateFormat

class CheckoutSummaryPresenter(
  private val mBinding: DealDetailBinding,
  private val fragment: CheckoutFragment?
) {
  /**
   * Set only in bind() from the host activity's ViewModelProvider, so it is the instance any other
   * code asking that activity's provider receives; bindVoucherSection reads it, so it must run
   * after that assignment.
   */
  private lateinit var bookNowVm: BookNowViewModel

  /**
   * Returns without doing anything when the fragment has no context; it recolours the details
   * block, summary view and toolbar text.
   */
  private fun applyCardStyles() {
    val context = fragment?.context ?: return

    with(mBinding.detailsBlock) {
      topDivider.background =
        ContextCompat.getDrawable(context, R.drawable.background_rad_16_gray_shade_1e1e1e)
      bottomDivider.background =
        ContextCompat.getDrawable(context, R.drawable.background_rad_16_gray_shade_1e1e1e)
      subtitle.setTextColor(ContextCompat.getColor(context, R.color.white))
      icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.apply_event_icon))
      icon.imageTintList = null
      title.setTextColor(ContextCompat.getColor(context, R.color.waitlist_devider_grey))
      logo.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
      description.visibility = View.VISIBLE
      (title.layoutParams as ConstraintLayout.LayoutParams).setMargins(
        0,
        context.resources.displayMetrics.density.toInt() * 6,
        0,
        0
      )
      // The top margin above is the density truncated to an integer, times 6: density 2.75 becomes
      // 2, giving 12 px. Assigning layoutParams back to itself requests a new layout so the
      // changed margin is applied.
      title.layoutParams = title.layoutParams
    }

    with(mBinding.summaryView) {
      rootLayout.background =
        ContextCompat.getDrawable(context, R.drawable.background_rad_16_gray_shade_1e1e1e)
      divider.visibility = View.INVISIBLE
      statusText.setTextColor(ContextCompat.getColor(context, R.color.white))
      priceText.visibility = View.VISIBLE
    }

    with(mBinding.toolbarBinding) {
      // Disabled so the list moves with the surrounding scroll container instead of consuming
      // scroll gestures itself.
      itemsList.isNestedScrollingEnabled = false
      mBinding.actionText.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
  }

  /**
   * Only the root background is skipped without a context; the helpers called below are always
   * invoked, and the two that need a context check for it themselves.
   */
  private fun applySectionStyles() {
    val context = fragment?.context

    if (context != null) {
      mBinding.rootLayout.background =
        ContextCompat.getDrawable(context, R.color.gray_shade_111111)
    }
    applyCardStyles()
    styleOrderSummary()
    setupHeaderClick()
  }

  private fun setupHeaderClick() {
    // Registering a listener makes the layout clickable, so taps on it are consumed here.
    mBinding.actionsLayout.setOnClickListener { onHeaderClick(it) }
    mBinding.actionsLayout.setBackgroundColor(Color.TRANSPARENT)
  }

  private fun onHeaderClick(view: View) {
    // Consumes header clicks without further action.
  }

  /**
   * Primary labels are set to white and secondary ones to the cccccc grey. The texts of
   * bottomValue and dateText are replaced with the total and order amount strings.
   */
  private fun styleOrderSummary() {
    val context = fragment?.context ?: return

    with(mBinding.headerLayout) {
      val textColor = ContextCompat.getColor(context, R.color.white)
      val grayShade = ContextCompat.getColor(context, R.color.gray_shade_cccccc)

      separator.background = ContextCompat.getDrawable(context, R.drawable.background_rad_16_gray_shade_1e1e1e)
      divider.visibility = View.INVISIBLE
      tagText.visibility = View.VISIBLE
      dateText.setTextColor(textColor)
      bottomValue.setTextColor(textColor)
      nameText.setTextColor(textColor)
      bottomAction.setTextColor(textColor)
      statusText.setTextColor(grayShade)
      countText.setTextColor(grayShade)
      checkBox.setTextColor(grayShade)
      pointsDiscountText.setTextColor(grayShade)
      priceText.setTextColor(grayShade)
      ratingText.setTextColor(grayShade)
      noteLabel.setTextColor(grayShade)

      footerDivider.background =
        ContextCompat.getDrawable(context, R.drawable.gray_shade_55555_dotted_line)
      bottomValue.text = context.getString(R.string.total)
      dateText.text = context.getString(R.string.order_amount)
    }
  }

  private fun bindContactDetails() {
    // Made visible before filling, so the section shows even when SharedPref returns empty values.
    mBinding.paymentView.root.visibility = View.VISIBLE

    mBinding.paymentView.apply {
      valueText.text = "Contact Details"
      captionText.text = SharedPref.getUserNameOrGuest()
      subtitleText.text = SharedPref.getPhoneOrEmpty()
      titleText.text = SharedPref.getUserEmail()
    }
  }

  private fun linkToggleLayout() {
    // Constrains the scroll view against the coupon view.
    val params = mBinding.scrollView.layoutParams as ConstraintLayout.LayoutParams
    params.bottomToTop = mBinding.couponView.root.id
    mBinding.scrollView.layoutParams = params
    mBinding.scrollView.requestLayout()

    // Tapping the coupon view runs titleText's click handling, even though bind() has hidden
    // titleText with GONE.
    mBinding.couponView.root.setOnClickListener { onToggleClick(it) }
  }

  private fun onToggleClick(view: View) {
    mBinding.titleText.performClick()
  }

  fun bind() {
    if (fragment?.isAdded != true || fragment.context == null || fragment.activity == null) {
      return
    }

    // Must happen before bindVoucherSection(), which reads bookNowVm.
    bookNowVm = ViewModelProvider(fragment.requireActivity())
      .get(BookNowViewModel::class.java)

    with(mBinding) {
      priceBinding.root.visibility = View.GONE
      contentBinding.root.visibility = View.GONE
      titleText.visibility = View.GONE
      optionsGroup.visibility = View.GONE
      detailsBlock.container.visibility = View.VISIBLE
      couponView.root.visibility = View.VISIBLE
    }

    bindVoucherSection()
    bindContactDetails()
    applySectionStyles()
    linkToggleLayout()
  }

  private fun bindVoucherSection() {
    if (fragment?.context == null) return

    with(mBinding.detailBinding) {
      root.visibility = View.VISIBLE

      // 11 scaled units become the notch radius and 16 the corner size of the card shape.
      val cornerRadius = AppUtils.scaleForDensity(11, fragment.context)
      val edgeRadius = AppUtils.scaleForDensity(16, fragment.context)

      // Deferred with post so it runs after layout; before that, dottedLine.top would not reflect
      // its real position.
      rootLayout.post { applyNotchBackground(this, cornerRadius, edgeRadius) }

      cnyVoucherRv.isNestedScrollingEnabled = false

      val data = bookNowVm.bookingSelectedData
      val restaurantData = data?.restaurantDetail

      restName.text = restaurantData?.name
      restLocation.text = restaurantData?.location?.locality

      // Reformats the yyyy-MM-dd argument into an abbreviated weekday, month and two-digit day by
      // re-patterning the same formatter after parsing.
      fragment.arguments?.let { bundle ->
        if (bundle.containsKey("selected_date")) {
          val dateString = bundle.getString("selected_date")

          val outputFormat =
            SimpleDateFormat("yyyy-MM-dd")
          val outputDate = outputFormat.parse(dateString)
          outputFormat.applyPattern("EEE, MMM dd")
          date.text = outputFormat.format(outputDate)
        }
      }

      val deals = bookNowVm.bookingSelectedData?.coupons_array

      // A missing count adds 0, and a missing list gives 0. Counts 2, null and 1 sum to 3, which
      // shows "3 Vouchers"; totals of 0 or 1 use the singular "Voucher".
      val totalVoucherCount = deals?.sumOf { it.qsr_count ?: 0 } ?: 0

      tickets.text = if (totalVoucherCount > 1) "$totalVoucherCount Vouchers"
      else "$totalVoucherCount Voucher"

      val itemDecoration = SpacingItemDecoration(
        DimensionUtils.dpToPx(
          14f,
          fragment.context
        ),
        4
      )

      cnyVoucherRv.apply {
        // Each voucher row click opens the terms sheet for that row's deal.
        adapter = DealInfoAdapter2(deals, { item: NewDealInfo? -> showVoucherSheet(item as NewDealInfo) })
        layoutManager = LinearLayoutManager(fragment.context)
        addItemDecoration(itemDecoration)
      }

      backButton.setOnClickListener { onBackButtonClick(it) }
      backArrow.setOnClickListener { onBackArrowClick(it) }
    }
  }

  private fun onBackArrowClick(view: View) {
    // Both back controls take the activity's normal back path.
    fragment?.activity?.onBackPressed()
  }

  // Cuts arc notches into the card at the height of the dotted line.
  private fun applyNotchBackground(
    summary: BookingSummaryBinding,
    notchRadius: Int,
    cornerSize: Int
  ) {
    // The notch sits halfway into the dotted line's top margin, using integer division. A top of
    // 200 with a 20 px margin gives 190.
    val dottedLineY = summary.dottedLine.top -
      ((summary.dottedLine.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) / 2

    // The two treatments share the radius and Y position and differ only in the boolean flag; they
    // are applied to the left and right edges.
    val topEdge = ArcEdgeTreatment(notchRadius.toFloat(), dottedLineY, true)
    val bottomEdge = ArcEdgeTreatment(notchRadius.toFloat(), dottedLineY, false)

    val shapeAppearance = ShapeAppearanceModel.Builder()
      .setLeftEdge(topEdge)
      .setRightEdge(bottomEdge)
      .setAllCornerSizes(cornerSize.toFloat())
      .build()

    // The shape is tinted white only while the fragment is still added with a context; otherwise
    // it keeps the default fill.
    val drawable = if (fragment?.context != null && fragment.isAdded) {
      MaterialShapeDrawable(shapeAppearance).also { shape ->
        fragment.context?.let { shape.setTint(ContextCompat.getColor(it, R.color.white)) }
      }
    } else {
      MaterialShapeDrawable(shapeAppearance)
    }
    summary.rootLayout.background = drawable
  }

  private fun showVoucherSheet(dealInfo: NewDealInfo?) {
    val f = fragment!!
    val fm: FragmentManager = f.childFragmentManager
    // The tag lookup keeps repeated taps from stacking several sheets; a second tap while one is
    // shown does nothing.
    val existing = fm.findFragmentByTag("VoucherTnCBottomSheet")

    if (existing != null) return

    val args = Bundle()
    // Passed under "deal_info", the key VoucherTnCBottomSheet reads back in newInstance and
    // onCreate.
    args.putSerializable("deal_info", dealInfo)
    val sheet = VoucherTnCBottomSheet.newInstance(args)

    sheet.show(fm, "VoucherTnCBottomSheet")
  }

  private fun onBackButtonClick(view: View) {
    fragment?.activity?.onBackPressed()
  }
}
