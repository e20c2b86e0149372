/*
 * An event bus typed to Place values, with no members of its own.
 */
package app.subjects;

import events.bus.EventBus;
import taxi.tap30.passenger.domain.entity.Place;

public final class PlaceSubject extends EventBus<Place> {
}
