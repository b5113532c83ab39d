/*
 * Restyles a separate toolbar view as content scrolls. Past 20 px of scroll the toolbar becomes
 * solid white with elevation 4; otherwise it gets the gradient drawable and no elevation. Each
 * constructor registers a scroll-changed listener, and it does nothing until setToolBarView
 * supplies a toolbar.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import com.renlato.R

class CustomScrollView : ScrollView {
    private var toolBarView: View? = null

    constructor(context: Context?) : super(context) {
        addScrollListener()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        addScrollListener()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addScrollListener()
    }

    private fun addScrollListener() {
        // The view tree observer reports scroll changes anywhere in this view's tree, so the
        // toolbar is re-checked on those too.
        viewTreeObserver.addOnScrollChangedListener { updateToolbar(this) }
    }

    private fun updateToolbar(view: CustomScrollView) {
        val toolbarView = view.toolBarView ?: return

        // Exactly 20 px still counts as the top state; 21 px switches to white.
        if (view.scrollY > 20) {
            toolbarView.setBackgroundColor(Color.WHITE)
            ViewCompat.setElevation(toolbarView, 4f)
        } else {
            // The drawable and elevation are reapplied on every scroll event, not only when the
            // state changes.
            toolbarView.background = view.resources.getDrawable(
                R.drawable.toolbar_white_gradient
            )
            ViewCompat.setElevation(toolbarView, 0f)
        }
    }

    /**
     * The current scroll state is applied only at the next scroll event.
     */
    fun setToolBarView(toolBarView: View?) {
        this.toolBarView = toolBarView
    }
}
