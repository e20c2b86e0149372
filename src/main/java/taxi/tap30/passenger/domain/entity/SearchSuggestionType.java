/*
 * Search suggestion origins: favorite, default, or undefined.
 */
package taxi.tap30.passenger.domain.entity;

public enum SearchSuggestionType {
    FAVORITE, DEFAULT, UNDEFINED
}
