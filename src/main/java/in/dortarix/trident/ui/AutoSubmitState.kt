package `in`.dortarix.trident.ui

/**
 * The stages the OTP sheet shows: waiting for the OTP, filling it in before an automatic submit,
 * no OTP read, automatic submit stopped, OTP typed by hand, and the OTP being submitted.
 */
enum class AutoSubmitState {
    FETCHING,
    POPULATING,
    FETCH_FAIL,
    STOP_AUTO_SUBMIT,
    ENTER_OTP_MANUAL,
    SUBMITTING,
}
