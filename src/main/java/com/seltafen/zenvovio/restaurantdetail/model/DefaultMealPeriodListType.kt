/*
 * Gson type token that carries the generic type ArrayList<MealPeriod> for parsing the default meal
 * list JSON.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.seltafen.zenvovio.model.MealPeriod
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class DefaultMealPeriodListType internal constructor() : TypeToken<ArrayList<MealPeriod>>()
