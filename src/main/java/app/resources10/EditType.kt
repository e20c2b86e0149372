package app.resources10

/**
 * Which profile field an edit screen changes.
 */
enum class EditType {
    FIRST_NAME,
    LAST_NAME,
    EMAIL
}
