package app.queries;

import java.util.Map;

import kotlin.Pair;
import taxi.tap30.passenger.domain.entity.AppStartFrom;

/**
 * Stores the app start from data.
 */

public final class AppStartFromQuery extends InMemoryDataStore<Pair<? extends AppStartFrom, ? extends Map<String, String>>> {
}
