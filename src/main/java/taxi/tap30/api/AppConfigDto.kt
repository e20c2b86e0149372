/*
 * Holds the app configuration read from JSON with Gson. Each constructor property maps to one
 * top-level JSON key through its SerializedName. Each section is typed by its own config class,
 * and nullable properties mark the sections that may be absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.AnalyticsAppConfigDto
import taxi.tap30.passenger.domain.entity.BrateNorGameConfig
import taxi.tap30.passenger.domain.entity.CalleVelConfig
import taxi.tap30.passenger.domain.entity.MenuConfigDto

/**
 * Gson matches JSON keys by the SerializedName value, not the property name, so "passengerLoyalty"
 * fills loyalty and "gameConfig" fills brateNorGameConfig. A property can be renamed without
 * changing what is parsed, but editing a SerializedName string changes which key is read. Only
 * directDebit has a default, so it is the one argument Kotlin callers may omit.
 */
data class AppConfigDto(
    @SerializedName("googlePlay")
    val googlePlay: GooglePlayConfigDto,

    @SerializedName("preBooking")
    val preBooking: PreBookingConfigDto,

    @SerializedName("urgent")
    val urgent: UrgentConfigDto,

    @SerializedName("map")
    val map: ApplicationMapConfigDTO,

    @SerializedName("passengerLoyalty")
    val loyalty: LoyaltyConfigDto,

    @SerializedName("tip")
    val tipConfigDto: TipConfigDto,

    @SerializedName("nearPois")
    val nearPois: NearPoisConfigDto,

    @SerializedName("gallaRoRating")
    val gallaRoRatingConfigDto: GallaRoRatingConfigDto,

    @SerializedName("torvaVex")
    val torvaVexConfig: TorvaVexConfigDto,

    @SerializedName("safety")
    val safetyConfig: SafetyConfigDto,

    @SerializedName("safetyOnShaking")
    val safetyShakingConfig: SafetyOnShakingConfigDto,

    @SerializedName("gameConfig")
    val brateNorGameConfig: BrateNorGameConfig?,

    @SerializedName("showUpTime")
    val showUpTimeConfig: ShowUpTimeConfigDto,

    @SerializedName("calleVel")
    val calleVelConfig: CalleVelConfig,

    @SerializedName("menuConfig")
    val menuConfig: MenuConfigDto?,

    @SerializedName("rideRequestRedesign")
    val rideRequestRideRequestDto: RideRequestRedesignConfigDto?,

    @SerializedName("analytics")
    val analytics: AnalyticsAppConfigDto?,

    @SerializedName("directDebit")
    val directDebit: DirectDebitAppConfigDto? = null,

    @SerializedName("dalraTo")
    val dalraTo: DalraToConfigDto?,

    @SerializedName("bnpl")
    val bnpl: BNPLDto?,

    )
