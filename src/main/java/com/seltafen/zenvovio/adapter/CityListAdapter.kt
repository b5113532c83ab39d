/*
 * Shows a list of cities with a letter header on the first row of each section, supports
 * fast-scroll jumps to those sections, and filters the list by name. The shown list, cities, is
 * replaced by the filter and by clearFilter, while allCities keeps the full starting list that
 * every search runs over. getSections must run before rows can show headers or
 * getPositionForSection is called, because it fills sectionPositions. Taps on a row's primary text
 * reach cityClickListener with the city from the list currently shown.
 */
package com.seltafen.zenvovio.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.SectionIndexer
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.City
import com.renlato.R
import com.renlato.databinding.PrimarySecondaryTextBinding
import java.util.Locale

class CityListAdapter(
    private var cities: ArrayList<City?>?
) : RecyclerView.Adapter<CityListAdapter.CityViewHolder>(), SectionIndexer, Filterable {
    /**
     * Copied once at construction, so filtering never changes it; a null list gives an empty copy.
     */
    private val allCities = ArrayList<City?>(cities ?: listOf())
    /**
     * Start positions of each section, in the same order as the array from getSections; null until
     * that method has run.
     */
    private var sectionPositions: ArrayList<Int>? = null
    var cityClickListener: OnCityClickListener? = null
    private var filtering = false

    /**
     * Walks the shown list in order and opens a section the first time a first letter appears; a
     * letter seen earlier does not open a new one. Cities before the first name starting with A
     * all go under one "#" section, so "1st Ave", "Aachen", "Berlin" give "#", "A", "B" at
     * positions 0, 1, 2. Every city and its name must be non-null and non-empty here.
     */
    override fun getSections(): Array<String> {
        val sections = ArrayList<String>(26)
        sectionPositions = ArrayList(26)
        // With no list, a single empty section is returned and sectionPositions stays empty.
        if (cities == null) return arrayOf("")
        var i = 0
        var allNumeric = true
        for (city in cities!!) {
            val firstChar = city?.cityName!![0].toString().uppercase(Locale.getDefault())
            if ("A".startsWith(firstChar, true)) {
                allNumeric = false
            }
            if (allNumeric && !sections.contains("#")) {
                sections.add("#")
                sectionPositions!!.add(i)
            } else if (!sections.contains(firstChar) && !allNumeric) {
                sections.add(firstChar)
                sectionPositions!!.add(i)
            }
            i++
        }
        return sections.toTypedArray()
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // The index must be below the number of sections returned by the last getSections call.
        return sectionPositions!![sectionIndex]
    }

    // Every position maps to the first section
    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return cities?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding: PrimarySecondaryTextBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.city_item_view,
                null,
                false
            )
        return CityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        bindCityItem(holder, position)
    }

    private fun bindCityItem(holder: CityViewHolder, position: Int) {
        val city = cities?.get(position) ?: return
        // Rows are left untouched until getSections has filled sectionPositions. The header shows
        // only on a section's first row and never while a filter is applied. For the "#" section,
        // the header shows that city's own first character, not "#".
        if (sectionPositions != null) {
            holder.binding.primaryText.text = city.cityName
            if (sectionPositions!!.contains(position) && !filtering) {
                val textView = holder.binding.secondaryText
                textView.text = city.cityName?.get(0).toString().uppercase(Locale.US)
                textView.visibility = View.VISIBLE
                textView.setBackgroundColor(Color.WHITE)
            } else {
                holder.binding.secondaryText.visibility = View.GONE
            }
        }
    }

    /**
     * Clears any filtering done previously and reinitializes the adapter.
     */
    fun clearFilter() {
        cities = ArrayList()
        cities?.addAll(allCities)
        filtering = false
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()
                val filteredCities = ArrayList<City?>()
                val str = constraint.toString()
                // Matching is a case-insensitive substring search with spaces removed on both
                // sides, run over allCities so that each query starts from the full list; "new
                // york" matches "Newyork". An empty query matches every named city but still
                // counts as filtering, which hides the headers.
                for (city in allCities) {
                    if (city?.cityName != null) {
                        val containStr = city.cityName!!.lowercase(Locale.US).replace(" ", "")
                        var allContain = containStr.contains(
                            str.lowercase(Locale.US).replace(" ", "")
                        )
                        if (allContain) {
                            filteredCities.add(city)
                        }
                    }
                }
                results.count = filteredCities.size
                results.values = filteredCities
                return results
            }

            override fun publishResults(
                constraint: CharSequence,
                results: FilterResults?
            ) {
                // Null results restore the full list and turn headers back on.
                if (results?.values != null) {
                    cities = results.values as ArrayList<City?>
                    filtering = true
                } else {
                    cities = ArrayList()
                    cities?.addAll(allCities)
                    filtering = false
                }
                notifyDataSetChanged()
            }
        }
    }

    inner class CityViewHolder(val binding: PrimarySecondaryTextBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * To listen for user selection
         */
        override fun onClick(v: View) {
            // The position is looked up in the list currently shown, so a row in a filtered list
            // reports the filtered city.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION && cityClickListener != null) {
                cityClickListener!!.onCityClick(v, cities?.get(position))
            }
        }

        init {
            binding.primaryText.setOnClickListener(this)
        }
    }

    interface OnCityClickListener {
        fun onCityClick(view: View?, city: City?)
    }
}
