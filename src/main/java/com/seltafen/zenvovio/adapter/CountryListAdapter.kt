/*
 * Lists countries for picking one, with a fast-scroll section index and a search by name.
 * allCountries keeps the full list from construction, while countries holds what is shown. The
 * filter swaps in the matches and sets filtering, and resetCountries restores the full list.
 * getSections must run before getPositionForSection, because only getSections fills
 * sectionStartPositions. A tap stores the country on the hosting BaseActivity, returns it as the
 * SELECTED_COUNTRY result and goes back.
 */
package com.seltafen.zenvovio.adapter

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.SectionIndexer
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.model.Country
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.LabelBarrierBinding
import java.util.Locale

class CountryListAdapter(
    countries: ArrayList<Country>?,
    private val isDarkTheme: Boolean
) : RecyclerView.Adapter<CountryListAdapter.CountryViewHolder>(),
    SectionIndexer, Filterable {

    /**
     * The list on screen; filtering and reset replace it rather than change it in place.
     */
    private var countries: ArrayList<Country>? = countries
    private var sectionStartPositions: ArrayList<Int>? = null
    /**
     * Captured on the first onCreateViewHolder from the parent's context. It stays null when that
     * context is not a BaseActivity, and then taps do nothing.
     */
    private var activity: BaseActivity? = null
    private val allCountries: ArrayList<Country> = ArrayList()
    /**
     * True while countries holds filter results; bindCountry hides the title text in that state.
     */
    private var filtering: Boolean = false

    init {
        countries?.let { allCountries.addAll(it) }
    }

    /**
     * Every country before the first name starting with A goes under "#". From then on, each new
     * uppercase first letter opens a section at its position. For example, "1st", "Aruba",
     * "Belize", "Benin" give sections #, A, B starting at 0, 1 and 2. If the first name starts
     * with A, no "#" appears. A null list returns one blank section and leaves the recorded
     * positions as they were.
     */
    override fun getSections(): Array<String>? {

        val titles = countries ?: return arrayOf("")

        // Place holder for char sections
        val sections: MutableList<String> = ArrayList(26)

        sectionStartPositions = ArrayList(26)

        var pos = 0
        var isAlphaContainsAtFirst = true
        for (country in titles) {
            val name = country.name
            val section = name[0].toString().uppercase(Locale.getDefault())
            if (section.equals("A", ignoreCase = true)) {
                isAlphaContainsAtFirst = false
            }
            if (isAlphaContainsAtFirst && !sections.contains("#")) {
                sections.add("#") // Add section
                sectionStartPositions?.add(pos) // Add section position
            } else if (!sections.contains(section) && !isAlphaContainsAtFirst) {
                sections.add(section) // Add section
                sectionStartPositions?.add(pos) // Add section position
            }
            pos += 1
        }

        return sections.toTypedArray()
    }

    /**
     * Bind data to the ViewHolder
     */
    fun bindCountry(holder: CountryViewHolder, position: Int) {

        val countryData = countries!![position]

        holder.mBinding.labelText.text = countryData.name

        holder.mBinding.iconImage.setImageResource(countryData.resId)

        // The title text shows only on the unfiltered list, and only when the country has a title.
        if (StringUtils.isEmpty(countryData.title) || filtering) {

            holder.mBinding.valueText.visibility = View.GONE
        } else {
            holder.mBinding.valueText.text = countryData.title
            holder.mBinding.valueText.visibility = View.VISIBLE
        }

        holder.mBinding.bottomDivider.setOnClickListener {

            onCountrySelected(countryData, it)
        }

        if (isDarkTheme) {
            holder.mBinding.valueText.setBackgroundColor(
                ContextCompat.getColor(
                    holder.mBinding.valueText.context,
                    R.color.gray_shade_111111
                )
            )
            holder.mBinding.valueText.setTextColor(
                ContextCompat.getColor(
                    holder.mBinding.valueText.context,
                    R.color.white
                )
            )

            holder.mBinding.labelText.setTextColor(
                ContextCompat.getColor(
                    holder.mBinding.labelText.context,
                    R.color.white
                )
            )
            holder.mBinding.topDivider.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    holder.mBinding.topDivider.context,
                    R.color.gray_shade_363636
                )
            )
        }
    }


    /**
     * Handling click on any country from the list
     */
    private fun onCountrySelected(countryData: Country, view: View) {

        // Stores the chosen country on the activity and sets it as the RESULT_OK intent before
        // going back, so the result is in place when the screen closes.
        activity?.let {

            it.country = countryData

            val intent = Intent()
            intent.putExtra("SELECTED_COUNTRY", countryData)
            activity?.setResult(Activity.RESULT_OK, intent)

            it.onBackPressed()

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {

        if (null == activity) {

            activity = if (parent.context is BaseActivity) {
                parent.context as BaseActivity
            } else {
                null
            }
        }

        return CountryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_country_drop,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return countries?.size ?: 0
    }


    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {

        bindCountry(holder, position)

    }



    /**
     * Reset data list
     */
    fun resetCountries() {
        countries = ArrayList()
        countries?.addAll(allCountries)
        filtering = false
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {

        return object : Filter() {
            /**
             * Match is a case-insensitive substring test with all spaces removed from both the
             * name and the search term, so "unitedst" matches "United States". Countries with a
             * null name are skipped. The search always scans allCountries, so each search starts
             * from the full list rather than the previous matches.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults? {
                val results = FilterResults()
                val filteredCountries = ArrayList<Country>()
                val searchTerm = constraint.toString()

                for (country: Country in allCountries) {

                    if (country.name != null) {

                        if (country.name.lowercase(Locale.getDefault()).replace(" ", "")
                                .contains(searchTerm.lowercase(Locale.getDefault()).replace(" ", ""))
                        ) {
                            filteredCountries.add(country)
                        }
                    }
                }

                results.count = filteredCountries.size
                results.values = filteredCountries
                return results
            }

            /**
             * A null result falls back to the full list and turns filtering off; otherwise the
             * matches become the shown list.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                if (results.values != null) {
                    countries = results.values as ArrayList<Country>?
                    filtering = true
                } else {
                    countries = ArrayList()
                    countries!!.addAll(allCountries)
                    filtering = false
                }
                notifyDataSetChanged()
            }
        }
    }


    override fun getPositionForSection(sectionIndex: Int): Int {

        // Requires getSections to have run first; sectionIndex indexes the start positions it
        // recorded.
        return sectionStartPositions!![sectionIndex]
    }

    override fun getSectionForPosition(position: Int): Int {
        // Always returns 0, so every position maps to the first section.
        return 0
    }

    class CountryViewHolder(val mBinding: LabelBarrierBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

    }
}
