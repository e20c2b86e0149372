/*
 * Declares conversion of a typed object to bytes and back.
 */
package storage;

public interface Serializer {

    <T> byte[] serialize(final T obj, final Class<T> type);

    <T> T deserialize(final byte[] bytes, final Class<T> type);
}
