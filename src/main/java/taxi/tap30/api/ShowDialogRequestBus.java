/*
 * Declares no members; it fixes EventBus's type argument to DialogData under a named class.
 */
package taxi.tap30.api;

import events.bus.EventBus;

public final class ShowDialogRequestBus extends EventBus<DialogData> {
}
