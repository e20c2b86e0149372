package app.queries;

/**
 * Stores a boolean value in memory.
 */

public final class BooleanQuery extends InMemoryDataStore<Boolean> {
}
