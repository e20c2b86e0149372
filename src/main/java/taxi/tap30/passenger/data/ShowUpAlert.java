/*
 * Two kinds of show-up alert: a delay and a warning.
 */
package taxi.tap30.passenger.data;

public enum ShowUpAlert {
    ShowUpDelay,
    ShowUpWarning,
}
