/*
 * Holds the state of an OTP challenge screen. The timer text, resend visibility, input lock,
 * auto-submit state, entered OTP and error message each sit in a private MutableLiveData that is
 * exposed read-only, and plain flags track resend and timer status. startTimer runs a one-second
 * CountDownTimer: its ticks post the remaining time, and its finish marks a resend as pending and
 * shows the resend control unless the auto-submit state is SUBMITTING. stopTimer, also called from
 * onCleared, cancels the countdown and drops it.
 */
package `in`.dortarix.trident.ui

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.dortarix.trident.R

class OtpViewModel : ViewModel() {
    val resendTimerText: LiveData<String>
        get() = timerTextLive
    private val timerTextLive: LiveData<String>
    private val timerTextMutable: MutableLiveData<String>
    val resendVisible: LiveData<Boolean?>
        get() = resendVisibleLive
    private val resendVisibleLive: LiveData<Boolean?>
    private val resendVisibleMutable: MutableLiveData<Boolean?>
    val submitting: LiveData<Boolean?>
        get() = submittingLive
    private val submittingLive: LiveData<Boolean?>
    private val submittingMutable: MutableLiveData<Boolean?>

    /**
     * A null lock value, as set at start, counts as not submitting.
     */
    fun isSubmitting(): Boolean = submittingMutable.value ?: false
    fun isResendPending() = resendPending
    fun isResendEnabled() = resendEnabled
    fun isTimerActive() = timerActive

    /**
     * A resend is possible once the challenge allows it and the timer has run out.
     */
    fun canResend() = resendEnabled && resendPending

    /**
     * At most one countdown is held; startTimer cancels the previous one and stopTimer sets this
     * to null, which the tick and finish callbacks check.
     */
    private var timer: CountDownTimer? = null

    private val otpStateMutable = MutableLiveData<AutoSubmitState>()
    val state: LiveData<AutoSubmitState>
        get() = otpStateLive
    private val otpStateLive: LiveData<AutoSubmitState>

    private val otpTextMutable = MutableLiveData<String>()
    val otpText: LiveData<String>
        get() = otpTextMutable

    private val errorMessageMutable = MutableLiveData<String?>(null)
    val errorMessage: LiveData<String?>
        get() = errorMessageLive
    private val errorMessageLive: LiveData<String?>

    private var resendPending = false
    private var timerActive = false
    private var resendEnabled = false

    fun setState(value: AutoSubmitState) {
        otpStateMutable.value = value
    }

    fun setOtp(otp: String) {
        otpTextMutable.value = otp
    }

    fun setErrorMessage(value: String) {
        errorMessageMutable.value = value
    }

    fun setInputLocked(locked: Boolean) {
        submittingMutable.value = locked
    }

    fun setResendVisible(visible: Boolean) {
        resendVisibleMutable.value = visible
    }

    fun setResendPending(pending: Boolean) {
        resendPending = pending
    }

    fun setActive(active: Boolean) {
        timerActive = active
    }

    fun setResendEnabled(enabled: Boolean) {
        resendEnabled = enabled
    }

    /**
     * timeout is in seconds. A positive value builds a new countdown that replaces the old one and
     * clears resendPending. With zero or less no timer is built, and any timer still held is
     * started again from its full length.
     */
    fun startTimer(context: Context, timeout: Long) {
        if (timeout > 0) {
            timer?.cancel()
            resendPending = false

            var timerFormat = "%1s:%2s"
            timer = object : CountDownTimer(timeout * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // For 75000 ms left, minute 1 gives "01" and tempSecond 15 gives "15"; for
                    // 5000 ms left, second becomes "05".
                    val minute = (millisUntilFinished / 1000) / 60
                    val minutes = "${if (minute < 10) "0" else ""}${minute}"
                    val tempSecond = (millisUntilFinished / 1000) % 60
                    val second = if (tempSecond < 10) "0$tempSecond" else tempSecond

                    if (timer != null && !isSubmitting()) {
                        timerTextMutable.postValue(
                            String.format(
                                context.getString(R.string.jp_resend_timer, minutes, second)
                            )
                        )
                        // Ticks while submitting reuse the last resend timer format
                        timerFormat = context.getString(R.string.jp_resend_timer)
                    } else if (isSubmitting())
                        timerTextMutable.postValue(String.format(timerFormat, minutes, second))
                }

                override fun onFinish() {
                    // While auto-submitting, the finish leaves resend not pending and the control
                    // hidden.
                    if (otpStateLive.value == AutoSubmitState.SUBMITTING) return

                    setResendPending(true)
                    // The resend control is shown only if a countdown is still held.
                    timer ?: return
                    resendVisibleMutable.postValue(true)
                }
            }
        }
        timer?.start()
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onCleared() {
        stopTimer()
        super.onCleared()
    }

    /**
     * The backing fields are declared without initializers, so they must be assigned here before
     * any getter reads them; this block runs after the property initializers above it.
     */
    init {
        otpStateLive = otpStateMutable
        submittingMutable = MutableLiveData(null)
        submittingLive = submittingMutable
        errorMessageLive = errorMessageMutable
        timerTextMutable = MutableLiveData("")
        timerTextLive = timerTextMutable
        resendVisibleMutable = MutableLiveData(null)
        resendVisibleLive = resendVisibleMutable
    }
}
