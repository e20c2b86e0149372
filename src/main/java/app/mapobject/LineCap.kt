package app.mapobject

/** How the ends of a line are drawn. */
enum class LineCap {
    BUTT,
    ROUND,
    SQUARE
}
