/*
 * Turns a throwable into the message of its error() result, or null.
 */
package app.util

import app.api.ErrorParser

object ErrorMessageParser : ErrorParser {

    override fun parse(throwable: Throwable): String? {

        return throwable.error()?.message
    }
}
