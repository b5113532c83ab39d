/*
 * Shows a card verification screen whose top view grows or shrinks in height once layout is done.
 * initUi posts the work to topView so sizes are measured, and animateViewHeight then drives
 * applyAnimatedHeight on each animation frame. The binding is assigned in onCreateView, so every
 * other method needs that call to have run first.
 */
package com.seltafen.zenvovio.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.renlato.databinding.CreditCardVerificationBinding

class CreditCardVerificationFragment : BaseFragment() {
    private lateinit var binding: CreditCardVerificationBinding

    companion object FACTORY {
        fun newInstance(extras: Bundle?): CreditCardVerificationFragment {
            val fragment = CreditCardVerificationFragment()
            extras?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }

    /**
     * Animates from the view's current measured height to the form height minus the root height
     * over 2000 ms; with formLayout at 1500 px and rootLayout at 1200 px the view ends at 300 px.
     */
    private fun animateViewHeight(view: View) {
        val targetHeight = binding.formLayout.height - binding.rootLayout.height

        val animator = ValueAnimator.ofInt(view.measuredHeight, targetHeight)
        animator.duration = 2000

        animator.addUpdateListener { animation -> applyAnimatedHeight(view, animation) }
        animator.start()
    }

    /**
     * The layout params are reassigned so the view lays itself out again at the new height on each
     * frame.
     */
    private fun applyAnimatedHeight(view: View, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        val layoutParams = view.layoutParams
        layoutParams.height = animatedValue
        view.setLayoutParams(layoutParams)
    }

    override fun initUi() {
        // Posting waits for a layout pass, so the heights read inside animateViewHeight are
        // measured values rather than zero.
        binding.topView.post {
            val topView = binding.topView
            animateViewHeight(topView)
        }

        // A horizontal bias of 0.4 places the expiry label slightly left of centre between its
        // constraints.
        val lp = binding.expiryLabel.layoutParams as ConstraintLayout.LayoutParams
        lp.horizontalBias = 0.4F
        binding.expiryLabel.layoutParams = lp
    }

    override fun initViewModel() {
    }

    override fun initListeners() {
    }

    override fun initToolbar() {
    }

    override fun getContentView(): View? {
        return null
    }

    override fun retry() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CreditCardVerificationBinding.inflate(inflater)
        return binding.root
    }
}
