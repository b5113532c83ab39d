/*
 * Shows one full-screen onboarding image, chosen by the "position" argument. Positions 0 to 3 map
 * to four drawables. The hooks required by BaseFragment are left empty, and getContentView returns
 * null, so the view comes only from onCreateView.
 */
package com.seltafen.zenvovio.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.fragment.BaseFragment
import com.renlato.R
import com.renlato.databinding.GuidelineSectionBinding

class OnboardingPagerFragment : BaseFragment() {
    lateinit var mBinding: GuidelineSectionBinding

    companion object {
        /**
         * Callers put the page index in the bundle under the key "position"; the bundle becomes
         * the fragment arguments, so it is kept when the system recreates the fragment.
         */
        fun newInstance(bundle: Bundle?): OnboardingPagerFragment {
            val f = OnboardingPagerFragment()
            f.arguments = bundle
            return f
        }
    }

    override fun initUi() {
    }

    override fun initListeners() {
    }

    override fun initViewModel() {
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.onboarding_fragment, null, true)
        // pos is null when there are no arguments, and getInt returns 0 when the key is missing,
        // so a bundle without "position" shows the first image.
        val pos = arguments?.getInt("position")
        val resId: Int = when (pos) {
            0 -> {
                R.drawable.onboarding_1
            }

            1 -> {
                R.drawable.onboarding_2
            }

            2 -> {
                R.drawable.onboarding_3
            }

            3 -> {
                R.drawable.onboarding_4
            }

            else -> {
                // Any other position, including null, gives 0 as the resource id.
                0
            }
        }
        // Stores the page index, or null, as the root view's tag so it can be read back from the
        // view itself.
        mBinding.root.tag = pos
        mBinding.logoImage.setImageResource(resId)
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getContentView(): View? {
        return null
    }

    override fun initToolbar() {
    }

    override fun retry() {
    }
}
