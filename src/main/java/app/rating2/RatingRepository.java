package app.rating2;

import taxi.tap30.passenger.domain.entity.ActiveRating;

import ym.d0_2;
import ym.i_2;
import ym.k_2;
import ym.t0_2;

/**
 * Holds the latest active rating in a state flow that starts as null.
 */
public final class RatingRepository implements RatingStore {
    public final d0_2<taxi.tap30.passenger.domain.entity.ActiveRating> ratingState;

    public RatingRepository() {
        this.ratingState = t0_2.MutableStateFlow(null);
    }

    @Override
    public i_2<ActiveRating> ratingFlow() {
        // The initial null is filtered out, so collectors see nothing until the first update.
        return k_2.filterNotNull(this.ratingState);
    }

    @Override
    public void updateActiveRating(ActiveRating activeRating) {
        // Passing null clears the state, and ratingFlow then emits nothing for it.
        this.ratingState.setValue(activeRating);
    }
}
