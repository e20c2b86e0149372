package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Only the pre-book tag passes a payload (its booking id); the id tells the tags apart.
 */
sealed class RideTagDto(
    @SerializedName("id") val id: String,
    @SerializedName("payload") val payload: RideTagPayloadDto? = null
) {
    class UnknownDto : RideTagDto(TagsDto.UNKNOWN.name, null)
    data class PrebookDto(val prebookId: String) : RideTagDto(TagsDto.PRE_BOOK.name, RideTagPayloadDto(prebookId))
    class AutomaticRetryDto : RideTagDto(TagsDto.AUTOMATIC_RETRY.name, null)
    class CalleVel : RideTagDto(TagsDto.FORWARD_DISPATCH.name, null)
    class UrgentDto(val rideId: String) : RideTagDto(TagsDto.URGENT.name, null)

    companion object {}

    /**
     * The wire id is the constant's name, so renaming a constant changes what is sent.
     */
    enum class TagsDto {
        URGENT, PRE_BOOK, AUTOMATIC_RETRY, FORWARD_DISPATCH, UNKNOWN
    }
}
