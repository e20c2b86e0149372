package app.midera.request

import okhttp3.Request as b0_2

/**
 * Carries only the id and raw request, without match results or a deferred reply.
 */
data class MideraRequestHolder(
    val requestId: Int,
    val request: b0_2?,
)
