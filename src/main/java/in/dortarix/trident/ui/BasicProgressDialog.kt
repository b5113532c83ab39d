/*
 * Shows a ProgressDialog whose content is replaced in onCreate by an inflated custom layout.
 * Before that view is set as the dialog content, the layout's loader ImageView is given a rotation
 * animation loaded from resources.
 */
package `in`.dortarix.trident.ui

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import `in`.dortarix.trident.R

class BasicProgressDialog(context: Context) : ProgressDialog(context) {

    private fun startLoaderRotation(loader: ImageView) {
        val rotate = AnimationUtils.loadAnimation(context, R.anim.jp_rotate_icon)
        // A linear interpolator keeps the rotation speed constant instead of easing in at the
        // start and out at the end.
        rotate.interpolator = LinearInterpolator() // smooth motion
        loader.startAnimation(rotate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_3ds_dortarix, null)
        val loaderImage = view.findViewById<ImageView>(R.id.loader_image_view)

        startLoaderRotation(loaderImage)

        setContentView(view)
    }
}
