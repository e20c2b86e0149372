package app.showup

/**
 * The kinds of show-up feedback a ride can carry.
 */
enum class ShowUpType {
    Unknown,
    LongTerm,
    ShortTerm
}
