package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName

/**
 * The data-sharing consent texts that the app config sends under "consent_data"
 * (AppConfigResponse → SharedPref.setConsentData); PrivacyPolicyScreen shows them on its consent card.
 */
class ConsentData(
    @SerializedName("title")
    var title: String?,

    @SerializedName("secondary_consent_text")
    var secondaryConsentText: String?,

    @SerializedName("what_we_share")
    var whatWeShare: Section?,

    @SerializedName("why_we_share")
    var whyWeShare: Section?
) {
    @SerializedName("withdraw_instruction")
    var withdrawInstruction: String? = null

    class Section(
        @SerializedName("title")
        var title: String?,

        @SerializedName("description")
        var description: String?
    )
}
