/*
 * Gson type token for ArrayList<MealPeriod>, used to parse the stored meal period list JSON.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.seltafen.zenvovio.model.MealPeriod
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class MealPeriodListType internal constructor() : TypeToken<ArrayList<MealPeriod>>()
