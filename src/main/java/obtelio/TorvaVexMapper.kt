/*
 * Converts a TorvaVexDto into the TorvaVex domain model by walking its categories and, inside each
 * one, its services. Each service is enriched from three stores. The TorvaVex config supplies the
 * per-service configuration and currency, the app config decides whether pickup suggestions are
 * kept, and the hints store supplies welcome items. The stores are read again for every service,
 * so the result reflects their contents at the moment of the call.
 */
package obtelio

import appconfig.AppConfigDataStore
import app.datastore.HintsStore
import app.pricing3.toSurgePricingInfo
import app.torvavex.TorvaVexConfigDataStore
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.isRideRequestRedesignOn
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexCategoryKey
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexDto

class TorvaVexMapper(
    private val torvaVexConfigDataStore: TorvaVexConfigDataStore,
    private val appConfigDataStore: AppConfigDataStore,
    private val hintsDataStore: HintsStore
) {

    /**
     * Throws if the config store returns no config, or has no serviceCategories entry for a
     * service key, because both lookups are forced with !!. A single missing key therefore fails
     * the whole mapping.
     */
    fun mapToTorvaVexData(torvaVexDto: TorvaVexDto): TorvaVex {
        return TorvaVex(
            token = torvaVexDto.token,
            origin = torvaVexDto.origin,
            destinations = torvaVexDto.destinations,
            categories = torvaVexDto.categories.map { category ->
                TorvaVexCategory(
                    key = TorvaVexCategoryKey(category.key.key),
                    title = category.title,
                    services = category.services.map { service ->
                        TorvaVexService(
                            torvaVexServiceConfig = torvaVexConfigDataStore.getConfig()!!.serviceCategories[service.key.key]!!,
                            currency = Currency(torvaVexConfigDataStore.getConfig()!!.currency),
                            key = service.key,
                            isAvailable = service.isAvailable,
                            notAvailableText = service.notAvailableText,
                            disclaimer = service.disclaimer,
                            subtitle = service.subtitle,
                            prices = service.prices,
                            // Pickup suggestions are dropped when the ride request redesign is on
                            pickupSuggestions = service.pickupSuggestions.filter {
                                // The predicate ignores the suggestion itself, so the list is
                                // either kept whole or emptied. The app config is read again for
                                // each element.
                                !isRideRequestRedesignOn(appConfigDataStore.getCurrentAppConfig())
                            },
                            surgePricingInfo = service.surgePricingInfo?.toSurgePricingInfo(),
                            pickUpLocation = service.pickUpLocation,
                            dropOffLocations = service.dropOffLocations,
                            welcomeItems = hintsDataStore.torvaVexServicesWelcomeScreens[service.key]
                        )
                    },
                )
            },
            ttl = torvaVexDto.timeToLive,
            waitingTime = torvaVexDto.waitingTime,
            hasReturn = torvaVexDto.hasReturn
        )
    }
}
