/*
 * An event bus carrying BottomSheetStateEvent values, with no added members.
 */
package app.subjects;

import events.bus.EventBus;
import taxi.tap30.passenger.domain.entity.BottomSheetStateEvent;

public final class BottomSheetStateEventSubject extends EventBus<BottomSheetStateEvent> {
}
