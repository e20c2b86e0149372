package taxi.tap30.passenger.feature.ride.tip

import java.io.Serializable

/**
 * A support subcategory and its questions, as it is handed to the subcategory screen.
 */
data class FaqSubCategoryNto(
    val title: String,
    val guide: String,
    val questions: List<FaqQuestionScreenData>
) : Serializable
