/*
 * Enumerates five push message kinds, from ride suggestions to in-ride notifications.
 */
package taxi.tap30.passenger.service;

import androidx.annotation.Keep;

@Keep
public enum PushMessageType {
    RIDE_SUGGESTION, POP_UP, LINK, PRICE_DROP, IN_RIDE_NOTIFICATION
}
