/*
 * Converts the Gson DTOs into domain objects. toTorvaVex sends each service DTO through
 * toTorvaVexService, taking welcome items, guide hints and configs from maps keyed by
 * TorvaVexServiceKey. The configs supply the title, icon, colour and guide text, and switchEnabled
 * decides whether location details or the ETA reach the domain service.
 */
package app.res

import taxi.tap30.api.Hint
import taxi.tap30.passenger.TorvaVexWelcomeItemNto
import taxi.tap30.passenger.datastore.LegacyTorvaVex
import taxi.tap30.passenger.datastore.LegacyTorvaVexService
import taxi.tap30.passenger.datastore.TorvaVexReceiverInfo
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem
import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.Currency

/**
 * Keeps the items in their order; an empty list gives an Nto with no items.
 */
fun List<TorvaVexWelcomeItem>.toNto(): TorvaVexWelcomeItemNto {
  return TorvaVexWelcomeItemNto(map { TorvaVexWelcomeItemNto.WelcomeItem(it.title, it.description, it.imageUrl) })
}

/**
 * Copies address and location into the domain's nested AddressWithLocation type.
 */
fun AddressWithLocation.toAddressWithLocation(): LegacyTorvaVexService.AddressWithLocation {
  return LegacyTorvaVexService.AddressWithLocation(address, location)
}

fun LegacyTorvaVexDto.toTorvaVex(
  welcomeItemsMap: Map<TorvaVexServiceKey, List<TorvaVexWelcomeItem>>,
  guideConfigs: Map<TorvaVexServiceKey, Hint.GuideHint?>,
  serviceConfigs: Map<TorvaVexServiceKey, TorvaVexServiceConfig>,
  credit: CreditData,
  currency: Currency,
  switchEnabled: Boolean
): LegacyTorvaVex {
  val servicesDomain: List<LegacyTorvaVexService> = services.map {
    val key = TorvaVexServiceKey(it.key)
    // A missing key gives null here, which toTorvaVexService turns into an empty welcome screen; a
    // missing guide key likewise gives a null hint.
    val welcomeItems = welcomeItemsMap[key]

    // getValue throws NoSuchElementException when the config map lacks this key, so every service
    // key in the response needs a config.
    val config = serviceConfigs.getValue(key)
    it.toTorvaVexService(welcomeItems,
                            guideConfigs[key],
                            config,
                            currency,
                            switchEnabled)
  }
  return LegacyTorvaVex(
    credit = credit,
    token = token,
    origin = origin,
    destinations = destinations,
    services = servicesDomain,
    surgePricingInfoDto = surgePricingInfo,
    anonymousCall = anonymousCall,
    timeToLive = timeToLive,
    currency = currency,
    waitingTime = waitingTime,
    hasReturn = hasReturn)
}

fun LegacyTorvaVexServiceDto.toTorvaVexService(
        welcomeItems: List<TorvaVexWelcomeItem>?,
        guideHint: Hint.GuideHint?,
        config: TorvaVexServiceConfig,
        currency: Currency,
        switchEnabled: Boolean,
): LegacyTorvaVexService {
  // With switchEnabled true, the service keeps eta and drops pickup place and subtitle, and gets
  // an empty drop-off list; with it false, the reverse. For example, switchEnabled false and
  // dropOffPlaces [a, null] give a one-item drop-off list.
  return if (isAvailable) {
    val serviceKey = TorvaVexServiceKey(key)
    // The guide flag is true exactly when guideConfigs held a non-null hint for this key.
    LegacyTorvaVexService.AvailableTorvaVexService(
      key = serviceKey,
      serviceCategoryName = config.title,
      prices = prices,
      imageIconUrl = config.iconUrl,
      guide = LegacyTorvaVexService.Guide(guideHint != null, config.guide),
      featuresConfig = featuresConfig,
      welcomeScreen = welcomeItems ?: listOf(),
      pickupSuggestions = pickupSuggestions,
      destinationsLimit = destinationsLimit,
      requestTitle = config.requestTitle,
      currency = currency,
      disclaimer = disclaimer,

      color = config.color,
              pickUpLocation = if (switchEnabled.not()) pickUpLocation?.toAddressWithLocation() else null,
              requestOption = if (config.receiverInfo == null) {
                requestDescription
              } else {
                // A config with receiverInfo replaces the DTO's requestDescription with the
                // TorvaVexReceiverInfo object.
                TorvaVexReceiverInfo
              },
              subtitle = if (switchEnabled.not()) subtitle else null,
              dropOffLocations = if (switchEnabled.not()) dropOffLocations?.mapNotNull {
                it?.toAddressWithLocation()
              } ?: listOf() else listOf(),
              eta = if (switchEnabled) eta else null,
    )
  } else {
    // This branch carries no prices, pickup suggestions, destination limit, locations or ETA. A
    // missing notAvailableText makes the !! throw a NullPointerException.
    LegacyTorvaVexService.UnAvailableTorvaVexService(
      key = TorvaVexServiceKey(key),
      serviceCategoryName = config.title,
      unAvailableText = unAvailableText!!,
      imageIconUrl = config.iconUrl,
      featuresConfig = featuresConfig,
      welcomeScreen = welcomeItems ?: listOf(),
      requestTitle = config.requestTitle,
      guide = LegacyTorvaVexService.Guide(guideHint != null, config.guide),
      currency = currency,

      color = config.color,
      disclaimer = disclaimer,

      requestOption = if (config.receiverInfo == null) {
        requestDescription
      } else {
        TorvaVexReceiverInfo
      }
    )
  }
}
