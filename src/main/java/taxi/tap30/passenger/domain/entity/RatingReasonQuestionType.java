/*
 * The JSON value PRICE maps to the Price constant through Gson.
 */
package taxi.tap30.passenger.domain.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum RatingReasonQuestionType {
    @SerializedName("PRICE") Price;
}
