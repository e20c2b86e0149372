/*
 * Sealed, Serializable root for POI item payload types; it holds no data itself.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

sealed class PoiItemTypePayload : Serializable
