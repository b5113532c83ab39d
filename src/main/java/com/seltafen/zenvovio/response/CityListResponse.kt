/*
 * Parses the "data" object of a city list response into popularCities and allCities. loadCities
 * builds each list through parseCityArray, which parses each element with parseCity and regroups
 * the cities by country, and then sorts allCities by city name. A sort failure is sent as a
 * tracking event, and any other loading exception goes to handleException.
 */
package com.seltafen.zenvovio.response

import android.os.Build

import com.android.volley.VolleyError
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.model.City
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R

import java.util.Comparator

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CityListResponse : BaseResponse {
    var allCities = ArrayList<City>()
        private set
    var popularCities = ArrayList<City>()
        private set

    constructor(rawJson: JSONObject, requestTime: Long) : super(rawJson, requestTime) {
        try {
            loadCities()
        } catch (e: Exception) {
            handleException(e, null)
        }
    }

    private fun loadCities() {
        val json = rawJson
        if (json != null) {
            val data = json.optJSONObject("data")
            if (data != null) {
                popularCities = parseCityArray(data.optJSONArray("popular_cities"), false)
                allCities = parseCityArray(data.optJSONArray("all_cities"), true)
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Sorting by name breaks the country grouping, but only for allCities.
                        // From API level N, names are lowercased and null names go first, so
                        // "agra" sorts before "Bhopal".
                        allCities.sortWith(CaseInsensitiveCityComparator(nullsFirst(naturalOrder())))
                    } else {
                        // Below N, an ignore-case compareTo is used, and a null name on the left
                        // compares as equal to anything.
                        allCities.sortWith { city, city1 ->
                            city.cityName?.compareTo(city1.cityName
                                ?: "", true) ?: 0
                        }
                    }
                } catch (exception: Exception) {
                    // The tracked API error event carries the exception message, the SDK level and
                    // the user id.
                    val params = HashMap<String, String>()
                    params["Error Message"] = "SortingException: Parcel"
                    params["URL"] =
                        "Got exception in sorting the city array, ${exception.message}. On Device Build: ${Build.VERSION.SDK_INT} CId: ${SharedPref.getUserId()}"
                    TrackingUtils.Builder()
                        .setContext(ZenvoVio.getAppContext())
                        .track(ZenvoVio.getAppContext().getString(R.string.event_api_error), params)
                }

            }
        }
    }

    /**
     * code, id and name are required, and so are the country's id, name and currency; a missing
     * one throws JSONException. Missing coordinates become NaN.
     */
    @Throws(JSONException::class)
    private fun parseCity(jsonObject: JSONObject): City {
        val countryObject = jsonObject.getJSONObject("country")
        val city = City()
        city.cityCode = jsonObject.getString("code")
        city.cityId = jsonObject.getString("id")
        city.cityName = jsonObject.getString("name")
        city.latitude = jsonObject.optDouble("latitude")
        city.longitude = jsonObject.optDouble("longitude")
        city.countryId = countryObject.getString("id")
        city.countryName = countryObject.getString("name")
        city.countryCurrency = countryObject.getString("currency")
        return city
    }

    private fun parseCityArray(
        cityArray: JSONArray?,
        isAllCityList: Boolean
    ): ArrayList<City> {
        val cities: ArrayList<City> = ArrayList()
        if (cityArray != null) {
            // LinkedHashMap keeps countries in the order they first appear, and only the first
            // city of each country gets its title. Example: A(India), B(UAE), C(India) gives A, C,
            // B, with titles set on A and B.
            val titles = LinkedHashMap<String, MutableList<City>>()
            val count = cityArray.length()
            for (i in 0 until count) {
                // A malformed element, or a city whose countryName is null, is dropped without
                // notice.
                try {
                    val jsonObject = cityArray.getJSONObject(i)
                    val city = parseCity(jsonObject)
                    val title = city.countryName
                    if (title != null) {
                        if (titles.containsKey(title)) {
                            titles[title]?.add(city)
                        } else {
                            city.title = title
                            titles[title] =
                                mutableListOf(city)
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            for ((_, countryCities) in titles) {
                cities.addAll(countryCities)
            }
        }
        return cities
    }

    /**
     * Lowercases both names and passes them to the wrapped comparator, which therefore decides
     * where null names go.
     */
    class CaseInsensitiveCityComparator(private val comparator: Comparator<String?>) :
        Comparator<City> {
        override fun compare(o1: City, o2: City): Int {
            val s1 = o1.cityName?.lowercase()
            val s2 = o2.cityName?.lowercase()
            return comparator.compare(s1, s2)
        }
    }

    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)
}
