package taxi.tap30.passenger.utils

/**
 * Gregorian months in order, each with its length in a common year (February gains a day in a
 * leap year).
 */
enum class GregorianMonth(val numberOfDays: Int) {
    JANUARY(31),
    FEBRUARY(28),
    MARCH(31),
    APRIL(30),
    MAY(31),
    JUNE(30),
    JULY(31),
    AUGUST(31),
    SEPTEMBER(30),
    OCTOBER(31),
    NOVEMBER(30),
    DECEMBER(31)
}
