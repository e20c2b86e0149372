/*
 * Specializes the in-memory data store to hold a pair of integers.
 */
package app.queries;

import kotlin.Pair;

public class IntegerPairQuery extends InMemoryDataStore<Pair<? extends Integer, ? extends Integer>> {
}
