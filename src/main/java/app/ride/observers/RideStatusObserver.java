/*
 * Declares one operation named getRideStatusV22 that takes no arguments and returns nothing.
 */
package app.ride.observers;

public interface RideStatusObserver {

    void getRideStatusV22();
}
