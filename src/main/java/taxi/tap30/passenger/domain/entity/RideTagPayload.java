/*
 * Immutable Gson payload that carries one pre-book id under the JSON key preBookId. The
 * constructor accepts any value, including null.
 */
package taxi.tap30.passenger.domain.entity;

import com.google.gson.annotations.SerializedName;

public final class RideTagPayload {
  public static final int $stable = 0;
  @SerializedName("preBookId")
  private final String preBookId;

  public RideTagPayload(String preBookId) {
    this.preBookId = preBookId;
  }

  public final String getPreBookId() {
    return preBookId;
  }
}
