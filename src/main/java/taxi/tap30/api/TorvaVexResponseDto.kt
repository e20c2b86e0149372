/*
 * Holds the Gson-mapped TorvaVex answer: per-category service info, credit, currency, and PlaceDto
 * entries for origin and destinations.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.SurgePricingInfoDto
import taxi.tap30.passenger.domain.entity.CreditData

/**
 * A missing alert or surge key leaves that field null; credit uses the domain CreditData type
 * directly.
 */
data class TorvaVexResponseDto(
    @SerializedName("serviceCategoriesInfo")
    val serviceCategoriesInfo: List<ServiceCategoryInfoDto>,
    @SerializedName("credit")
    val credit: CreditData,
    @SerializedName("currency")
    val currency: CurrencyDto,
    @SerializedName("anonymousCallAlert")
    val anonymousCallAlert: AnonymousCallAlertDto?,
    @SerializedName("origin")
    val origin: PlaceDto,
    @SerializedName("destinations")
    val destinations: List<PlaceDto>,
    @SerializedName("surgePricingInfo")
    val surgePricingInfo: SurgePricingInfoDto?
)
