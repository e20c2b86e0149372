/*
 * Holds a response read by Gson from the JSON keys given in each @SerializedName, with one
 * LegacyTorvaVexServiceDto per offered service; toTorvaVex turns it into a LegacyTorvaVex, keeping
 * these fields and adding the caller's credit and currency.
 */
package app.res

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.AnonymousCallCost
import taxi.tap30.passenger.datastore.SurgePricingInfoDto
import taxi.tap30.passenger.domain.entity.Place

data class LegacyTorvaVexDto(
  @SerializedName("token")
  val token: String?,
  @SerializedName("origin")
  val origin: Place,
  @SerializedName("destinations")
  val destinations: List<Place>,
  @SerializedName("services")
  val services: List<LegacyTorvaVexServiceDto>,
  @SerializedName("surgePricingInfo")
  val surgePricingInfo: SurgePricingInfoDto?,
  @SerializedName("anonymousCall")
  val anonymousCall: AnonymousCallCost?,
  @SerializedName("ttl")
  val timeToLive: Int,
  @SerializedName("waitingTime")
  val waitingTime: Int,
  @SerializedName("hasReturn")
  val hasReturn: Boolean
)
