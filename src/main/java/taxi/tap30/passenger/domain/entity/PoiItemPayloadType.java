/*
 * How a POI item is drawn: circled or as an icon.
 */
package taxi.tap30.passenger.domain.entity;

import androidx.annotation.Keep;

@Keep
public enum PoiItemPayloadType {
    CIRCLED, ICON
}
