/*
 * Draws a floating header over the rows for the section that the first visible row belongs to. The
 * callback supplies all section knowledge: which positions are headers, which header a row belongs
 * to, its layout and how to bind it. One header view is kept, bound again, measured to the list's
 * width and drawn through a translated canvas. When the next header row reaches it, the floating
 * header is shifted up by the overlap.
 */
package com.seltafen.zenvovio.view.itemdecoraters

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section the top row belongs to drawn at the top of the list; the next
 * section's header pushes it up as it arrives.
 */
class SectionHeaderDecoration(private val callback: SectionCallback) : RecyclerView.ItemDecoration() {

    /**
     * A single cached view, inflated again only when the section's layout id changes.
     */
    private var header: View? = null
    private var headerLayout = 0

    interface SectionCallback {
        fun isSectionHeader(position: Int): Boolean

        fun getSectionLayout(position: Int): Int

        fun bindSectionHeader(view: View?, headerPosition: Int)

        fun findSectionPosition(position: Int): Int
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // An empty list draws no header.
        val top = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(top)
        if (position == RecyclerView.NO_POSITION) return
        val section = callback.findSectionPosition(position)
        // A negative section position means the top row has no header.
        if (section < 0) return
        val layout = callback.getSectionLayout(section)
        if (header == null || headerLayout != layout) {
            header = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            headerLayout = layout
        }
        val view = header!!
        callback.bindSectionHeader(view, section)
        // The width is exactly the list's width. The height comes from the header's layout params,
        // or wraps its content when it has none.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED), 0,
                view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // The view is laid out at the origin; where it appears on screen comes only from the
        // canvas translation below.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        var offset = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            // Finds a visible header row, other than the top row, whose top lies inside the
            // floating header. For example, a header 120 px tall with the next header's top at 80
            // gives an offset of -40, drawing the floating header 40 px higher.
            if (childPosition != position && childPosition != RecyclerView.NO_POSITION &&
                callback.isSectionHeader(childPosition) && child.top < view.measuredHeight && child.top > 0
            ) {
                offset = child.top - view.measuredHeight
                break
            }
        }
        // Saving and restoring the canvas keeps the translation from affecting later drawing.
        c.save()
        c.translate(0f, offset.toFloat())
        view.draw(c)
        c.restore()
    }
}
