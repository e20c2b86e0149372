/*
 * Smart location kinds: suggestion, favorite or destination, kept for reflection by Keep.
 */
package taxi.tap30.passenger;

import androidx.annotation.Keep;

@Keep
public enum SmartLocationTypeNto {
    SUGGESTION,
    FAVORITE,
    DESTINATION
}
