/*
 * Shows a list of cities in a RecyclerView, one row per city, with the city name as primary text
 * and an optional title beneath it. onBindViewHolder hands each row to bindCity, which styles the
 * name by whether the city has a country name. Taps on the primary text go through CityViewHolder.
 * It looks up the city at the holder's current position and calls the listener given to
 * setListener. A city with a country name goes to onCityClick, and anything else goes to
 * onEmptyCityClick.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.model.City
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.PrimarySecondaryTextBinding

class CityAdapter
    (private val cities: ArrayList<City>?) :
    RecyclerView.Adapter<CityAdapter.CityViewHolder>() {

    // Optional; while it is null, onClick returns before reading any position, so taps do nothing.
    private var listener: OnCityClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CityViewHolder {
        // The row is inflated without a parent and not attached, and RecyclerView attaches the
        // returned root itself.
        val binding =
            DataBindingUtil.inflate<PrimarySecondaryTextBinding>(
                LayoutInflater.from(parent.context),
                R.layout.city_item_view,
                null,
                false
            )
        return CityViewHolder(binding!!)
    }

    override fun onBindViewHolder(
        holder: CityViewHolder,
        position: Int,
    ) {
        bindCity(holder, position)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the adapter shows zero rows.
        return cities?.size ?: 0
    }

    private fun bindCity(
        holder: CityViewHolder,
        position: Int,
    ) {
        // A null list or a null entry skips every view update below, so the row keeps whatever a
        // previous bind set.
        val city = cities?.get(position)

        if (city != null) {
            holder.binding.primaryText.text = city.cityName
            // A row with no country name gets medium weight in blue_shade_7, and any other row
            // gets regular weight in gray_shade_16. onClick uses the same test to choose between
            // onEmptyCityClick and onCityClick.
            if (StringUtils.isNullOrEmpty(city.countryName)) {
                holder.binding.primaryText.setTypefaceStyle(FontUtils.Style.MEDIUM)
                holder.binding.primaryText.setTextColor(
                    holder.binding.primaryText.context.resources.getColor(
                        R.color.blue_shade_7
                    )
                )
            } else {
                holder.binding.primaryText.setTypefaceStyle(FontUtils.Style.REGULAR)
                holder.binding.primaryText.setTextColor(
                    holder.binding.primaryText.context.resources.getColor(
                        R.color.gray_shade_16
                    )
                )
            }
            // Both branches set visibility because holders are reused. Without a title,
            // secondaryText is GONE and the row shrinks to one line.
            if (StringUtils.isNullOrEmpty(city.title)) {
                holder.binding.secondaryText.visibility = View.GONE
            } else {
                holder.binding.secondaryText.text = city.title
                holder.binding.secondaryText.visibility = View.VISIBLE
            }
        }
    }

    fun setListener(listener: OnCityClickListener?) {
        this.listener = listener
    }

    inner class CityViewHolder(val binding: PrimarySecondaryTextBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.primaryText.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (listener == null) {
                return
            }
            // The position is read at tap time. If it is NO_POSITION, for example during a
            // removal, city stays null and the tap goes to onEmptyCityClick.
            val position = bindingAdapterPosition
            val cities = cities
            var city: City? = null
            if (position != RecyclerView.NO_POSITION && cities != null) city = cities[position]
            if (!StringUtils.isNullOrEmpty(city?.countryName)) {
                listener!!.onCityClick(view, city)
            } else {
                listener!!.onEmptyCityClick(view)
            }
        }
    }

    interface OnCityClickListener {
        fun onCityClick(
            v: View?,
            city: City?,
        )

        fun onEmptyCityClick(v: View?)
    }
}
