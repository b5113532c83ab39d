/*
 * Builds a card holder's landing screen from a list of typed sections passed in the fragment's
 * arguments. initToolbar copies that list into cardUserItems, and initViewModel then hands it to
 * one bind method per section type ("prime", "your_saving", "benefit", "restaurants", "sheets").
 * Each bind method finds the first entry whose type matches, ignoring case, and either fills or
 * hides the matching part of the layout. Every method reads binding, so onCreateView must inflate
 * it before initUi, initToolbar or initViewModel run. Cards and buttons open their section's
 * action string as a URI with ACTION_VIEW when it is not empty.
 */
package com.seltafen.zenvovio.indusindcard.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.indusindcard.adapter.RestaurantsAdapter
import com.seltafen.zenvovio.indusindcard.adapter.SheetsAdapter
import com.seltafen.zenvovio.indusindcard.adapter.UserBenefitsAdapter
import com.seltafen.zenvovio.model.CardUserItem
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.CardUserLandingItemBinding
import java.util.ArrayList
import java.util.stream.IntStream

class CardUserLandingItemFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CardUserLandingItemBinding
    /**
     * Stays null until initToolbar finds the arguments bundle; every bind method dereferences it
     * with !!, so they are reached only through initViewModel's null check.
     */
    private var cardUserItems: ArrayList<CardUserItem>? = null
    /**
     * Replaced with a new adapter each time a non-empty sheets section is bound.
     */
    private var sheetsAdapter: SheetsAdapter? = null
    private var benefitsExpanded = true

    /**
     * The bundle becomes the fragment's arguments. initToolbar expects it to hold the section
     * list under "card_user_data".
     */
    companion object Factory {
        fun create (bundle: Bundle?) : CardUserLandingItemFragment {
            val fragment = CardUserLandingItemFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns binding.parent, a view inside the inflated layout, rather than the root that
     * onCreateView returns.
     */
    override fun getContentView(): View {
        return binding.parent
    }

    override fun initUi() {
        binding.benefitsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.sheetsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // dipToPx turns dp into pixels for the current screen density: 10dp between sheet rows,
        // 24dp on the left and 30dp on the right.
        val margin10dp = Dimension.dipToPx(10f,binding.root.context)
        val leftMargin = Dimension.dipToPx(24f,binding.root.context)
        val rightMargin = Dimension.dipToPx(30f,binding.root.context)
        val itemDecorator = SpacingItemDecoration(margin10dp,1,true,true,leftMargin,rightMargin)
        // Added once here, unlike the benefits and restaurants recyclers, whose single decoration
        // is swapped on every bind.
        binding.sheetsRecycler.addItemDecoration(itemDecorator)
    }

    /**
     * Nothing is wired here; each click handler is attached inside the bind method for its
     * section.
     */
    override fun initListeners() {

    }

    override fun retry() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the fragment manager
        // attaches it to the container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.card_user_landing_item,
            container,
            false
        )
        return binding.root
    }

    override fun initViewModel() {
        if(cardUserItems == null) return
        // With nested scrolling off, the recyclers move with the outer scrollView instead of
        // scrolling on their own.
        binding.benefitsRecycler.isNestedScrollingEnabled = false
        binding.sheetsRecycler.isNestedScrollingEnabled = false
        binding.restaurantsSection.restaurantsRecycler.isNestedScrollingEnabled = false
        // The five binds are independent: each reads only its own section and hides its views when
        // no section of that type is present, so their order does not matter.
        bindPrimeData()
        bindSavingData()
        bindBenefits()
        bindRestaurantSection()
        bindSheetsData()
    }

    override fun initToolbar() {
        // When arguments are null, cardUserItems keeps whatever value it already held.
        arguments?.let {
            // The cast is unchecked. A missing key leaves the list null, and initViewModel then
            // binds nothing.
            cardUserItems = it.getSerializable("card_user_data") as ArrayList<CardUserItem>?
        }
    }

    /**
     * Shows the first "benefit" section. For types [prime, benefit, benefit] the index is 1, and
     * the entry at index 2 is ignored.
     */
    private fun bindBenefits() {
        // IntStream needs API 24, older devices search with a plain loop
        val benefitsIndex = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // -1 means no match and survives the loop when no type equals "benefit".
            var index = -1
            for (i in cardUserItems!!.indices) {
                if (cardUserItems!![i].type.equals("benefit", ignoreCase = true)) {
                    index = i
                    break
                }
            }
            index
        } else {
            // filter keeps matching indices in ascending order, findFirst takes the lowest, and
            // orElse(-1) covers an empty list or no match, giving the same result as the loop
            // branch.
            IntStream.range(0, cardUserItems!!.size).filter { i: Int ->
                cardUserItems!![i].type.equals("benefit", ignoreCase = true)
            }.findFirst().orElse(-1)
        }

        if (benefitsIndex > -1) {
            setBenefitsVisibility(View.VISIBLE)
            // The label is reset here to match benefitsExpanded, which is also set back to true a
            // few lines below.
            binding.viewAllBenefitsText.text = "View all Benefits"
            // A null title becomes an empty string, and flag 0 is HtmlCompat's legacy parsing
            // mode.
            binding.benefitsTitle.text = HtmlCompat.fromHtml(cardUserItems!![benefitsIndex].title ?: "", 0)
            // Removing the previous decoration keeps the 25dp spacing from stacking when the
            // section is bound again; only index 0 is removed, so at most one decoration is
            // expected.
            if (binding.benefitsRecycler.itemDecorationCount > 0 ) {
                binding.benefitsRecycler.removeItemDecorationAt(0)
            }
            binding.benefitsRecycler.addItemDecoration(SpacingItemDecoration(Dimension.dipToPx(25f,binding.root.context),1,false,false))
            benefitsExpanded = true
            // The adapter is created with true, the same value benefitsExpanded starts with, so
            // the list and the label agree before the first click.
            val adapter = UserBenefitsAdapter(true, cardUserItems!![benefitsIndex].data)
            binding.benefitsRecycler.adapter = adapter

            // benefitsExpanded is true while the label offers "View all". Each click flips it and
            // passes the new value to the adapter. The field is reset to true when the section is
            // bound again.
            binding.viewAllBenefits.setOnClickListener {
                if (benefitsExpanded) {
                    binding.viewAllBenefitsText.text = "Hide all Benefits"
                    benefitsExpanded = false
                    binding.viewAllBenefitsText.setCompoundDrawablesWithIntrinsicBounds(null,null,
                    ContextCompat.getDrawable(binding.root.context,R.drawable.ic_noun_arrow_up),null)
                }else {
                    // On the branch that switches back to "View all", the outer scroll view jumps
                    // to the top-left corner (0, 0).
                    binding.scrollView.scrollTo(0,0)
                    binding.viewAllBenefitsText.text = "View all Benefits"
                    benefitsExpanded = true
                    binding.viewAllBenefitsText.setCompoundDrawablesWithIntrinsicBounds(null,null,
                    ContextCompat.getDrawable(binding.root.context,R.drawable.ic_noun_arrow_card),null)
                }
                // Called after the flip, so the first click passes false and the second passes
                // true.
                adapter.updateVisibility(benefitsExpanded)
            }

        } else {
            setBenefitsVisibility(View.GONE)
        }
    }

    /**
     * Title, list and toggle always share one visibility, so they appear or vanish together.
     */
    private fun setBenefitsVisibility(visibility: Int) {
        binding.benefitsRecycler.visibility = visibility
        binding.benefitsTitle.visibility = visibility
        binding.viewAllBenefits.visibility = visibility
    }

    /**
     * Uses the same first-match search as bindBenefits, but for type "sheets".
     */
    private fun bindSheetsData() {
        val sheetsIndex = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            var ind = -1
            for (i in cardUserItems!!.indices) {
                if (cardUserItems!![i].type.equals("sheets", ignoreCase = true)) {
                    ind = i
                    break
                }
            }
            ind
        } else {
            IntStream.range(0, cardUserItems!!.size).filter { i: Int ->
                cardUserItems!![i].type.equals("sheets", ignoreCase = true)
            }.findFirst().orElse(-1)
        }

        if(sheetsIndex > -1) {
            // A matching section must carry a non-null sheets list; when that list is empty, the
            // recycler keeps its current visibility and adapter.
            if (cardUserItems!![sheetsIndex].sheets!!.size > 0) {
                binding.sheetsRecycler.visibility = View.VISIBLE
                // A new adapter is built on every bind and kept in sheetsAdapter.
                sheetsAdapter = SheetsAdapter(cardUserItems!![sheetsIndex].sheets!!)
                binding.sheetsRecycler.adapter = sheetsAdapter
            }
        } else {
            binding.sheetsRecycler.visibility = View.GONE
        }
    }

    /**
     * Uses the same first-match search for type "prime", then shows or hides each optional field
     * of that entry separately.
     */
    private fun bindPrimeData() {
        val primeIndex = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            var ind = -1
            for (i in cardUserItems!!.indices) {
                if (cardUserItems!![i].type.equals("prime", ignoreCase = true)) {
                    ind = i
                    break
                }
            }
            ind
        } else {
            IntStream.range(0, cardUserItems!!.size).filter { i: Int ->
                cardUserItems!![i].type.equals("prime", ignoreCase = true)
            }.findFirst().orElse(-1)
        }

        if (primeIndex > -1) {
            binding.primeCard.primeContainer.visibility = View.VISIBLE
            val data = cardUserItems!![primeIndex]
            // An icon, title, duration or expiry that StringUtils.isNotEmpty rejects hides its own
            // views and leaves the rest of the card visible.
            if (StringUtils.isNotEmpty(data.icon)) {
                binding.primeCard.primeIcon.visibility = View.VISIBLE
                // Glide shows the placeholder drawable while loading and also if the load fails,
                // and crops the image to fill primeIcon.
                Glide.with(binding.root.context)
                    .load(data.icon)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .into(binding.primeCard.primeIcon)
            } else {
                binding.primeCard.primeIcon.visibility = View.GONE
            }

            if (StringUtils.isNotEmpty(data.title)) {
                binding.primeCard.primeTitle.visibility = View.VISIBLE
                binding.primeCard.primeTitle.text = Html.fromHtml(data.title)
            } else {
                binding.primeCard.primeTitle.visibility = View.GONE
            }

            // The duration label and its value share one visibility, so a label is never left
            // without text.
            if (StringUtils.isNotEmpty(data.duration)) {
                binding.primeCard.durationLabel.visibility = View.VISIBLE
                binding.primeCard.durationText.visibility = View.VISIBLE
                binding.primeCard.durationText.text = Html.fromHtml(data.duration)
            } else {
                binding.primeCard.durationLabel.visibility = View.GONE
                binding.primeCard.durationText.visibility = View.GONE
            }

            if (StringUtils.isNotEmpty(data.expiry_date)) {
                binding.primeCard.expiryLabel.visibility = View.VISIBLE
                binding.primeCard.expiryText.visibility = View.VISIBLE
                binding.primeCard.expiryText.text = Html.fromHtml(data.expiry_date)
            } else {
                binding.primeCard.expiryLabel.visibility = View.GONE
                binding.primeCard.expiryText.visibility = View.GONE
            }


            // The listener captures this data entry; if its action is empty, a tap does nothing.
            binding.primeCard.primeContainer.setOnClickListener {
                if (StringUtils.isNotEmpty(data.action)) {
                    val visitWebView = Intent(Intent.ACTION_VIEW, Uri.parse(data.action))
                    startActivity(visitWebView)
                }
            }
        } else {
            binding.primeCard.primeContainer.visibility = View.GONE
        }
    }

    /**
     * Uses the same first-match search for type "restaurants", fills title, subtitle and button,
     * then rebuilds the list.
     */
    private fun bindRestaurantSection() {
        val restaurantSectionIndex = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            var ind = -1
            for (i in cardUserItems!!.indices) {
                if (cardUserItems!![i].type.equals("restaurants", ignoreCase = true)) {
                    ind = i
                    break
                }
            }
            ind
        } else {
            IntStream.range(0, cardUserItems!!.size).filter { i: Int ->
                cardUserItems!![i].type.equals("restaurants", ignoreCase = true)
            }.findFirst().orElse(-1)
        }

        if (restaurantSectionIndex > -1) {
            binding.restaurantsSection.restaurantsContainer.visibility = View.VISIBLE
            val data = cardUserItems!![restaurantSectionIndex]
            if (StringUtils.isNotEmpty(data.title)) {
                binding.restaurantsSection.restaurantsTitle.visibility = View.VISIBLE
                binding.restaurantsSection.restaurantsTitle.text = HtmlCompat.fromHtml(data.title ?: "",0)
            } else {
                binding.restaurantsSection.restaurantsTitle.visibility = View.GONE
            }

            if (StringUtils.isNotEmpty(data.subtitle)) {
                binding.restaurantsSection.restaurantsSubtitle.visibility = View.VISIBLE
                binding.restaurantsSection.restaurantsSubtitle.text =  HtmlCompat.fromHtml(data.subtitle ?: "", 0)
            } else {
                binding.restaurantsSection.restaurantsSubtitle.visibility = View.GONE
            }

            // The button text and action are read through cardUserItems at this index rather than
            // through data.
            if (StringUtils.isNotEmpty(cardUserItems!![restaurantSectionIndex].button_text)) {
                binding.restaurantsSection.restaurantsButton.visibility = View.VISIBLE
                binding.restaurantsSection.restaurantsButton.text = cardUserItems!![restaurantSectionIndex].button_text
                binding.restaurantsSection.restaurantsButton.setOnClickListener {
                    // This lookup runs at click time, so it uses whatever cardUserItems holds at
                    // that index when the button is tapped.
                    if (StringUtils.isNotEmpty(cardUserItems!![restaurantSectionIndex].button_action)) {
                        val visitWebView = Intent(Intent.ACTION_VIEW, Uri.parse(cardUserItems!![restaurantSectionIndex].button_action))
                        // The activity is started from the root view's context, whereas the prime
                        // and saving cards call the fragment's startActivity.
                        binding.root.context.startActivity(visitWebView)
                    }
                }
            } else {
                binding.restaurantsSection.restaurantsButton.visibility = View.GONE
            }

            // This 10dp gap is computed from the fragment's context, while initUi uses the
            // binding's context.
            val divider = Dimension.dipToPx(10f,context)
            // Swapped on each bind, as with the benefits list, so repeated binds do not add more
            // spacing.
            if (binding.restaurantsSection.restaurantsRecycler.itemDecorationCount > 0) {
                binding.restaurantsSection.restaurantsRecycler.removeItemDecorationAt(0)
            }
            binding.restaurantsSection.restaurantsRecycler.addItemDecoration(SpacingItemDecoration(divider,1,false,false))
            // The layout manager is set on every bind because this recycler is not set up in
            // initUi.
            binding.restaurantsSection.restaurantsRecycler.layoutManager = LinearLayoutManager(binding.root.context,RecyclerView.VERTICAL,false)
            // The adapter receives the entry's resturants list, and a new adapter replaces the old
            // one on each bind.
            binding.restaurantsSection.restaurantsRecycler.adapter = RestaurantsAdapter(cardUserItems!![restaurantSectionIndex].resturants)
            binding.restaurantsSection.restaurantsRecycler.isNestedScrollingEnabled = false

        } else {
            binding.restaurantsSection.restaurantsContainer.visibility = View.GONE
        }
    }

    /**
     * Uses the same first-match search for type "your_saving" and shows the saving card.
     */
    private fun bindSavingData() {
        val savingIndex = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            var ind = -1
            for (i in cardUserItems!!.indices) {
                if (cardUserItems!![i].type.equals("your_saving", ignoreCase = true)) {
                    ind = i
                    break
                }
            }
            ind
        } else {
            IntStream.range(0, cardUserItems!!.size).filter { i: Int ->
                cardUserItems!![i].type.equals("your_saving", ignoreCase = true)
            }.findFirst().orElse(-1)
        }

        if (savingIndex > -1) {
            val data = cardUserItems!![savingIndex]
            binding.savingCard.savingContainer.visibility = View.VISIBLE
            // Unlike the prime card, an empty field here does not hide its view; the view simply
            // keeps the text it already had.
            if (StringUtils.isNotEmpty(data.title)) {
                binding.savingCard.savingTitle.text = Html.fromHtml(data.title)
            }
            if (StringUtils.isNotEmpty(data.saving)) {
                binding.savingCard.savingAmount.text = Html.fromHtml(data.saving)
            }
            if (StringUtils.isNotEmpty(data.detail_text)) {
                binding.savingCard.savingDetail.text = Html.fromHtml(data.detail_text)
            }
            if (StringUtils.isNotEmpty(data.saving_subtitle)) {
                binding.savingCard.savingSubtitle.text = Html.fromHtml(data.saving_subtitle)
            }
            if (StringUtils.isNotEmpty(data.action_text)) {
                binding.savingCard.savingAction.text = Html.fromHtml(data.action_text)
            }

            // As with the prime card, the listener captures data, and a tap does nothing when the
            // action is empty.
            binding.savingCard.savingContainer.setOnClickListener {
                if (StringUtils.isNotEmpty(data.action)) {
                    val visitWebView = Intent(Intent.ACTION_VIEW, Uri.parse(data.action))
                    startActivity(visitWebView)
                }
            }
        } else {
            binding.savingCard.savingContainer.visibility = View.GONE
        }
    }
}
