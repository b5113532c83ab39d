/*
 * Shows a full-screen dialog that pages sideways through the rewards in a serialized RewardItem
 * argument, one card at a time, and mirrors the snapped card's title, subtitle, terms link, action
 * button and share icon in fixed views. onViewCreated reads the argument, sets up the snapping
 * list and binds position 0. After that, PagerScrollListener calls bindPrize whenever scrolling
 * settles, which updates currentPrize, the shared state every click handler reads. A referral
 * short link is requested asynchronously in onCreateView and stored in branchLink for the share
 * action. A missing argument or an out-of-range position dismisses the dialog.
 */
package com.seltafen.zenvovio.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.adapter.PrizeClaimAdapter
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.PrizeClaimModel
import com.seltafen.zenvovio.model.ReferralRewardsResponseData
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.MultipleClaimsFragmentBinding
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

class MultipleClaimsFragment : DialogFragment() {

    /**
     * Set only by the generateShortUrl callback; it stays null until that succeeds, and sharing is
     * skipped until then.
     */
    private var branchLink: String? = null
    private lateinit var binding: MultipleClaimsFragmentBinding
    /**
     * Replaced by the argument's list in onViewCreated; the adapter and bindPrize index this same
     * list, so adapter positions map directly to rewards.
     */
    private var rewards = arrayListOf<PrizeClaimModel>()
    /**
     * The reward under the snapped card; click handlers read it at click time rather than at
     * setup, so they follow paging.
     */
    private var currentPrize: PrizeClaimModel? = null

    // Visibility used when the current prize hides these views; INVISIBLE if any reward shows them
    private var tncVisibility = View.GONE
    private var actionVisibility = View.GONE

    companion object {
        /**
         * A null bundle leaves arguments unset, which makes onViewCreated dismiss at once.
         */
        fun newInstance(bundle: Bundle?): MultipleClaimsFragment {
            val fragment = MultipleClaimsFragment()
            bundle?.let { fragment.arguments = it }
            return fragment
        }
    }


    /**
     * Builds referral content keyed by the stored referral code and requests a short URL; the
     * result arrives later in the callback, so the link may not exist when the share icon is first
     * tapped.
     */
    private fun generateBranchLink() {
        val branchUniversalObject = BranchUniversalObject()
            .setCanonicalIdentifier(SharedPref.getReferCode())
            .setTitle(
                "TableHub - Table Reservations"
            )
            .setContentDescription("Best Deals at Best Restaurants")
            .setContentImageUrl("https://www.tablehub.example/web/atom/images/tablehub-144x144.png")
            .setContentIndexingMode(
                BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
            )
            .setLocalIndexMode(
                BranchUniversalObject
                    .CONTENT_INDEX_MODE.PUBLIC
            )

        // Control parameters give per-platform fallback URLs and carry the referral code with the
        // link.
        val linkProperties = LinkProperties()
            .setFeature("Referral")
            .addControlParameter(
                "\$desktop_url",
                "https://www.tablehub.example/"
            )
            .addControlParameter(
                "\$android_url",
                "https://play.google.com/store/apps/details?id=YOUR_PACKAGE_NAME"
            )
            .addControlParameter(
                "\$ios_url",
                "https://itunes.apple.com/in/app/tablehub-table-reservations/idYOUR_APP_ID?mt=8"
            )
            .addControlParameter(
                "referral_code",
                SharedPref.getReferCode()
            )
        branchUniversalObject.generateShortUrl(
            requireContext(), linkProperties
        ) { url, error ->
            if (error == null) {
                AppLog.logInfo(
                    "BRANCH SDK",
                    "got my Branch link to share: $url"
                )
                branchLink = url
            } else {
                // On failure branchLink remains null and the share icon does nothing.
                AppLog.logInfo("BRANCH SDK", "No Referral generated for this user")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the inflated layout's own drawing visible
        // instead of the default dialog background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Runs on every view creation, so a recreated view requests a fresh link.
        generateBranchLink()
        binding = MultipleClaimsFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            // Stretches the dialog window to fill the screen; window!! assumes the dialog has a
            // window by onStart.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageView.setOnClickListener {
            dismiss()
        }

        // Expects a serialized RewardItem under "prize_data"; if it is absent, the run block below
        // dismisses.
        val instance = arguments?.getSerializable(
            "prize_data"
        ) as ReferralRewardsResponseData.RewardItem?

        instance?.let {

            // The item's rewards list must be non-null or this throws.
            rewards = it.rewards!!

            // Scans all rewards first, so a view that some cards use keeps its space (INVISIBLE)
            // on cards that lack it, rather than the layout shifting while paging.
            for (reward in rewards) {
                if (reward.tnc?.size ?: 0 > 0) {
                    tncVisibility = View.INVISIBLE
                }
                if ((StringUtils.isNotNullOrEmpty(
                        reward.action_type
                    )) && (StringUtils.isNotNullOrEmpty(reward.action_url)) &&
                        (StringUtils.isNotNullOrEmpty(reward.action_text))
                ) {
                    actionVisibility = View.INVISIBLE
                }
            }

            // Side padding is 8.3% of screen width: a 1080 px screen gives 89.64, truncated to 89
            // px, so neighbouring cards peek in on both sides.
            val peekOffset = AppUtils.getDisplayMetrics().widthPixels * 0.083
            val horizontalOffset = DimensionUtils.dpToPx(10f, context)

            val linearLayoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.claimsList.addItemDecoration(
                SpacingItemDecoration(
                    horizontalOffset, 0, true, true, peekOffset.toInt(),
                    peekOffset.toInt()
                )
            )
            binding.claimsList.layoutManager = linearLayoutManager

            // Snaps the list to one card per fling, which the scroll listener relies on to find
            // the current card.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.claimsList)

            val prizeClaimAdapter = PrizeClaimAdapter(rewards)
            binding.claimsList.adapter = prizeClaimAdapter

            binding.claimsList.addOnScrollListener(
                PagerScrollListener(
                    snapHelper,
                    linearLayoutManager,
                    this
                )
            )


            // Binds the first reward before any scroll; an empty list puts position 0 out of range
            // and dismisses.
            bindPrize(0)

            binding.subtitleText.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("type", 19)
                // Passes the current prize's terms; the type value and title choose how the bottom
                // sheet shows them.
                bundle.putStringArrayList("tnc", currentPrize!!.tnc)
                bundle.putString("title", "How to use?")
                CommonDialogBottomSheet.newInstance(bundle)
                    .show(childFragmentManager, null)
            }


            binding.iconImage.setOnClickListener {
                if (!StringUtils.isNullOrEmpty(currentPrize!!.share_text) && !StringUtils.isNullOrEmpty(
                        branchLink
                    )
                ) {
                    // Disabled for 2000 ms so rapid taps don't open several choosers.
                    it.isEnabled = false
                    it.postDelayed({
                        it.isEnabled = true
                    }, 2000)
                    val shareIntent = Intent(
                        Intent.ACTION_SEND
                    )
                    shareIntent.type = "text/plain"

                    // The share text carries an "<app_link>" token that is replaced with the
                    // generated referral link.
                    val shareText = currentPrize!!.share_text?.replace(
                        "<app_link>", branchLink!!
                    )

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)

                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            "Choose To Share"
                        )
                    )
                }
            }

            binding.statusText.setOnClickListener {
                // Matches "deeplink" ignoring case and routes the parsed action_url through
                // DeeplinkHandler; any other type shows action_url as a message. Both paths run
                // only when the host is a BaseActivity.
                if ("deeplink".equals(currentPrize!!.action_type, true)) {
                    if (activity is BaseActivity) {
                        DeeplinkHandler(activity as BaseActivity)
                            .handleDeeplink(
                                Uri.parse(currentPrize!!.action_url),
                                Bundle()
                            )
                    }
                } else {
                    if (activity is BaseActivity) {
                        (activity as BaseActivity).showMessage(currentPrize!!.action_url)
                    }
                }
                // Dismisses after any tap, even when the host is not a BaseActivity and nothing
                // else ran.
                dismiss()
            }
        } ?: kotlin.run {
            dismiss()
        }
    }

    /**
     * Rebinds the fixed views to the snapped card; it holds the fragment so it can call bindPrize.
     */
    class PagerScrollListener(
        private val helper: PagerSnapHelper,
        private val manager: LinearLayoutManager,
        private val fragment: MultipleClaimsFragment
    ) :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Acts only when scrolling stops, so views are rebound once per settle rather than on
            // every frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                helper.findSnapView(manager)?.let {
                    val position =
                        manager.getPosition(it)
                    // getPosition returns the snapped view's adapter position, which indexes
                    // rewards directly.
                    fragment.bindPrize(position)
                }
            }
        }
    }

    /**
     * Copies the chosen reward into currentPrize and updates the text, colours and visibility of
     * the views below the pager.
     */
    private fun bindPrize(position: Int) {
        // An out-of-range position dismisses the dialog instead of throwing.
        if (position >= rewards.size) {
            dismiss()
            return
        }
        currentPrize = rewards[position]
        currentPrize ?: run {
            dismiss()
            return
        }
        binding.titleText.text =
            Html.fromHtml(currentPrize!!.title ?: "")
        binding.amountText.text =
            Html.fromHtml(currentPrize!!.sub_title ?: "")

        // A card with terms shows the link; otherwise the precomputed fallback either keeps or
        // drops its space.
        if ((currentPrize!!.tnc?.size ?: 0) > 0) {
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = tncVisibility
        }

        if (StringUtils.isNotNullOrEmpty(
                currentPrize!!.action_type
            ) &&
            (StringUtils.isNotNullOrEmpty(currentPrize!!.action_url)) &&
            (StringUtils.isNotNullOrEmpty(currentPrize!!.action_text))
        ) {
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = currentPrize!!.action_text
        } else {
            binding.statusText.visibility = actionVisibility
        }

        // The share icon uses GONE directly, with no fallback visibility.
        if (StringUtils.isNotNullOrEmpty(currentPrize!!.share_text)) {
            binding.iconImage.visibility = View.VISIBLE
        } else {
            binding.iconImage.visibility = View.GONE
        }

        // Inactive rewards are greyed, and their terms and action views are forced to the fallback
        // visibility even when present, so they can't be opened.
        if (!currentPrize!!.is_active) {
            val color = ContextCompat.getColor(
                requireContext(),
                R.color.gray_shade_27
            )
            binding.titleText.setTextColor(color)
            binding.amountText.setTextColor(color)
            binding.subtitleText.visibility =
                tncVisibility
            binding.statusText.visibility =
                actionVisibility
        } else {
            // Active rewards restore white text, because the same views serve every card and would
            // otherwise keep the grey from a previous inactive card.
            val color = ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
            binding.titleText.setTextColor(color)
            binding.amountText.setTextColor(color)
        }
    }
}
