package app.favorite

/** How the favourites list offers adding a favourite: not at all, a short button or the long one. */
enum class AnnouncementRepository {
    NoAdd,
    Short,
    Long
}
