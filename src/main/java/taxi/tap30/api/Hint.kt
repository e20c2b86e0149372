/*
 * Models hints as a closed set of Gson-mapped variants, each carrying a HintKey and, for some, a
 * payload of welcome screens, onboarding, payment promotion or tutorial data. The base constructor
 * is private, so only the nested classes can extend Hint. Each variant overrides key with its own
 * serialized field.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient
import taxi.tap30.passenger.datastore.BNPLOnBoarding
import taxi.tap30.passenger.datastore.PaymentMethodPromotion
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem

sealed class Hint private constructor(
    @Transient
    open val key: HintKey
) {
    companion object {
        const val WelcomeKey = "TorvaVexWelcome"
        const val GuideKey = "TorvaVexGuide"
        const val endRideTipTutorialKey = "endRideTipTutorial"
        const val gallaRoTipTutorialKey = "gallaRoTipTutorial"
        const val poiTutorialKey = "poiTutorial"
        const val RideRequestTutorial = "dalraToTutorial"
        const val DirectDebitFullPage = "directDebitFullPage"
        const val DirectDebitAutoCharge = "directDebitAutoCharge"
    }

    data class WelcomeHint(
        @SerializedName("key")
        override val key: HintKey,
        @SerializedName("payload")
        val payload: Payload
    ) : Hint(key) {
        /**
         * Places the welcome screen list under payload.screens in the JSON.
         */
        data class Payload(
            @SerializedName("screens")
            val welcomeScreens: List<TorvaVexWelcomeItem>
        )
    }

    data class FeatureEducationHint(
        @SerializedName("key")
        override val key: HintKey,
        @SerializedName("payload")
        val onBoardingData: BNPLOnBoarding,
    ) : Hint(key)

    data class PaymentMethodPromotionHint(
        @SerializedName("key")
        override val key: HintKey,
        @SerializedName("payload")
        val promotionData: PaymentMethodPromotion,
    ) : Hint(key)

    data class GuideHint(
        @SerializedName("key")
        override val key: HintKey,
    ) : Hint(key)

    data class GeneralHint(
        @SerializedName("key")
        override val key: HintKey,
    ) : Hint(key)

    data class Tutorial(
        @SerializedName("key")
        override val key: HintKey,
        @SerializedName("payload")
        val payload: TutorialPayload,
    ) : Hint(key)
}
