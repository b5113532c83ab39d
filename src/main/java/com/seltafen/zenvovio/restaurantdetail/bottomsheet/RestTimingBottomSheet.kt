/*
 * Shows a restaurant's weekly opening timings as a vertical list in a bottom sheet whose collapsed
 * height is sized to the screen. The list travels from newInstance through setTimings into a
 * field. onSaveInstanceState writes that field out and onCreate reads it back. Because onCreate
 * runs before onViewCreated, the adapter receives the restored list.
 */
package com.seltafen.zenvovio.restaurantdetail.bottomsheet

import com.seltafen.zenvovio.model.RestaurantData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.adapter.WeekTimingListAdapter
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.TimingBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The timings are kept in a field set by newInstance, not in the fragment arguments, and in the
 * saved state, so a sheet the system recreates still has them.
 */
class RestTimingBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(timingList: ArrayList<RestaurantData.WeekTiming>): RestTimingBottomSheet {
            val restTimingBottomSheet = RestTimingBottomSheet()
            restTimingBottomSheet.setTimings(timingList)

            return restTimingBottomSheet
        }
    }

    private var timings: ArrayList<RestaurantData.WeekTiming>? = null

    lateinit var binding: TimingBottomSheetBinding

    fun setTimings(timings: ArrayList<RestaurantData.WeekTiming>?) {
        this.timings = timings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start the bundle is null and the list from newInstance stays. On recreation
        // the saved list replaces the field, which may be null if none was stored.
        savedInstanceState?.let { timings = it.getSerializable("timings") as ArrayList<RestaurantData.WeekTiming>? }
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("timings", timings)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TimingBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Peek height is 75% of the display height minus the action bar and status bar. For
        // example, a 2000 px screen with a 168 px bar and a 72 px status bar gives 1500 - 168 - 72
        // = 1260 px.
        val mBottomLinkHeight = (AppUtils.getDisplayMetrics().heightPixels * 0.75f -
                AppUtils.getActionBarHeight(context) -
                AppUtils.getStatusBarHeight(context)).toInt()

        (dialog as BottomSheetDialog).behavior.peekHeight = mBottomLinkHeight

        binding.backIcon.setOnClickListener {
            dismiss()
        }

        // Removes an earlier decoration so the spacing is not applied twice.
        if (binding.timingList.itemDecorationCount > 0)
            binding.timingList.removeItemDecorationAt(0)

        // Converted to pixels once and reused; five times this value is passed as the decoration's
        // last argument.
        val spacing = DimensionUtils.dpToPx(20f, binding.root.context)
        binding.timingList.addItemDecoration(
            SpacingItemDecoration(
                spacing, 1, false,
                true, 0, (spacing * 5f).toInt()
            )
        )

        binding.timingList.layoutManager =
            LinearLayoutManager(binding.timingList.context, RecyclerView.VERTICAL, false)
        // The adapter gets the field as it stands, which is null if no list was set or restored.
        binding.timingList.adapter = (WeekTimingListAdapter(timings))

    }

}
