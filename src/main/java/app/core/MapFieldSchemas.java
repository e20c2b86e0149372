/*
 * Holds two MapFieldSchema singletons. FULL comes from loading a class by name at class
 * initialization, and LITE is always a MapFieldHelperImpl.
 */
package app.core;

public final class MapFieldSchemas
{
  public static final MapFieldSchema FULL = createFullSchema();
  public static final MapFieldSchema LITE = new MapFieldHelperImpl();
  
  public static MapFieldSchema getFull()
  {
    return FULL;
  }
  
  public static MapFieldSchema getLite()
  {
    return LITE;
  }
  
  /**
   * Any exception, such as a missing class, no no-argument constructor or a failed cast, gives
   * null, so getFull callers must handle null.
   */
  public static MapFieldSchema createFullSchema()
  {
    try
    {
      return (MapFieldSchema)Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
