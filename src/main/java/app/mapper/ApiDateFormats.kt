package app.mapper

import org.threeten.bp.format.DateTimeFormatter

/**
 * Holds the date formatter shared by the mappers.
 */
class ApiDateFormats {
    companion object {
        // this type is thread safe
        val DATE_FORMAT = DateTimeFormatter.ISO_DATE_TIME
    }
}
