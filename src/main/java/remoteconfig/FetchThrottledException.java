/*
 * Fetch failure that records a throttle end time; the one-argument constructor delegates to the
 * two-argument one with the fixed message "Fetch was throttled."
 */
package remoteconfig;

public class FetchThrottledException extends FetchException {
  public final long throttleEndTimeMillis;

  public FetchThrottledException(long throttleEndTimeMillis) {
    this("Fetch was throttled.", throttleEndTimeMillis);
  }

  /** Returns the time after when the user should retry fetch. */
  public long getThrottleEndTimeMillis() {
    return this.throttleEndTimeMillis;
  }

  public FetchThrottledException(String detailMessage, long throttleEndTimeMillis) {
    super(detailMessage);
    this.throttleEndTimeMillis = throttleEndTimeMillis;
  }
}
