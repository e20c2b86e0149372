package taxi.tap30.passenger.domain.entity;

/**
 * Determines whether a checkPoint is for pickup or drop.
 */
public enum CheckPointGoal {
    PICKUP,
    DROP;
}
