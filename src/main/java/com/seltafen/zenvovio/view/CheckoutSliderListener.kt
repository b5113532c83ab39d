/*
 * Routes a Material slider's value changes to CommonDialogBottomSheet.updateCheckoutPoints. Along
 * with the slider event it passes the sheet binding, the points data, the title, the shared
 * mutable selected-index holder and the maximum value captured at construction.
 */
package com.seltafen.zenvovio.view

import androidx.annotation.NonNull
import com.seltafen.zenvovio.model.CheckoutPointsData
import com.renlato.databinding.PointsSummarySheetBinding
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import kotlin.jvm.internal.Ref

class CheckoutSliderListener(val binding: PointsSummarySheetBinding, val points : CheckoutPointsData, val title : String,
val selectedIndex: Ref.IntRef,
val maxValue : Float
) : BaseOnChangeListener<Any> {

    override fun onValueChange(@NonNull slider: Any, value: Float, fromUser: Boolean) {
        // The listener is typed on Any, so the event source is cast back to Slider here; a
        // non-Slider source throws ClassCastException.
        applyChange(slider as Slider, value, fromUser)
    }

    fun applyChange(@NonNull slider: Slider, value: Float, fromUser: Boolean) {
        CommonDialogBottomSheet.updateCheckoutPoints(binding,points,title,selectedIndex,maxValue,slider,value,fromUser)
    }
}
