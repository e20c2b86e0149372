/*
 * Turns a Throwable into a message for the user. Unknown-host errors and timeouts map straight to
 * fixed connection-error strings. Any other throwable goes through the error extension, with
 * fallbacks for an empty message or a null result.
 */
package app.error

import android.content.Context
import app.api.ThrowableErrorParser
import app.util.error
import taxi.tapsi.passenger.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class ErrorMessageParser(private val context: Context) : ThrowableErrorParser {

    override fun parse(throwable: Throwable): String = when {
        throwable is UnknownHostException -> context.getString(R.string.internet_connection_error)
        throwable is TimeoutException || throwable is SocketTimeoutException -> context.resources.getString(R.string.errorparser_internetconnectionerror)
        else -> throwable.error {
            context.resources.getString(R.string.server_error_formatted, it)
        }?.let { error ->
            if (!error.message.isNullOrEmpty()) {
                error.message!!
            } else {
                context.resources.getString(R.string.errorparser_serveronknownerror)
            }
        } ?: context.resources.getString(R.string.errorparser_internetconnectionerror)

    }

}
