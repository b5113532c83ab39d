/*
 * Shows a horizontal row of benefit categories built from fixed text; there is no view model,
 * listener or data loading behind it. onCreateView first clears the toolbar's scroll flags, but
 * only when the host is a GenericActivity, and then inflates the binding. initUi hands the keys
 * and values to BenefitsCategoryAdapter and attaches it to the list.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.BenefitsCategoryAdapter
import com.renlato.databinding.CreditCardSelectBinding

class CreditCardSelectFragment : BaseFragment() {

    private lateinit var binding: CreditCardSelectBinding

    override fun initUi() {



        // Keys and values are passed to the adapter as two separate lists, four keys and six
        // values, and BenefitsCategoryAdapter decides how they pair up.
        val keys = listOf("top_benefits", "unlimited_rewards", "other_benefits","fee&charges")

        val values = listOf(
            "Two ₹200 movie tickets monthly on BookMyShow.",
            "Two ₹200 movie tickets monthly on BookMyShow.",
            "Two ₹200 movie tickets monthly on BookMyShow.",
            "Two ₹200 movie tickets monthly on BookMyShow.",
            "Two ₹200 movie tickets monthly on BookMyShow.",
            "Two ₹200 movie tickets monthly on BookMyShow."

        )


        val adapter = BenefitsCategoryAdapter(keys, values, requireContext())
        binding.recyclerView.adapter = adapter
        // A horizontal LinearLayoutManager puts the categories in one row that scrolls sideways.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    override fun initListeners() {
    }

    override fun retry() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? GenericActivity)?.clearToolbarScrollFlags()
        binding = CreditCardSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViewModel() {

    }

    override fun initToolbar() {
    }

    override fun getContentView(): View? {
       return null
    }

    companion object factory {
        /**
         * Arguments are set only for a non-null bundle; otherwise the fragment has none.
         */
        fun newInstance(bundle: Bundle?) = CreditCardSelectFragment().apply {
            bundle?.let {
                arguments=bundle
            }
        }

    }
}
