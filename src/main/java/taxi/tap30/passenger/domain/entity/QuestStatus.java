/*
 * Quest progress states: to do, in progress, expired or done.
 */
package taxi.tap30.passenger.domain.entity;

public enum QuestStatus {
    TODO,
    IN_PROGRESS,
    EXPIRED,
    DONE
}
