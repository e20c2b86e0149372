/*
 * Stateless class whose only member is a $stable constant of zero.
 */
package taxi.tap30.passenger.domain.entity;

public class BaseEvent {
    public static final int $stable = 0;
}
