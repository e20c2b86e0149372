/*
 * Describes one entry of LegacyTorvaVexDto.services as read by Gson, which toTorvaVexService maps
 * to an available or an unavailable domain service depending on isAvailable.
 */
package app.res

import com.google.gson.annotations.SerializedName
import java.util.HashMap
import taxi.tap30.passenger.datastore.FeatureConfig
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.datastore.ServiceETA

/**
 * Three JSON keys differ from their property names: notAvailableText, pickupPlace and
 * dropOffPlaces. Entries with isAvailable false need notAvailableText, since the mapper applies !!
 * to it, and null items inside dropOffPlaces are dropped by mapNotNull.
 */
data class LegacyTorvaVexServiceDto(
  @SerializedName("key")
  val key: String,
  @SerializedName("prices")
  val prices: List<TorvaVexServicePrice>,
  @SerializedName("featuresConfig")
  val featuresConfig: HashMap<String, FeatureConfig>,
  @SerializedName("requestDescription")
  val requestDescription: TorvaVexRequestDescription?,
  @SerializedName("pickupSuggestions")
  val pickupSuggestions: List<PickUpSuggestions>?,
  @SerializedName("destinationsLimit")
  val destinationsLimit: Int,
  @SerializedName("notAvailableText")
  val unAvailableText: String?,
  @SerializedName("isAvailable")
  val isAvailable: Boolean,
  @SerializedName("disclaimer")
  val disclaimer: String?,
  @SerializedName("subtitle")
  val subtitle: String?,

  @SerializedName("pickupPlace")
  val pickUpLocation: AddressWithLocation?,

  @SerializedName("dropOffPlaces")
  val dropOffLocations: List<AddressWithLocation?>?,

  @SerializedName("eta")
  val eta: ServiceETA?
)
