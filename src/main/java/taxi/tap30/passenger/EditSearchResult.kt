/*
 * Serializable wrapper around a single domain Place value.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep

import java.io.Serializable

import taxi.tap30.passenger.domain.entity.Place

@Keep
data class EditSearchResult(
        val place: Place
) : Serializable
