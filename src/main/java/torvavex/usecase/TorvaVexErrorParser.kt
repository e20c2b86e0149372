/*
 * Converts any throwable into a thrown ErrorException. The server error code picks the matching
 * ErrorContent. GeneralErrorContent is used when the code has no match or no server error is
 * found.
 */
package torvavex.usecase

import app.common.ApiErrorParser
import app.error2.ErrorException

class TorvaVexErrorParser(
    private val serverExceptionParser: ApiErrorParser,
) {
    fun parse(throwable: Throwable) : Nothing{
        // With no server error there is no message either, so null is passed.
        val serverError = serverExceptionParser.execute(throwable) ?: throw ErrorException(app.error2.ErrorContent.GeneralErrorContent, null)
        val errorContent = app.error2.ErrorContent.values().find { it.serverErrorCode == serverError.code }
        throw if (errorContent != null) {
            ErrorException(errorContent, serverError.message)
        } else {
            ErrorException(app.error2.ErrorContent.GeneralErrorContent, serverError.message)
        }
    }
}
