/*
 * Layout orientation for TorvaVex presentation: horizontal or vertical.
 */
package taxi.tap30.passenger.domain.entity;

public enum TorvaVexPresentationType {
    HORIZONTAL, VERTICAL,
}
