/*
 * Gives out one x4_2 per message class from the shared DEFAULT registry. The object is created on
 * first request by a GeneratedMessageSchemaFactory and cached in a ConcurrentHashMap. A lookup by
 * instance goes through the class overload.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT = new SchemaRegistry();
    public final ConcurrentMap<Class<?>, com.google.android.gms.internal.measurement.x4_2<?>> schemaCache = new ConcurrentHashMap();
    public final SchemaFactory schemaFactory = new GeneratedMessageSchemaFactory();

    public static SchemaRegistry getInstance() {
        return DEFAULT;
    }

    public final <T> com.google.android.gms.internal.measurement.x4_2<T> schemaFor(Class<T> messageType) {
        Checks.checkNotNull(messageType, "messageType");
        com.google.android.gms.internal.measurement.x4_2 schema = this.schemaCache.get(messageType);
        if (schema == null) {
            // Creation runs without a lock, so two threads may each build one for the same class.
            // putIfAbsent keeps whichever was stored first and the other thread adopts it, so
            // every caller gets the same object.
            schema = this.schemaFactory.createSchema(messageType);
            Checks.checkNotNull(messageType, "messageType");
            Checks.checkNotNull(schema, "schema");
            com.google.android.gms.internal.measurement.x4_2 existing = this.schemaCache.putIfAbsent(messageType, schema);
            if (existing != null) {
                schema = existing;
            }
        }
        return schema;
    }

    /**
     * The key is the runtime class, so a subclass instance gets its own entry.
     */
    public final <T> com.google.android.gms.internal.measurement.x4_2<T> schemaFor(T message) {
        return this.schemaFor((Class<T>) message.getClass());
    }
}
