/*
 * Two-value state telling whether location permission is required or granted.
 */
package taxi.tap30.core.framework.mylocationcomponent;

public enum MyLocationPermissionState {
    REQUIRED,
    GRANTED
}
