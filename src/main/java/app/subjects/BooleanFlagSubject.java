/*
 * An event bus of Boolean values that adds no members of its own.
 */
package app.subjects;

import events.bus.EventBus;

public final class BooleanFlagSubject extends EventBus<Boolean> {
}
