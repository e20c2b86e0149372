/*
 * Three selection states for a favorite: selected, unselected and default.
 */
package taxi.tap30.passenger.feature.favorite.addfavorite;

public enum FavoriteSelectionState {
    Selected, Unselected, Default
}
