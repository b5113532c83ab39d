/*
 * Presents a membership offer in a transparent bottom sheet, filled from a serialized
 * BottomSheetData argument with offer text, three action buttons, an optional list of extra lines
 * and plan price details. All three buttons share one click listener that looks up the tapped
 * button's settings and acts on its type. A tap can open a deep link, start checkout for the plan,
 * or pass the tap on to the listener given to newInstance. Each handled type ends by dismissing
 * the sheet, except a purchase tap when no plan detail is present.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.AdditionalTextAdapter
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBePrimeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RestaurantDetailBePrimeBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: RestaurantDetailBePrimeBinding

    /**
     * Set only through newInstance and held in this field rather than in the arguments, and it is
     * called only for the "exit_purchase" button type.
     */
    private var clickListener: View.OnClickListener? = null

    companion object {

        fun newInstance(
            bundle: Bundle?,
            onBottomSheetButtonClickListener: View.OnClickListener
        ): RestaurantDetailBePrimeBottomSheet {
            val bePrimeBottomSheet = RestaurantDetailBePrimeBottomSheet()
            bundle?.run { bePrimeBottomSheet.arguments = this }
            bePrimeBottomSheet.clickListener = onBottomSheetButtonClickListener
            return bePrimeBottomSheet
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.TransparentBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RestaurantDetailBePrimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data may be null, and every read below uses safe calls or fallbacks, so a null value
        // still yields a sheet with empty texts and "Action" labels.
        val bottomSheetData = requireArguments().getSerializable("bottom_sheet_data") as BottomSheetData?

        binding.rvAdditionalText.addItemDecoration(
            SpacingItemDecoration(
                0,
                Dimension.dipToPx(10f, context),
                0,
                0
            )
        )
        // The list is shown only when there is at least one extra line, and a null or empty list
        // hides the view entirely.
        if (bottomSheetData?.additional_text != null && bottomSheetData.additional_text!!.isNotEmpty()) {
            binding.rvAdditionalText.apply {
                // Nested scrolling is turned off so the list does not take part in nested
                // scrolling with the sheet.
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(this@RestaurantDetailBePrimeBottomSheet.context, RecyclerView.VERTICAL, false)
                adapter = AdditionalTextAdapter(
                    bottomSheetData.additional_text, 14f
                )
            }
        } else {
            binding.rvAdditionalText.visibility = View.GONE
        }
        binding.tvOfferText.text = HtmlCompat.fromHtml(
            bottomSheetData?.offer_text ?: "",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvPrimaryButton.text = HtmlCompat.fromHtml(
            bottomSheetData?.primary_button?.text ?: "Action",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvSecondaryButton.text = HtmlCompat.fromHtml(
            bottomSheetData?.secondary_button?.text ?: "Action",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // The label is wrapped in u tags so it renders underlined, and this includes the "Action"
        // fallback.
        binding.tvTertiaryButton.text = HtmlCompat.fromHtml(
            "<u>" + (bottomSheetData?.tertiary_button?.text ?: "Action") + "</u>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        bottomSheetData?.plan_detail?.apply {

            binding.tvWeeklyPrice.text = HtmlCompat.fromHtml(
                weekly_price_text ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            binding.tvPlanSecondaryText.text = HtmlCompat.fromHtml(
                plan_secondary_text ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            // Built by plain concatenation, so a currency of "$" and a newPrice of 99 give
            // "$99/-".
            binding.tvPrice.text = "" + "${currency}${newPrice}" + "/-"
        }
        val onButtonClicked = View.OnClickListener { view ->
            val button = when {
                view.id == binding.primaryButton.id -> {
                    bottomSheetData?.primary_button
                }
                view.id == binding.tvSecondaryButton.id -> {
                    bottomSheetData?.secondary_button
                }
                view.id == binding.tvTertiaryButton.id && bottomSheetData != null -> {
                    bottomSheetData.tertiary_button
                }

                else -> null
            }
            // A null button or an unrecognized type does nothing, and the sheet stays open.
            when (button?.type) {
                "deeplink" -> {
                    // The link is parsed as given, and the intent is started before the sheet is
                    // dismissed.
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(button?.link))
                    requireContext().startActivity(i)
                    dismiss()
                }
                "prime_purchase" -> {
                    // Guards against double taps while the checkout screen opens
                    view.isEnabled = false
                    // The view is re-enabled after 2000 ms whether or not a plan was present
                    // below.
                    view.postDelayed({
                        view.isEnabled = true
                    }, 2000)
                    // Without plan detail the tap only disables the view briefly. With it, the
                    // plan is wrapped in PrimeSelectedData with coupons allowed and no deal
                    // coupon, flagged as coming from this sheet, and passed to the host to open
                    // the checkout fragment; the host must be a BaseActivity for the cast to
                    // succeed.
                    bottomSheetData?.plan_detail?.run {
                        (activity as BaseActivity).openFragmentForResult(
                            Bundle().apply {
                                putSerializable("selected_prime_data", PrimeSelectedData().apply {
                                    this.primePlanModel = this@run
                                    this.setCouponAllowed(true)
                                    this.dealCoupon = null
                                })
                                putSerializable(
                                    "is-from-rest-detail-bottomsheet",
                                    true
                                )
                            },
                            GenericActivity.AttachFragment.CHECKOUT_FRAGMENT, true, 255
                        )
                        dismiss()
                    }
                }
                "exit_purchase" -> {
                    // The host's listener receives the tapped view before the sheet closes.
                    clickListener?.onClick(view)
                    dismiss()
                }
            }
        }

        // The listener goes on primaryButton while its label is set on tvPrimaryButton, and the id
        // check in the listener matches primaryButton.
        binding.primaryButton.setOnClickListener(onButtonClicked)
        binding.tvSecondaryButton.setOnClickListener(onButtonClicked)
        binding.tvTertiaryButton.setOnClickListener(onButtonClicked)
    }
}
