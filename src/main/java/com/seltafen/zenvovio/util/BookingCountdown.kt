/*
 * Drives a booking's arrival display from its dining date plus its diffHours offset: start() picks
 * one of three outcomes, and the callbacks carry the text to show. When arrival is further off
 * than the threshold, it reports the clock time once. At or past arrival, it reports the finish
 * text. In between, it runs a one-second CountDownTimer that reports mm:ss until it finishes.
 * Calling start() again, or stop(), cancels any running timer first.
 */
package com.seltafen.zenvovio.util

import android.os.CountDownTimer
import com.seltafen.zenvovio.home.statehandler.BookingStateHandler
import com.seltafen.zenvovio.model.Booking
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BookingCountdown(
    private val booking: Booking,
    private val thresholdMillis: Long = 10 * 60 * 1000L,
    private val finishText: String = "Started",
    private val timeFormatter: ((Long) -> String)? = null,
    private val onTick: (text: String, isTicking: Boolean) -> Unit,
    private val onFinish: (finalText: String) -> Unit
) {

    private var countDownTimer: CountDownTimer? = null
    private var isTicking = false

    fun start() {
        stop()

        val startTime = BookingStateHandler().parseDiningDateMillis(booking.dining_date)
        // Arrival is the parsed dining time shifted by diffHours hours; for example, diffHours 2
        // adds 7,200,000 ms.
        val arrivedAt = startTime + booking.diffHours * 60 * 60 * 1000L
        val remainingMillis = arrivedAt - System.currentTimeMillis()

        when {
            remainingMillis > thresholdMillis -> {
                val timeText = timeFormatter?.invoke(arrivedAt)
                    ?: SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(arrivedAt))
                onTick(timeText, false)
            }

            remainingMillis <= 0L -> {
                onFinish(finishText)
            }

            else -> {
                countDownTimer = TickingTimer(remainingMillis).start()
            }
        }
    }

    fun stop() {
        countDownTimer?.cancel()
        countDownTimer = null
        isTicking = false
    }

    private inner class TickingTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            isTicking = true
            val totalSeconds = millisUntilFinished / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            // Example: 125,000 ms left gives 125 seconds, or 2 minutes 5 seconds, shown as
            // "02:05"; minutes are not capped at 59.
            val timeText = String.format("%02d:%02d", minutes, seconds)
            onTick(timeText, true)
        }

        override fun onFinish() {
            isTicking = false
            onFinish(finishText)
        }
    }
}
