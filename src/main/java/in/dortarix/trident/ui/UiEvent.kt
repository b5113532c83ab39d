/*
 * Defines a closed set of UI events; because the interface is sealed, a when over UiEvent can
 * cover every case without an else branch.
 */
package `in`.dortarix.trident.ui

import androidx.annotation.Keep
import `in`.dortarix.trident.core.ChallengeResponseParameters

@Keep
sealed interface UiEvent {
    @Keep
    data class UpdateAcsHTML(val acsHTML: String) : UiEvent

    @Keep
    object OnChallengeCompleted : UiEvent

    @Keep
    data class UpdateAcsHTMLRefresh(val acsHTMLRefresh: String) : UiEvent

    @Keep
    data class UpdateLoading(val isLoading: Boolean) : UiEvent

    @Keep
    data class UpdateCRes(val cRes: ChallengeResponseParameters) : UiEvent
}
