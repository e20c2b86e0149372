/*
 * Identifies one of two location selection screens: destination or origin.
 */
package taxi.tap30.passenger.feature.home;

public enum LocationSelectionScreen {
    SelectDestinationScreen, SelectOriginScreen;
}
