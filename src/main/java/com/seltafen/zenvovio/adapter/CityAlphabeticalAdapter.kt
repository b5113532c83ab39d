/*
 * Lists cities in the order given, marks each first-letter run with a letter header, and answers
 * section-index and filter queries. allCities keeps the full copy while cities holds what is
 * shown. The filter and resetFilter replace cities and redraw. Sections are rebuilt from the shown
 * list on each query, so they follow the current filter.
 */
package com.seltafen.zenvovio.adapter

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

/**
 * The city list of the manual city pick (SetNewLocationFragment): one row per city in the given
 * order, one section per first letter for the alphabet index of AlphabeticRecyclerView, and a name
 * filter for the search box. The letter shows above the first city of its section.
 */
class CityAlphabeticalAdapter(cities: ArrayList<City>?) :
    RecyclerView.Adapter<CityAlphabeticalAdapter.CityViewHolder>(), SectionIndexer, Filterable {

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter. A null
     * argument gives an empty list.
     */
    private val allCities: ArrayList<City> = ArrayList(cities ?: ArrayList())
    private var cities: ArrayList<City> = ArrayList(allCities)
    private var listener: OnCityClickListener? = null

    fun setOnCityClickListener(listener: OnCityClickListener?) {
        this.listener = listener
    }

    /**
     * Shows the whole list again after a search.
     */
    fun resetFilter() {
        cities = ArrayList(allCities)
        notifyDataSetChanged()
    }

    private fun sectionOf(city: City): String {
        // "paris" gives "P". A null or empty name gives an empty section, so such a city falls
        // under a blank header.
        return (city.cityName ?: "").take(1).uppercase(Locale.getDefault())
    }

    override fun getSections(): Array<String> {
        // Sections are listed in order of first appearance, not sorted. For Delhi, Agra, Dehradun
        // the result is [D, A], and Dehradun shares section D even though it is not next to Delhi.
        return cities.map { sectionOf(it) }.distinct().toTypedArray()
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // An index past the last section returns the top of the list.
        val section = sections.getOrNull(sectionIndex) ?: return 0
        return cities.indexOfFirst { sectionOf(it) == section }
    }

    override fun getSectionForPosition(position: Int): Int {
        // sections rebuilds the whole section list on every call.
        return sections.indexOf(sectionOf(cities[position]))
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Case and spaces are ignored on both sides, as in the country list.
                val term = (constraint ?: "").toString().lowercase(Locale.getDefault()).replace(" ", "")
                // The filter always starts from allCities, not the shown list. An empty term
                // matches every city, because contains("") is true.
                val filtered = ArrayList(allCities.filter {
                    (it.cityName ?: "").lowercase(Locale.getDefault()).replace(" ", "").contains(term)
                })
                val results = FilterResults()
                results.count = filtered.size
                results.values = filtered
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // publishResults runs on the main thread after performFiltering has run in the
                // background. The cast matches the ArrayList stored in values above.
                cities = results.values as ArrayList<City>
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding = DataBindingUtil.inflate<PrimarySecondaryTextBinding>(
            LayoutInflater.from(parent.context), R.layout.city_item_view, parent, false
        )
        return CityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = cities[position]
        holder.binding.primaryText.text = city.cityName
        val section = sectionOf(city)
        // The header shows when the letter differs from the row above. For Agra, Amritsar, Bhopal,
        // row 0 shows A, row 1 shows no header, and row 2 shows B.
        if (position == 0 || sectionOf(cities[position - 1]) != section) {
            holder.binding.secondaryText.text = section
            holder.binding.secondaryText.visibility = View.VISIBLE
        } else {
            holder.binding.secondaryText.visibility = View.GONE
        }
        // listener is read at tap time, so a listener set after binding still gets taps. While
        // none is set, taps are ignored.
        holder.binding.primaryText.setOnClickListener { listener?.onCityClick(it, city) }
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    class CityViewHolder(val binding: PrimarySecondaryTextBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnCityClickListener {
        fun onCityClick(view: View?, city: City?)
    }
}
