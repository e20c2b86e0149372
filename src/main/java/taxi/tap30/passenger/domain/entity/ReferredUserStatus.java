/*
 * Referred user states: expired, finished or still to do.
 */
package taxi.tap30.passenger.domain.entity;

public enum ReferredUserStatus {
    EXPIRED,
    FINISHED,
    TODO
}
