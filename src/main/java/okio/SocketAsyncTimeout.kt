/*
 * Lets an async timeout watchdog abort socket I/O: timedOut closes the socket so blocked calls
 * fail, and newTimeoutException reports a SocketTimeoutException carrying any cause.
 */
package okio

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketAsyncTimeout(
    private val socket: Socket
) : AsyncTimeout() {
    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            Okio.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e)
        } catch (e: AssertionError) {
            // Only the Android getsockname AssertionError is logged; any other assertion is
            // rethrown.
            if (Okio.isAndroidGetsocknameError(
                    e
                )) Okio.logger.log(
                Level.WARNING,
                "Failed to close timed out socket " + socket, e
            ) else throw e
        }
    }

    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe =
            SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }
}
