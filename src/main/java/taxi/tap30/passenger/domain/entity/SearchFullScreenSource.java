/*
 * Where the full-screen search was opened from; Default covers the general case.
 */
package taxi.tap30.passenger.domain.entity;

public enum SearchFullScreenSource {
    Default,
    DestinationFirst,
    Destination,
    Origin,
    Favorite
}
