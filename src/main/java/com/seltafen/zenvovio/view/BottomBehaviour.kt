/*
 * Slides a FrameLayout in a CoordinatorLayout out through the bottom while an AppBarLayout sibling
 * still shows any part below the parent's top edge, and back once the bar has scrolled fully above
 * it. CoordinatorLayout links the two through layoutDependsOn and calls onDependentViewChanged
 * each time the bar moves, which measures the bar and starts a 200 ms translation.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.coordinatorlayout.widget.ViewGroupUtils
import com.google.android.material.appbar.AppBarLayout

class BottomBehaviour : CoordinatorLayout.Behavior<FrameLayout> {

    /**
     * Made on first use in updateVisibility and reused on every later call, so app bar movement
     * allocates no new Rect.
     */
    private var bounds: Rect? = null

    constructor() : super()

    /**
     * CoordinatorLayout needs this two-argument constructor to create a behavior named in a layout
     * attribute.
     */
    constructor(context: Context?, attribute: AttributeSet?) : super(context, attribute)

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: FrameLayout, dependency: View
    ): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: FrameLayout, dependency: View
    ): Boolean {
        if (dependency is AppBarLayout) {
            return updateVisibility(parent, dependency, child)
        }
        return false
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: FrameLayout,
        layoutDirection: Int
    ): Boolean {
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    private fun updateVisibility(
        parent: CoordinatorLayout,
        dependency: AppBarLayout,
        child: FrameLayout
    ): Boolean {

        val bounds = bounds ?: Rect().also { bounds = it }
        // Fills bounds with the bar's rectangle in the parent's coordinates; a 168 px bar scrolled
        // up by 200 px gives bottom -32, so the child is shown.
        ViewGroupUtils.getDescendantRect(parent, dependency, bounds)
        // Hide the child while any part of the app bar is still on screen
        if (bounds.bottom > 0) {
            hideLayout(child)
        } else {
            showLayout(child)
        }
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true

    }


    private fun hideLayout(child: FrameLayout) {
        child.clearAnimation()
        // Moving down by its own height puts the child just below its laid-out position; starting
        // a new translationY animation replaces any one still running.
        child.animate().translationY(child.height.toFloat()).setDuration(200)
    }

    private fun showLayout(child: FrameLayout) {
        child.clearAnimation()
        child.animate().translationY(0f).setDuration(200)

    }


}
