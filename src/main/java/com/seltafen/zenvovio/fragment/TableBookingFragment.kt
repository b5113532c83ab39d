/*
 * Inflates the screen's layout and puts PastBookingFragment, built from this screen's arguments,
 * into its frameLayout as a child fragment.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renlato.R
import com.renlato.databinding.FrameImageBinding

/**
 * The table bookings screen (GenericActivity's TABLE_BOOKING_FRAGMENT): the user's table booking
 * list, opened with this screen's arguments, in the frame of table_booking_fragment.
 */
class TableBookingFragment : BaseFragment() {

    private lateinit var binding: FrameImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.table_booking_fragment, container, false)
        return binding.root
    }

    override fun initUi() {
        // After a configuration change the child fragment manager restores the existing child, so
        // this check stops a second list from replacing it. Null arguments are passed on as an
        // empty Bundle.
        if (childFragmentManager.findFragmentById(R.id.frameLayout) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.frameLayout, PastBookingFragment.newInstance(arguments ?: Bundle()))
                .commit()
        }
    }

    override fun initListeners() {
    }

    override fun retry() {
    }

    override fun initViewModel() {
    }

    override fun initToolbar() {
    }

    /**
     * The frame that holds the child list serves as the content view.
     */
    override fun getContentView(): View {
        return binding.frame
    }

    companion object FACTORY {
        fun newInstance(bundle: Bundle?): TableBookingFragment {
            val fragment = TableBookingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
