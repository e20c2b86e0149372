package taxi.tap30.passenger.domain.entity;

/**
 * Determines map move event type
 */
public enum MapMoveEventType {
    START,
    PAUSE,
    FINISH
}
