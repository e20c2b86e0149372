/*
 * Stores the active rating in a state flow that starts at null, and exposes it as a flow of
 * non-null values.
 */
package app.rating2;

import taxi.tap30.passenger.domain.entity.ActiveRating;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RatingRepository implements RatingStore {
    public final MutableStateFlow<taxi.tap30.passenger.domain.entity.ActiveRating> ratingState;

    public RatingRepository() {
        this.ratingState = StateFlowKt.MutableStateFlow(null);
    }

    @Override
    public Flow<ActiveRating> ratingFlow() {
        // Collectors get nothing until the first non-null update, then the current value and later
        // changes. Equal consecutive values are not re-emitted by StateFlow.
        return FlowKt.filterNotNull(this.ratingState);
    }

    @Override
    public void updateActiveRating(ActiveRating activeRating) {
        this.ratingState.setValue(activeRating);
    }
}
