/*
 * Contract for reading active ratings as a flow and updating the current one.
 */
package app.rating2;

import taxi.tap30.passenger.domain.entity.ActiveRating;

import kotlinx.coroutines.flow.Flow;

public interface RatingStore {

    Flow<ActiveRating> ratingFlow();

    void updateActiveRating(ActiveRating activeRating);
}
