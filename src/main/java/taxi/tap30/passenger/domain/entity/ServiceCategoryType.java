/*
 * Service categories: line, normal, luxury and women, kept by Keep.
 */
package taxi.tap30.passenger.domain.entity;

import androidx.annotation.Keep;

@Keep
public enum ServiceCategoryType {
    LINE,
    NORMAL,
    LUXURY,
    WOMEN
}
