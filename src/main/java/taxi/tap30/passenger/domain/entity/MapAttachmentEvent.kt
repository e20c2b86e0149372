/*
 * Map event that wraps a single delegating overlay of any type parameter.
 */
package taxi.tap30.passenger.domain.entity

import app.mapobject.DelegatingOverlay

data class MapAttachmentEvent(val attachment: DelegatingOverlay<*>) : MapEvent()
