/*
 * Holds fixed integer ids for the app's notifications, each readable as a public static field.
 * Most of them also have a static getter that returns the same value.
 */
package app.mapper;

public final class NotificationIds {
  public static final int endRideNotificationId;
  public static final int rideNotificationId;
  /**
   * This field is initialized inline with a constant, so it is a compile-time constant that javac
   * copies into callers. Changing it means recompiling them, and it has no getter.
   */
  public static final int priceChangeNotificationId = 12089;
  public static final int redDelayNotificationId;
  public static final int yellowDelayNotificationId;
  public static final int dalraToNotificationId;
  public static final int acNotificationId;
  public static final int questionNotificationId;
  /**
   * Also a compile-time constant without a getter, like priceChangeNotificationId.
   */
  public static final int showUpTimeReductionNotificationId = 12099;
  public static final int sendUserLocationNotificationId;

  static {
    // Fields assigned here rather than inline are not compile-time constants, so callers read them
    // at run time once the class is initialized.
    rideNotificationId = 12401;
    redDelayNotificationId = 12301;
    yellowDelayNotificationId = 12101;
    dalraToNotificationId = 988;
    acNotificationId = 10357;
    questionNotificationId = 1200;
    endRideNotificationId = 12402;
    sendUserLocationNotificationId = 12403;
  }

  public static final int getAcNotificationId() {
    return acNotificationId;
  }

  public static final int getEndRideNotificationId() {
    return endRideNotificationId;
  }

  public static final int getQuestionNotificationId() {
    return questionNotificationId;
  }

  public static final int getRedDelayNotificationId() {
    return redDelayNotificationId;
  }

  public static final int getRideNotificationId() {
    return rideNotificationId;
  }

  public static final int getDalraToNotificationId() {
    return dalraToNotificationId;
  }

  public static final int getSendUserLocationNotificationId() {
    return sendUserLocationNotificationId;
  }

  public static final int getYellowDelayNotificationId() {
    return yellowDelayNotificationId;
  }
}
