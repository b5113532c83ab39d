/*
 * A LinearLayout that, from every constructor, inflates the main loader layout into itself,
 * shrinks the second and third images to 70% and sets the first text to black.
 */
package com.seltafen.zenvovio.view

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.renlato.databinding.MainLoaderBinding

class AppLoaderAnimation : LinearLayout {
    var animatorSet : AnimatorSet?=null
    private var binding: MainLoaderBinding?=null

    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setupViews()
    }

    private fun setupViews() {
        binding = MainLoaderBinding.inflate(LayoutInflater.from(context))
        // The root is inflated without a parent, so its layout params come only from this call:
        // full width and wrap-content height.
        addView(binding!!.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding!!.secondImage.scaleX = 0.7f
        binding!!.secondImage.scaleY = 0.7f
        binding!!.thirdImage.scaleX = 0.7f
        binding!!.thirdImage.scaleY = 0.7f

        binding!!.firstText.setTextColor(Color.BLACK)
    }


}
