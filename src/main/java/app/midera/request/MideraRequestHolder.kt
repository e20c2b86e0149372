/*
 * A lighter pairing of a request id with its OkHttp request, which may be null.
 */
package app.midera.request

import okhttp3.Request

data class MideraRequestHolder(
    val requestId: Int,
    val request: Request?,
)
