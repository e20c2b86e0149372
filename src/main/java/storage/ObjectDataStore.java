/*
 * Redeclares its parent store's typed keyed get and set, with a default value for get.
 */
package storage;

import preferences.PrefStore;

public interface ObjectDataStore extends PrefStore {

    @Override
    <T> T getData(final String key, final Class<T> type, final T defaultValue);

    @Override
    <T> void setData(final String key, final Class<T> type, final T value);
}
