/*
 * Specializes the in-memory data store to hold rating questions paired with rating reasons, as two
 * lists.
 */
package app.queries;

import java.util.List;

import kotlin.Pair;
import taxi.tap30.passenger.domain.entity.RatingQuestion;
import taxi.tap30.passenger.domain.entity.RatingReason;

public final class RatingQuestionsQuery extends InMemoryDataStore<Pair<? extends List<? extends RatingQuestion>, ? extends List<? extends RatingReason>>> {
}
