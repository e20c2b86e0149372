/*
 * Three trip stages, declared as Pickup, DriverWaiting and Onboard.
 */
package app.trip;

public enum TripStage {
    Pickup,
    DriverWaiting,
    Onboard
}
