/*
 * Three favorite-place kinds: home, work and other.
 */
package taxi.tap30.passenger.feature.favorite.addfavorite;

public enum FavoritePlaceType {
    Home, Work, Other
}
