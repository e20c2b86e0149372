package taxi.tap30.passenger.domain.entity

/**
 * A calendar day by its year, month and day of month.
 */
data class Day(
    val year: Int,
    val month: Int,
    val day: Int
)
