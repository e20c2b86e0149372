/*
 * Holds the passenger app's configuration sections in one immutable value, with per-service
 * settings kept in categoryConfig. Two lookups read that map: one by map key, the other by each
 * service's categoryType.
 */
package taxi.tap30.passenger.domain.entity

import app.datamodel.DirectDebitConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig

/**
 * Fields with defaults may be omitted by callers. dalraTo defaults to a disabled config,
 * not null.
 */
data class AppConfig(
    val preBookingConfig: PreBookingConfig,
    val urgentConfig: UrgentConfig,
    val googlePlayConfig: GooglePlayConfig,
    val loyaltyConfig: LoyaltyConfig,
    val categoryConfig: Map<String, TorvaVexServiceConfig>,
    val nearPoiConfig: NearPoiConfig?,
    val currency: String,
    val tipConfig: TipConfig,
    val gallaRoRatingConfig: GallaRoRatingConfig,
    val torvaVexConfig: TorvaVexConfig,
    val safetyConfig: SafetyConfig,
    val showUpTimeConfig: ShowUpTimeConfig,
    val gameConfig: BrateNorGameConfig = BrateNorGameConfig.default,
    val calleVelConfig: CalleVelConfig = CalleVelConfig(false, false),
    val menuConfig: MenuConfigDto = MenuConfigDto.default,
    val rideRequestRedesign: RideRequestRedesignConfig = RideRequestRedesignConfig.default,
    val directDebit: DirectDebitConfig? = null,
    val dalraTo: DalraToConfig? = DalraToConfig(false),
    val analytics: AnalyticsAppConfigDto = AnalyticsAppConfigDto.default,
    val bnplConfig: BNPLConfig?

) {
    /**
     * Scans entries in the map's iteration order and returns the first service whose categoryType
     * equals category. If several services share a category, the others are never returned;
     * returns null when none match or the map is empty.
     */
    fun getServiceConfigForCategory(category: String): TorvaVexServiceConfig? =
        categoryConfig.entries.firstOrNull {
            it.value.categoryType == category
        }?.value

    /**
     * Matches on the map key, not on categoryType, so the two lookups can disagree; returns null
     * for an unknown key.
     */
    fun getServiceConfigForServiceKey(serviceKey: String): TorvaVexServiceConfig? =
        categoryConfig[serviceKey]
}
