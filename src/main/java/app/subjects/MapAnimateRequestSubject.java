/*
 * An event bus for MapAnimateRequest values, adding nothing to EventBus.
 */
package app.subjects;

import events.bus.EventBus;
import taxi.tap30.passenger.domain.entity.MapAnimateRequest;

public final class MapAnimateRequestSubject extends EventBus<MapAnimateRequest> {
}
