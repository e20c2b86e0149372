/*
 * Groups hint lists by kind. Each list comes from its own JSON key and is read into the matching
 * Hint subtype.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetHintsDto(
    @SerializedName("torvaVexGuide")
    val guide: List<Hint.GuideHint>? = null,
    @SerializedName("torvaVexWelcome")
    val welcome: List<Hint.WelcomeHint>? = null,
    @SerializedName("tutorials")
    val tutorials: List<Hint.Tutorial>? = null,
    @SerializedName("promotions")
    val promotions: List<Hint.GeneralHint>? = null,
    @SerializedName("paymentPromotions")
    val paymentPromotions: List<Hint.PaymentMethodPromotionHint>? = null,
    @SerializedName("bnplEducations")
    val bnplEducations: List<Hint.FeatureEducationHint>? = null,
)
