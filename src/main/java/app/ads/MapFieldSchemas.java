/*
 * Both schemas are created once, when the class loads: the lite one directly, and the full one
 * reflectively by class name.
 */
package app.ads;

/** Provide a singleton aggregator for MapFieldSchema to be used in protocol buffers. */
public final class MapFieldSchemas {
  public static final MapFieldSchema fullSchema = loadFullSchema();
  public static final MapFieldSchema liteSchema = new MapFieldSchemaLite();

  public static MapFieldSchema getFullSchema() {
    return fullSchema;
  }

  public static MapFieldSchema getLiteSchema() {
    return liteSchema;
  }

  public static MapFieldSchema loadFullSchema() {
    try {
      // Any exception is swallowed, including a missing class or a failing constructor, so
      // fullSchema and getFullSchema can be null and callers must handle that.
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (MapFieldSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception ignore) {
      return null;
    }
  }
}
