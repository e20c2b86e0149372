/*
 * Icons for the search bar's leading button: burger, back, or burger with notification.
 */
package taxi.tap30.passenger.domain.entity;

public enum SearchBarArrowEnum {
    BURGER,
    BACK,
    BURGER_NOTIFICATION
}
