/*
 * Feeds an ExpandableListView with filter groups: each header string in the list is a group, and
 * the map entry under that same string supplies the group's Filter children. Group rows show the
 * uppercased header and a count of selected children. Child rows show a label with a select or
 * unselect icon. Both kinds of row reuse inflated views through holders stored in the view tag.
 * The adapter only reads the Filter objects, so after their isSelected flags change elsewhere the
 * list must be redrawn to refresh the icons and counts.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.seltafen.zenvovio.model.Filter
import com.seltafen.zenvovio.view.TypefacedTextView
import com.renlato.R
import java.util.Locale

/**
 * Every string in mHeaderList must be a key of mData, because the lookups below use !! and throw a
 * NullPointerException for a header with no entry.
 */
class FilterAdapter(private val mHeaderList: List<String>, private val mData: Map<String,
        List<Filter>>) : BaseExpandableListAdapter() {
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return mData[mHeaderList[groupPosition]]!![childPosition]
    }

    /**
     * Child ids are only unique within their group, which is acceptable here because hasStableIds
     * returns false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean,
        convertView: View?, parent: ViewGroup
    ): View {
        var convertView = convertView
        val holder: ChildViewHolder
        if (convertView == null) {
            val inflater = parent.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.filter_child, null)
            holder = ChildViewHolder()
            holder.label = convertView.findViewById<View>(R.id.childText) as TypefacedTextView
            convertView.tag = holder
        } else {
            // This cast assumes the recycled view was inflated by this method and therefore
            // carries a ChildViewHolder tag.
            holder = convertView.tag as ChildViewHolder
        }
        val row = mData[mHeaderList[groupPosition]]!![childPosition]
        holder.label!!.text = row.label
        // Both branches set the icon, so a recycled row never keeps the previous child's selection
        // state.
        if (row.isSelected) {
            holder.label!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.select, 0, 0, 0)
        } else {
            holder.label!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unselect, 0, 0, 0)
        }
        return convertView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return mData[mHeaderList[groupPosition]]!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return mHeaderList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return mHeaderList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, convertView: View?,
        parent: ViewGroup
    ): View {
        var convertView = convertView
        val holder: GroupViewHolder
        if (convertView == null) {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.filter_header, null)
            holder = GroupViewHolder()
            holder.headerText = convertView.findViewById<View>(R.id.header_text) as TypefacedTextView
            holder.countText = convertView.findViewById<View>(R.id.header_count) as TypefacedTextView
            convertView.tag = holder
        } else {
            holder = convertView.tag as GroupViewHolder
        }
        holder.headerText!!.text = mHeaderList[groupPosition].uppercase(Locale.getDefault())
        val children = mData[mHeaderList[groupPosition]]
        var count = 0
        // Counts the selected children of this group. For example, two of five selected gives "2
        // Selected", and with none selected the text is cleared rather than showing "0 Selected".
        for (i in children!!.indices) {
            if (children[i].isSelected) {
                count++
            }
        }
        holder.countText!!.text = if (count > 0) "$count Selected" else ""
        return convertView!!
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Returns null for a key that is not in the map, unlike the positional lookups above, which
     * throw.
     */
    fun getChildList(key: String): List<Filter>? {
        return mData[key]
    }

    inner class GroupViewHolder {
        var headerText: TypefacedTextView? = null
        var countText: TypefacedTextView? = null
    }

    inner class ChildViewHolder {
        var label: TypefacedTextView? = null
    }
}
