/*
 * Offers two ways to get help from a bottom sheet. One button opens the phone dialer with a
 * support number taken from the arguments. The other fetches a chat support link and opens it in a
 * custom tab. The fragment observes the fetch result itself, so results arrive through onChanged
 * and are handled in onChatResponse, which hides the progress group and either opens the link or
 * shows an error. A dark palette is applied after the click handlers are wired, and only when the
 * isDarkTheme argument is true. Call tracking happens only when the parent fragment is the
 * restaurant detail screen.
 */
package com.seltafen.zenvovio.restaurantdetail.bottomsheet

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.chatsupport.response.ChatSupportResponse
import com.seltafen.zenvovio.chatsupport.task.ChatSupportLinkTask
import com.seltafen.zenvovio.restaurantdetail.fragment.NewRestaurantDetailFragment
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.renlato.R
import com.renlato.databinding.HelpBottomsheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Acts as its own observer, so each chat link fetch can be watched with the view's lifecycle
 * without a separate callback object.
 */
class HelpBottomSheet : BottomSheetDialogFragment(), Observer<Any?> {

    companion object {
        fun newInstance(bundle: Bundle?): HelpBottomSheet {
            return HelpBottomSheet().apply { bundle?.let { arguments = it } }
        }
    }

    lateinit var binding: HelpBottomsheetBinding

    /**
     * Activity-scoped, so it shares the tracker and restaurant data with the detail screen.
     */
    val viewModel: NewRestaurantDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[NewRestaurantDetailViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HelpBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun applyTheme(isDarkTheme: Boolean) {
        // Styling runs only while the fragment is attached and its activity is not finishing; the
        // requireContext calls below would throw when detached.
        context?.let { context ->
            if (isAdded && (activity == null || !requireActivity().isFinishing)) {

                // There is no light branch: a false flag leaves the colors defined in the layout.
                if (isDarkTheme) {
                    val drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.white_bottomsheet_bg
                    )
                    drawable?.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.gray_shade_111111
                        )
                    )
                    binding.parent.background = drawable

                    binding.messageText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    binding.iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.gray_shade_28),
                        PorterDuff.Mode.SRC_IN
                    )

                    binding.titleText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.gray_shade_3
                        )
                    )

                    (binding.secondaryButton.background as GradientDrawable).let {
                        // Both button backgrounds must be GradientDrawable, because these casts
                        // throw otherwise. Each button gets a dark fill and a border whose width
                        // comes from scaleForDensity(1).
                        it.setColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray_shade_111111
                            )
                        )
                        it.setStroke(
                            AppUtils.scaleForDensity(1, requireContext()),
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray_shade_666666
                            )
                        )
                    }

                    (binding.primaryButton.background as GradientDrawable).let {
                        it.setColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray_shade_111111
                            )
                        )
                        it.setStroke(
                            AppUtils.scaleForDensity(1, requireContext()),
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray_shade_666666
                            )
                        )
                    }

                    binding.primaryButton.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    binding.secondaryButton.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    // Tints the buttons' compound drawables white so their icons match the white
                    // text.
                    TextViewCompat.setCompoundDrawableTintList(
                        binding.secondaryButton, ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                    )

                    TextViewCompat.setCompoundDrawableTintList(
                        binding.primaryButton, ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconImage.setOnClickListener {
            dismiss()
        }

        binding.primaryButton.setOnClickListener {

            // Tracking happens only when the restaurant detail fragment hosts this sheet; in other
            // hosts the dial still proceeds.
            if (parentFragment is NewRestaurantDetailFragment) {
                viewModel.tracker.trackCallClicked(viewModel.restaurantDetailModel?.restaurant, activity)
                (parentFragment as NewRestaurantDetailFragment).trackEvent(
                    "Restaurant",
                    "Call",
                    "Detail"
                )
            }

            // Nothing happens and the sheet stays open when arguments are absent, lack
            // support_number, or hold an empty number.
            if (arguments != null) {
                if (requireArguments().containsKey("support_number")) {
                    val mNumber = requireArguments().getString("support_number")
                    if (StringUtils.isNotEmpty(mNumber)) {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed. fromParts places the number as the scheme-specific
                        // part of a tel URI.
                        val callIntent =
                            Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mNumber, null))
                        startActivity(callIntent)
                        dismiss()
                    }
                }
            }
        }

        binding.secondaryButton.setOnClickListener {
            // Shows the group while the link is fetched; onChatResponse hides it again.
            binding.group.visibility = View.VISIBLE
            val task = ChatSupportLinkTask()
            // Observed with the view lifecycle, so updates stop once the sheet's view is
            // destroyed.
            task.fetchSupportLink(ChatSupportLinkTask.ChatSupportType.Profile, null)
                .observe(viewLifecycleOwner, this)
        }

        // Defaults to the light look when arguments are missing or lack the key.
        val isDarkTheme = arguments?.getBoolean("isDarkTheme") ?: false
        applyTheme(isDarkTheme)
    }

    fun onChatResponse(response: ChatSupportResponse) {
        // A response can arrive after the sheet has closed; this check keeps it from touching
        // binding or opening a tab then.
        if (null != context && isAdded) {
            binding.group.visibility = View.GONE
            // A non-empty URL opens and the sheet closes. An empty one keeps the sheet open and
            // shows the error, so the user can still tap the call button.
            if (StringUtils.isNotEmpty(response.getUrl())) {
                Utils.openInCustomTab(context, response.getUrl())
                dismiss()
            } else {
                MessageUtils.showError(
                    binding.parent,
                    "Chat support is not available right now. Please give us a call.",
                    ""
                )
            }
        }
    }

    override fun onChanged(response: Any?) {
        // Each emission must be a non-null ChatSupportResponse; the cast throws otherwise.
        onChatResponse(response as ChatSupportResponse)
    }
}
