/*
 * Response holder whose single nullable result field is matched by name.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep

@Keep
data class GetSearchResponse(
    val result: SearchResultNto?,
)
