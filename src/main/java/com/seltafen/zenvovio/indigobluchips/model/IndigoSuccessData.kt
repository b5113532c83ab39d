/*
 * Groups an IndigoHeaderData, read from the header key, with Steps and an Action; each is null
 * when its key is absent.
 */
package com.seltafen.zenvovio.indigobluchips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IndigoSuccessData(
    @SerializedName("header") val indigoHeader: IndigoHeaderData?,
    @SerializedName("steps") val steps: Steps?,
    @SerializedName("action") val action: Action?
) : Serializable
