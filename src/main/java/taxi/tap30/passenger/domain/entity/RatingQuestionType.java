/*
 * Rating question kinds; Gson reads and writes BADGE and TEXT by name.
 */
package taxi.tap30.passenger.domain.entity;

import com.google.gson.annotations.SerializedName;

public enum RatingQuestionType {
  @SerializedName("BADGE")
  BADGE,
  @SerializedName("TEXT")
  TEXT;
}
