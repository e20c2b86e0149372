/*
 * Gson-mapped response holding one boolean read from the isFavoriteCandidate key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class IsFavoriteCandidateResponseDto(
    @SerializedName("isFavoriteCandidate") val isFavoriteCandidate: Boolean,
)
