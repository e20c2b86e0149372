package app.showup

/**
 * The warning icon a show-up delay message comes with.
 */
enum class IconType {
    RedWarning,
    YellowWarning
}
