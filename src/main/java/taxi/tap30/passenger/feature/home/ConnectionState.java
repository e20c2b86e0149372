/*
 * Two-state connection flag: connected or disconnected.
 */
package taxi.tap30.passenger.feature.home;

public enum ConnectionState {
    CONNECTED, DISCONNECT
}
