/*
 * FAQ tags whose Gson names match the constant names exactly.
 */
package taxi.tap30.passenger.domain.entity;

import com.google.gson.annotations.SerializedName;

public enum FaqTag {
  @SerializedName("GENERAL")
  GENERAL,
  @SerializedName("BNPL")
  BNPL;
}
