/*
 * Tells DiffUtil how a QuikFilter list changed. Item identity comes from QuikFilter equality, and
 * content sameness comes only from the selection flag. A changed flag is reported as a Bundle
 * payload for partial rebinding, and a null list counts as empty.
 */
package com.seltafen.zenvovio.diffutil

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.seltafen.zenvovio.model.QuikFilter

/**
 * The new list comes first in the constructor, before the old one.
 */
class QuikFilterDiffCallback(
    private val newList: ArrayList<QuikFilter>?,
    private val oldList: ArrayList<QuikFilter>?
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList?.size ?: 0
    override fun getNewListSize(): Int = newList?.size ?: 0

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return newList!![newPosition] == oldList!![oldPosition]
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val old: Boolean = oldList!![oldPosition].isSelected
        val new: Boolean = newList!![newPosition].isSelected

        return old == new
    }

    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        val old: QuikFilter = oldList!![oldPosition]
        val new: QuikFilter = newList!![newPosition]

        val diff = Bundle()

        if (old.isSelected != new.isSelected)
            diff.putBoolean("selected", new.isSelected)

        // An empty bundle means no tracked field changed, so null is returned and RecyclerView
        // does a full rebind.
        return if (diff.size() == 0) null else diff
    }
}
