/*
 * Models a service entry as one of two sealed subtypes, available or unavailable, which share
 * display and configuration fields through the base constructor. Gson builds an entry through the
 * companion deserializer. It reads the boolean "isAvailable" and passes the same JSON object back
 * to the context with the matching concrete class. Only the available subtype holds prices, pickup
 * suggestions, locations and an ETA, so callers must check the subtype before reading those
 * fields.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.JsonDeserializer
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Currency

@Keep
sealed class LegacyTorvaVexService(
    open val key: TorvaVexServiceKey,
    open val color: String,
    open val serviceCategoryTitle: String,
    open val imageIconUrl: String,
    open val featuresConfig: HashMap<String, FeatureConfig>,
    open val requestOption: TorvaVexRequestOption?,
    open val welcomeScreen: List<TorvaVexWelcomeItem>,
    open val requestTitle: String,
    open val guide: Guide,
    open val currency: Currency,
    open val disclaimer: String?
) : Serializable {

    /**
     * True only when a "PREBOOK" entry exists and its isEnable is true; a missing key gives false
     * rather than null.
     */
    val isPrebookEnabled: Boolean
        get() = featuresConfig["PREBOOK"]?.isEnable == true

    /**
     * Pairs an address text with its coordinates, used for the available subtype's pickup and
     * drop-off locations.
     */
    @Keep
    data class AddressWithLocation(
        val address: String,
        val location: Coordinates
    )

    @Keep
    data class Guide(
        val autoShown: Boolean,
        val data: TorvaVexServiceGuide
    )

    /**
     * The subtype's serviceCategoryName is what the base class exposes as serviceCategoryTitle.
     */
    @Keep
    data class UnAvailableTorvaVexService(
        override val key: TorvaVexServiceKey,
        val serviceCategoryName: String,
        val unAvailableText: String,
        override val imageIconUrl: String,
        override val featuresConfig: HashMap<String, FeatureConfig>,
        override val welcomeScreen: List<TorvaVexWelcomeItem>,
        override val requestTitle: String,
        override val guide: Guide,
        override val currency: Currency,
        override val color: String,
        override val disclaimer: String?,
        override val requestOption: TorvaVexRequestOption?
    ) : LegacyTorvaVexService(
        key,
        color,
        serviceCategoryName,
        imageIconUrl,
        featuresConfig,
        requestOption,
        welcomeScreen,
        requestTitle,
        guide,
        currency,
        disclaimer
    ) {

    }

    /**
     * welcomeScreen defaults to an empty list when not supplied; as in the unavailable subtype,
     * serviceCategoryName fills the base serviceCategoryTitle.
     */
    @Keep
    data class AvailableTorvaVexService(
        override val key: TorvaVexServiceKey,
        val serviceCategoryName: String,
        val prices: List<TorvaVexServicePrice>,
        override val imageIconUrl: String,
        override val guide: Guide,
        override val featuresConfig: HashMap<String, FeatureConfig>,
        override val welcomeScreen: List<TorvaVexWelcomeItem> = emptyList(),
        val pickupSuggestions: List<PickUpSuggestions>?,
        val destinationsLimit: Int,
        override val requestTitle: String,
        override val currency: Currency,
        override val color: String,
        override val disclaimer: String?,
        override val requestOption: TorvaVexRequestOption?,
        val subtitle: String?,
        val pickUpLocation: AddressWithLocation?,
        val dropOffLocations: List<AddressWithLocation> ,
        val eta: ServiceETA?,
    ) : LegacyTorvaVexService(
        key,
        color,
        serviceCategoryName,
        imageIconUrl,
        featuresConfig,
        requestOption,
        welcomeScreen,
        requestTitle,
        guide,
        currency,
        disclaimer
    ) {

        /**
         * Counts distinct numberOfPassengers values: prices with counts 1, 1, 2 give two values
         * and return true, while an empty list or one repeated count returns false.
         */
        fun hasMultiplePassengerCounts(): Boolean =
            prices.distinctBy { it.numberOfPassengers }.size >= 2
    }

    /**
     * The deserializer takes effect only once it is registered with Gson as the adapter for
     * LegacyTorvaVexService.
     */
    companion object {

        // Picks the concrete subtype from the "isAvailable" flag of the JSON object.
        val serializer: JsonDeserializer<LegacyTorvaVexService> = JsonDeserializer<LegacyTorvaVexService> { jsonElement, _, context ->
            val jsonObject = jsonElement.asJsonObject
            // The element must be a JSON object with an "isAvailable" key; asJsonObject or
            // asBoolean throws otherwise.
            if (jsonObject["isAvailable"].asBoolean) {
                // The concrete class must be passed here; asking the context for
                // LegacyTorvaVexService again would come back to this deserializer and recurse
                // without end.
                context.deserialize<LegacyTorvaVexService>(jsonObject, AvailableTorvaVexService::class.java)
            } else {
                // A false flag selects the unavailable subtype, which has no price or location
                // fields.
                context.deserialize<LegacyTorvaVexService>(jsonObject, UnAvailableTorvaVexService::class.java)
            }
        }
    }

}
