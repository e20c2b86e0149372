/*
 * An event bus typed to BottomSheetStateChangeEvent, with no extra behavior.
 */
package app.subjects;

import events.bus.EventBus;
import taxi.tap30.passenger.domain.entity.BottomSheetStateChangeEvent;

public final class BottomSheetStateChangeEventSubject extends EventBus<BottomSheetStateChangeEvent> {
}
