package com.seltafen.zenvovio.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.fragment.VoucherClaimedDialogFragment
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renlato.databinding.ExploreInfoBottomSheetBinding
import com.renlato.databinding.ExploreTrendsInfoBottomSheetBinding
import java.util.Locale

class CommonDialogBottomSheet {
    class DismissListener(val sheet: CommonDialogBottomSheet) : VoucherClaimedDialogFragment.DismissListener{
        override fun onDismiss() {
            sheet.dismiss()
            // The sheet is dismissed first, and only then is the action listener, if one is set,
            // notified.
            sheet.getActionListener()?.onAction()
        }
    }
    class BottomSheetImageTarget(val binding: ExploreInfoBottomSheetBinding, val data: BottomSheetData) : CustomTarget<Bitmap>(){
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            binding.infoIcon.setImageBitmap(resource)

            // Overlay the user's name on the card image, positioned relative to the image width
            if (data.type.contains("pay_eazy_new") && StringUtils.isNotEmpty(SharedPref.getUserName())) {
                val displayMetrics = AppUtils.getDisplayMetrics2();
                // The card width is taken as 67% of the screen width, so the text position scales
                // with the device.
                val width: Double = displayMetrics.widthPixels * 0.67
                binding.messageText.visibility = View.VISIBLE;
                // Padding is a fraction of the card width. On a 1080 px wide screen the width is
                // 723.6, so the padding is left 79, right 217 and bottom 57 (toInt truncates).
                binding.messageText.setPadding((width * 0.11).toInt(), 0, (width * 0.3).toInt(), (width * 0.08).toInt());
                binding.messageText.text = SharedPref.getUserName().uppercase(Locale.getDefault());
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }

    }
    class BottomSheetDataSpan( val data: BottomSheetData, val sheet: CommonDialogBottomSheet) : ClickableSpan() {
        override fun onClick(textView: View) {
            val argument = Bundle()
            argument.putSerializable("bottom_sheet_data", data)
            argument.putInt("type", 23)
            // The new sheet opens in this sheet's child fragment manager with the same data.
            newInstance(argument).show(sheet.childFragmentManager, null)
        }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Underlined white text marks the span as a link.
            ds.isUnderlineText = true
            ds.setColor(Color.WHITE)
        }
    }
    class PagerScrollListener(val manager: LinearLayoutManager, val helper: PagerSnapHelper, val sheet: CommonDialogBottomSheet, val data: BottomSheetData, val binding: ExploreTrendsInfoBottomSheetBinding) :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // The bound item updates only once a scroll has settled, not on every frame. The
            // snapped view's position indexes into data.items.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val snapView = helper.findSnapView(manager)
                val position = manager.getPosition(snapView!!)
                val item = data.items!![position]
                sheet.bindBottomSheetItem(item, binding)
            }

        }
    }
}
