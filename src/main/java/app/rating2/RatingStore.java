package app.rating2;

import taxi.tap30.passenger.domain.entity.ActiveRating;

import ym.i_2;

/**
 * Store for the active rating, readable as a stream.
 */
public interface RatingStore {

    i_2<ActiveRating> ratingFlow();

    void updateActiveRating(ActiveRating activeRating);
}
