/*
 * Four statuses of an adventure detail: expired, done, in progress and final.
 */
package taxi.tap30.passenger.feature.promotion.adventure.detail;

public enum AdventureDetailStatus {
    EXPIRED,
    DONE,
    IN_PROGRESS,
    FINAL
}
