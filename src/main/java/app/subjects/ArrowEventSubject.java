/*
 * An event bus carrying ArrowEvent values, with nothing added to EventBus.
 */
package app.subjects;

import events.bus.EventBus;
import taxi.tap30.passenger.domain.entity.ArrowEvent;

public final class ArrowEventSubject extends EventBus<ArrowEvent> {
}
