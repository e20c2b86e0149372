/*
 * Separates favorite search items from default ones by type.
 */
package taxi.tap30.passenger.search.model;

import androidx.annotation.Keep;

@Keep
public enum SearchItemType {
    FAVORITE, DEFAULT
}
