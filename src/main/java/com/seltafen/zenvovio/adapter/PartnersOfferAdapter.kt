/*
 * Supplies rows for an ArrayAdapter-based widget from its own PartnersOffer list instead of
 * ArrayAdapter's storage. getView and getDropDownView both build the same row, with the partner
 * name and a Glide-loaded image. getCount reads the private list, so updateData only has to swap
 * the list and notify.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.seltafen.zenvovio.model.PartnersOffer
import com.bumptech.glide.Glide
import com.renlato.R

/**
 * The super call gets 0 as the text view id and no objects. Row contents come only from
 * getRowView, and the count comes only from getCount.
 */
class PartnersOfferAdapter(context: Context, private var layoutResId: Int, private var items: ArrayList<PartnersOffer>?)
    : ArrayAdapter<PartnersOffer?>(context, layoutResId, 0) {
    private val inflater = LayoutInflater.from(context)
    /**
     * A new row is inflated from layoutResId on each call, and convertView is not used. The layout
     * must contain textPartnerName and partner_image, or the !! throws.
     */
    private fun getRowView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = inflater.inflate(layoutResId, parent, false)
        val textName = rowView.findViewById<TextView>(R.id.textPartnerName)!!
        val image = rowView.findViewById<ImageView>(R.id.partner_image)!!
        val model = items?.get(position)
        textName.text = model?.name
        // A null or empty image URL hides the image instead of showing the placeholder.
        if (model?.image.isNullOrEmpty()) {
            image.visibility=View.GONE
        } else {
            image.visibility=View.VISIBLE
            Glide.with(context).load(model?.image).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).centerCrop().into(image)
        }

        return rowView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getRowView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getRowView(position, convertView, parent)
    }

    override fun setDropDownViewResource(resid: Int) {
        super.setDropDownViewResource(resid)
        // Both the closed view and the drop-down view use layoutResId, so this changes the layout
        // of both.
        layoutResId = resid
    }

    override fun getCount(): Int {
        return items?.size?:0
    }

    /**
     * The list is stored as passed, not copied, so later changes to it show up on the next redraw.
     */
    fun updateData(newData: ArrayList<PartnersOffer>) {
        items = newData
        notifyDataSetChanged()
    }
}
