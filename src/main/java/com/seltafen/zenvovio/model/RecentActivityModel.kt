/*
 * Holds three non-null strings built in code, with no Gson key annotations.
 */
package com.seltafen.zenvovio.model

import java.io.Serializable

class RecentActivityModel(
        var title: String,
        var bookingId: String,
        var bookingText: String
) : Serializable
