/*
 * Three location kinds, kept by @Keep from removal or renaming during code shrinking.
 */
package taxi.tap30;

import androidx.annotation.Keep;

@Keep
public enum SmartLocationType {
    SUGGESTION,
    FAVORITE,
    DESTINATION
}
