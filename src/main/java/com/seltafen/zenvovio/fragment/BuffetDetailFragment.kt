/*
 * Shows one buffet's details on a screen entered through a container-transform shared-element
 * transition. onCreate sets up the transition, and onCreateView fills the meal-type icon, the
 * title and the HTML inclusion text from the serialized buffet and title in the arguments.
 * onViewCreated then gives the root view focus so the hardware back key pops the back stack, the
 * same as the back button.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.seltafen.zenvovio.model.Buffet
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.BuffetDetailBinding
import com.google.android.material.transition.MaterialContainerTransform

class BuffetDetailFragment : Fragment() {
    private lateinit var binding: BuffetDetailBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val materialMotion = MaterialContainerTransform()
        materialMotion.setDrawingViewId(R.id.buffet_frame)
        materialMotion.setDuration(400)
        // A scrim color of 0 is transparent, so nothing dims the screen behind the growing
        // container.
        materialMotion.setScrimColor(0)
        sharedElementEnterTransition = materialMotion


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BuffetDetailBinding.inflate(inflater)
        // Without a "buffet" argument the views keep their layout defaults and only the back
        // button is wired.
        if (arguments != null && requireArguments().containsKey("buffet")) {
            val buffet = requireArguments().getSerializable("buffet") as Buffet

            val name = requireArguments().getString("title","")

            // The meal type is matched case-insensitively, so "VEG" shows the veg icon; an empty
            // or unknown value hides the image.
            if (StringUtils.isEmpty(buffet.meal_type)) {
                binding.image.visibility = View.GONE
            } else if (buffet.meal_type.equals(STRING_VEG, ignoreCase = true)) {
                binding.image.setImageResource(R.drawable.veg_icon)
            } else if (buffet.meal_type.equals(STRING_NON_VEG, ignoreCase = true)) {
                binding.image.setImageResource(R.drawable.non_veg_icon)
            } else {
                binding.image.visibility = View.GONE
            }

            binding.titleText.text=name
            binding.inclusionText.text= Html.fromHtml(buffet.inclusion)
        }

        binding.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackKeyListener()
    }

    private fun setupBackKeyListener() {
        // The root must be focusable and hold focus, or its key listener would never receive key
        // events.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
              // Both the down and up events of the back key are consumed, but the stack is popped
              // only on ACTION_UP, so one press pops once.
              if (event.action == KeyEvent.ACTION_UP) parentFragmentManager.popBackStack()
               return@setOnKeyListener true
            }
            false
        }
    }

    companion object {
        private const val STRING_VEG = "veg"
        private const val STRING_NON_VEG = "non-veg"
    }

}
