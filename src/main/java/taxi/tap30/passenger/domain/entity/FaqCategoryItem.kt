package taxi.tap30.passenger.domain.entity

/**
 * Sealed class for [FaqCategory]
 *
 * This sealed class has two child
 * [FaqSubCategory] and [FaqQuestion]
 */
sealed class FaqCategoryItem {
    /**
     * Sub category of [FaqCategory]
     * This is holds title of sub category and
     * guide of category and list of [FaqQuestion]
     */
    data class FaqSubCategory(val title: String, val guide: String, val questions: List<FaqQuestion>) :
        FaqCategoryItem()

    /**
     * Question of [FaqCategory]
     * This Entity holds title of question
     */
    data class FaqQuestion(
        val id: String,
        val title: String,
        val guide: String,
        val ticketable: Boolean,
        val rideOptionality: RideOptionality
    ) :
        FaqCategoryItem()
}
