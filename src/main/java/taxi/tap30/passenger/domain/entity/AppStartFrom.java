/*
 * Ways the app can be launched: widgets, several deep link kinds, or the default path.
 */
package taxi.tap30.passenger.domain.entity;

import androidx.annotation.Keep;

@Keep
public enum AppStartFrom {
    WIDGET,
    DEEP_LINK_RIDE,
    DEEP_LINK_PASSENGER_REFERRAL,
    DEEP_LINK_DRIVER_REFERRAL,
    DEEP_LINK_REDEEM,
    DEFAULT,
    WIDGET_CONFIG,
    WIDGET_OPEN_FAVORITE
}
