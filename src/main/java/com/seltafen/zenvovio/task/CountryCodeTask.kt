/*
 * Reads the bundled countries.dat asset on the disk I/O executor and builds two views of the
 * countries: an ordered list with section titles, and a lookup from country code to the matching
 * countries. call only schedules the loading and returns null at once. The finished CountryDetails
 * is stored on the application object and then posted on the event bus, so listeners receive it
 * asynchronously.
 */
package com.seltafen.zenvovio.task

import android.content.Context
import android.util.SparseArray
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.model.Country
import com.seltafen.zenvovio.util.BusProvider
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.Callable

class CountryCodeTask(private val context: Context) : Callable<Void?> {

    private fun loadCountries(task: CountryCodeTask) {
        val countryDetails = CountryDetails().also {
            it.countriesByCode = SparseArray()
            // 233 is only the starting capacity; the list grows past it if needed.
            it.countries = ArrayList(233)
        }

        var inputStream: BufferedReader? = null
        try {

            inputStream = BufferedReader(
                InputStreamReader(
                    task.context.applicationContext.assets.open("countries.dat"),
                    "UTF-8"
                )
            )

            var line: String?
            var i = 0
            var lastChar = 0.toChar()
            while (true) {
                line = inputStream.readLine()
                if (line == null) break

                val country = Country(task.context, line, i)
                // Code 91 goes first under the Popular Countries title and 971 goes second; other
                // countries are appended, and a title is set only when the first character
                // changes. For example, Albania followed by Algeria gives the title A to Albania
                // alone.
                if (country.getCountryCode() == 91) {
                    country.title = "Popular Countries"
                    countryDetails.countries?.add(0, country)
                } else if (country.getCountryCode() == 971) {
                    countryDetails.countries?.add(1, country)
                } else if (lastChar == country.getName().get(0)) {
                    countryDetails.countries?.add(country);
                } else {
                    lastChar = country.getName().get(0)
                    country.title = (lastChar + "") .uppercase(Locale.getDefault())
                    countryDetails.countries?.add(country)
                }

                // Several countries can share one code, so each code maps to a list that is
                // created on first use.
                var list = countryDetails.countriesByCode.get(country.getCountryCode())
                if (list == null) {
                    list = ArrayList()
                    countryDetails.countriesByCode.put(country.getCountryCode(), list)
                }

                list.add(country)
                i++
            }
        } catch (ignored: IOException) {
        } finally {
            try {
                inputStream?.close()
            } catch (ignored: IOException) {
            }

        }

        (task.context.applicationContext as ZenvoVio)
            .setCountryDetails(countryDetails)

        BusProvider.bus.post(countryDetails)
    }

    override fun call(): Void? {
        (context.applicationContext as ZenvoVio)
            .getAppExecuters().diskIO().execute {
                loadCountries(this)
            }
        return null
    }

    class CountryDetails {
        lateinit var countries: ArrayList<Country>
        lateinit var countriesByCode: SparseArray<ArrayList<Country>>
    }
}
