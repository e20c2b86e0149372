/*
 * Ticket-like states that run from new through in progress, pending and reopened to closed.
 */
package taxi.tap30.passenger.domain.entity;

public enum Status {
    NEW, IN_PROGRESS, PENDING, REOPENED, CLOSED;
}
