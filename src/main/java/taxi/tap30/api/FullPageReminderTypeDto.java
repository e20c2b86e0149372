/*
 * Gson maps the two full-page reminder kind strings to these constants; unmatched strings become
 * null.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum FullPageReminderTypeDto {
    @SerializedName("FULL_PAGE_REMINDER")
    FULL_PAGE_REMINDER,
    @SerializedName("FULL_PAGE_BLOCK")
    FULL_PAGE_BLOCK
}
