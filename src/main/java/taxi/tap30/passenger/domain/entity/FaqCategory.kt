package taxi.tap30.passenger.domain.entity

/**
 * Category of faq
 * Holds title of category and list of [FaqCategoryItem]
 */
data class FaqCategory(val title: String, val items: List<FaqCategoryItem>)
