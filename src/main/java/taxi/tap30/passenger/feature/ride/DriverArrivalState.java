/*
 * Three driver arrival states: NoCalleVel, GettingOff and ComingForYou.
 */
package taxi.tap30.passenger.feature.ride;

public enum DriverArrivalState {
    NoCalleVel,
    GettingOff,
    ComingForYou
}
