/*
 * Holds the challenge screen state as LiveData fed by events from the shared challenge repository,
 * and passes user actions back to that repository. Construction reads the customization,
 * repository and tracker from CoreState and registers onEvent as the repository's loader listener,
 * so events start arriving as soon as the instance exists. Each event is applied on the main
 * thread. The latest CRes also seeds the whitelisting answer that submitChallenge sends with every
 * subsequent request.
 */
package `in`.dortarix.trident.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.dortarix.trident.core.AcsUiType
import `in`.dortarix.trident.core.ChallengeResponseParameters
import `in`.dortarix.trident.core.CoreState
import `in`.dortarix.trident.customization.UiCustomization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CancelViewModel : ViewModel() {

    val uiCustomization = CoreState.instance.uiCustomization
    /**
     * A fresh UiCustomization, passed alongside the configured one as the default values.
     */
    val defaultUiCustomization: UiCustomization = UiCustomization()

    private val repository = CoreState.instance.challengeRepository
    val analytics = CoreState.instance.tracker

    private val _cRes = MutableLiveData<ChallengeResponseParameters?>(null)
    val cRes: LiveData<ChallengeResponseParameters?> = _cRes

    private val _resendFlag = MutableLiveData(false)
    val resendFlag: LiveData<Boolean> = _resendFlag

    private val _submitting = MutableLiveData(false)
    val submitting: LiveData<Boolean> = _submitting

    private val _acsHtml = MutableLiveData<String?>(null)
    val acsHtml: LiveData<String?> = _acsHtml

    private val _acsHtmlRefresh = MutableLiveData<String?>(null)
    val acsHtmlRefresh: LiveData<String?> = _acsHtmlRefresh

    /**
     * Null until the user answers or a CRes carrying whitelisting text arrives; after that it is
     * "Y" or "N".
     */
    private var whitelistingFlag: String? = null

    private val _addInfoShown = MutableLiveData(false)
    val addInfoShown: LiveData<Boolean> = _addInfoShown

    private val _completed = MutableLiveData(false)
    val completed: LiveData<Boolean> = _completed

    /**
     * Starts true, so the screen shows loading until hideLoading or an UpdateLoading event clears
     * it.
     */
    private val _loading = MutableLiveData(true)
    val loading: LiveData<Boolean> = _loading

    init {
        repository.setLoaderListener(::onEvent)
    }

    fun hideLoading() {
        _loading.value = false
    }

    fun resumeChallenge() {
        repository.startChallenge()
    }

    fun setWhitelistingFromBoolean(value: Boolean) {
        whitelistingFlag = if (value) "Y" else "N"
    }

    fun abortChallenge() {
        repository.resetChallenge()
    }

    fun showSubmitting() {
        _submitting.value = true
    }

    fun setResendFlag(value: Boolean) {
        _resendFlag.value = value
    }

    fun showAddInfo() {
        // Does nothing when there is no CRes yet or when the CRes has no additional info.
        if (cRes.value?.challengeAddInfo != null) {
            _addInfoShown.value = true
        }
    }


    /**
     * whitelistingFlag can still be null here if no CRes carried whitelisting text and no answer
     * was set.
     */
    fun submitChallenge(
        selectedItemName: String,
        acsUiType: AcsUiType,
        oobContinue: Boolean? = null,
        loading: Boolean = true,
    ) {
        // The handler takes the OOB continue flag, the whitelisting entry and the loading flag in this order.
        repository.subsequentCReq(selectedItemName, acsUiType, oobContinue, whitelistingFlag, loading)
    }

    private fun onEvent(event: UiEvent) {
        // LiveData.value may only be set on the main thread, and the listener may be called from
        // another thread; launching in viewModelScope also drops events once the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.Main) {
            when (event) {
                UiEvent.OnChallengeCompleted -> {
                    _completed.value = true
                }

                is UiEvent.UpdateAcsHTML -> {
                    _acsHtml.value = event.acsHTML
                }

                is UiEvent.UpdateAcsHTMLRefresh -> {
                    _acsHtmlRefresh.value = event.acsHTMLRefresh
                }

                is UiEvent.UpdateLoading -> {
                    _loading.value = event.isLoading
                }

                is UiEvent.UpdateCRes -> {
                    _cRes.value = event.cRes

                    // If the CRes carries whitelisting info and no local decision was made yet,
                    // default to "N".
                    if (event.cRes.whitelistingInfoText != null && whitelistingFlag == null) {
                        whitelistingFlag = "N"
                    }
                }
            }
        }
    }
}
