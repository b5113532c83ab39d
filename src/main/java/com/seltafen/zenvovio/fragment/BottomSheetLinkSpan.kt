/*
 * A clickable span that, when tapped, opens a CommonDialogBottomSheet for its BottomSheetData
 * inside the given NewReferralFragment's child fragment manager.
 */
package com.seltafen.zenvovio.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.view.CommonDialogBottomSheet

class BottomSheetLinkSpan(
    val data: BottomSheetData,
    val fragment: NewReferralFragment
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val bundle = Bundle()
        bundle.putSerializable("bottom_sheet_data", data)
        bundle.putInt("type", 23)
        CommonDialogBottomSheet.newInstance(bundle).show(fragment.childFragmentManager, null)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Calling super first applies the default link paint; the underline and white colour then
        // override it.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = Color.WHITE
    }

}
