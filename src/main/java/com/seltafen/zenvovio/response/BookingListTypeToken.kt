/*
 * Keeps the ArrayList<Booking> type so Gson can deserialize booking arrays despite erasure.
 */
package com.seltafen.zenvovio.response

import com.seltafen.zenvovio.model.Booking
import com.google.gson.reflect.TypeToken

class BookingListTypeToken: TypeToken<ArrayList<Booking>>()
