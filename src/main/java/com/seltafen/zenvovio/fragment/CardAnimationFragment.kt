/*
 * Shows a bouncing card on screen and opens a credit card detail bottom sheet when the card is
 * tapped. The view binding is created in onCreateView. The base class's initUi hook then runs
 * readArguments and setupViews, which starts both animations and attaches the click handler. The
 * other hooks are empty.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.seltafen.zenvovio.bottomdialogs.CreditCardDetailBottomSheet
import com.renlato.R
import com.renlato.databinding.FragmentCardAnimationBinding

class CardAnimationFragment : BaseFragment() {
    companion object {
        /**
         * A null bundle leaves the fragment's arguments unset, so a null argument adds nothing.
         */
        fun newInstance(arguments: Bundle?): CardAnimationFragment {
            val fragment = CardAnimationFragment()
            arguments?.let { fragment.arguments = it }
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws, because it is lateinit.
     */
    private lateinit var binding: FragmentCardAnimationBinding

    fun readArguments() {

    }

    fun refreshData() {

    }

    fun setupViews() {
        // Two separate Animation objects are loaded from the same resource so that changing the
        // duration of one does not change the other's timing.
        val upDown = AnimationUtils.loadAnimation(context, R.anim.bounce)
        val cardUpDown = AnimationUtils.loadAnimation(context, R.anim.bounce)
        // Only the card runs at 1500 ms; the bounce view keeps the duration set in the resource.
        cardUpDown.duration = 1500
        binding.bounceView.startAnimation(upDown)
        binding.cardView.startAnimation(cardUpDown)

        binding.cardView.setOnClickListener {
            showCreditCardSheet(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root to the container up to the fragment manager.
        binding = FragmentCardAnimationBinding.inflate(inflater, container, false)
        return binding.root
    }


    fun setupListeners() {


    }

    fun releaseResources() {
    }

    // The current BaseFragment asks for these in onActivityCreated; the screen's own hooks run there.
    override fun initUi() {
        readArguments()
        setupViews()
    }

    override fun initListeners() = setupListeners()

    override fun initViewModel() = refreshData()

    override fun initToolbar() {}

    override fun retry() {}

    private fun showCreditCardSheet(view: View) {
        // The sheet always gets an empty Bundle and no tag, and it is shown through the activity's
        // fragment manager rather than this fragment's child manager.
        CreditCardDetailBottomSheet.newInstance(Bundle()).show(requireActivity().supportFragmentManager, null)
    }

    override fun getContentView(): View {
        return binding.root
    }
}
