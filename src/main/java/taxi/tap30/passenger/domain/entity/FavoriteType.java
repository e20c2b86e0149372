/*
 * Kinds of favorite place: regular, home or work.
 */
package taxi.tap30.passenger.domain.entity;

public enum FavoriteType {
    REGULAR, HOME, WORK
}
