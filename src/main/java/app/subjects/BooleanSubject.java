/*
 * A separate Boolean event bus type, identical in content to BooleanFlagSubject.
 */
package app.subjects;

import events.bus.EventBus;

public final class BooleanSubject extends EventBus<Boolean> {
}
