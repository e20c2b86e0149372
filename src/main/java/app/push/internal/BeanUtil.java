/*
 * Converts objects to and from nested maps by reflection over getter and setter methods.
 * getProperties reads every no-argument get/is method and stores its value under a lower-camel
 * key. When conversion is on, it recurses into maps, iterables, arrays and nested beans, so the
 * result holds only simple values, enum names, maps and lists. A per-thread identity set records
 * the beans on the current scan path, which turns reference cycles into empty maps. setProperties
 * goes the other way: it builds a setXxx name from each key and picks a one-argument method that
 * accepts the value. gpsAdid and trackingEnabled form a separate small holder with two getters.
 */
package app.push.internal;

import annotation.BeanIgnore;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BeanUtil {
    /**
     * The set compares by identity, so two distinct objects that are equals() are both scanned.
     * Entries are removed as each scan returns, so the set holds only the current path: an object
     * reached by two separate branches, with no cycle, is scanned both times. Each thread has its
     * own set, so concurrent scans do not see each other's entries.
     */
    private static final ThreadLocal<Set<Object>> VISITING = new ThreadLocal<Set<Object>>() {
        @Override
        protected Set<Object> initialValue() {
            return Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        }
    };

    public String gpsAdid;
    public Boolean trackingEnabled;

    public BeanUtil(String gpsAdid, Boolean trackingEnabled) {
        this.gpsAdid = gpsAdid;
        this.trackingEnabled = trackingEnabled;
    }

    public BeanUtil() {
    }

    public final String getGpsAdid() {
        return gpsAdid;
    }

    public final Boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    /**
     * Always converts, and passes includeInherits on as publicOnly. A simple value or null comes
     * back as it is. Any other value is scanned as a bean, including a Map, collection, array or
     * enum handed in directly.
     */
    public static Object toPropertyValue(Object object, boolean includeInherits) {
        if (isSimpleValue(object))
            return object;
        return getProperties(object, includeInherits, true);
    }

    /**
     * Determines whether the specified type is a simple type such as primitives,
     * primitive wrappers and <code>java.lang.String</code>,
     *
     * @param type The type to be checked, type can not be null.
     * @return true if the type is a simple type, otherwise false.
     */
    public static boolean isSimpleType(Class<?> type) {
        // Arrays unwrap to their innermost component. int[][] and String[] therefore count as
        // simple and are later stored as they are, while Object[] does not.
        while (type.isArray())
            type = type.getComponentType();
        // java.lang.Enum is not a simple type
        return type.isPrimitive() ||
                CharSequence.class.isAssignableFrom(type) ||
                Character.class.isAssignableFrom(type) ||
                Boolean.class.isAssignableFrom(type) ||
                Number.class.isAssignableFrom(type);
    }

    /**
     * Determines whether the specified object is a simple value.
     *
     * @param value The object to be checked.
     * @return true if the object is a simple value, otherwise false.
     */
    public static boolean isSimpleValue(Object value) {
        // Null counts as simple, so a null getter result, including one left by a failed invoke,
        // is stored as a null entry rather than skipped.
        if (value == null)
            return true;
        return isSimpleType(value.getClass());
    }

    /**
     * Scans the specified JavaBean and returns this properties mapping.
     *
     * @param dataObject     The JavaBean to be scanned.
     * @param publicOnly     Whether public methods only will be scanned, otherwise including all non-public methods.
     * @param convertToType Whether converts the property values to simple types.
     * @return The mapping of the JavaBean, is a lower-upper map.
     */
    public static Map<String, Object> getProperties(Object dataObject, boolean publicOnly, boolean convertToType) {
        // A null bean yields an empty map. Results are in a HashMap, so key order is not stable.
        Map<String, Object> result = new HashMap<String, Object>();
        if (dataObject == null)
            return result;
        Set<Object> visiting = VISITING.get();
        // add returns false when this exact instance is already being scanned higher up on this
        // thread. An example is a child whose getParent returns the parent under scan; that inner
        // occurrence becomes an empty map.
        if (!visiting.add(dataObject))
            return result;
        // The finally removes the object on every exit, so a later scan of it on this thread is
        // not mistaken for a cycle.
        try {
        Class<?> dataClass = dataObject.getClass();
        Method[] methods;
        // true: getMethods gives public methods, including inherited ones. false:
        // getDeclaredMethods gives methods of any visibility declared on the runtime class only,
        // with no inherited ones.
        if (publicOnly)
            methods = dataClass.getMethods();
        else
            methods = dataClass.getDeclaredMethods();

        // Only non-void, no-argument methods pass, and only if Object does not declare them (this
        // drops getClass) and they carry no BeanIgnore. An is-prefixed method counts whatever type
        // it returns.
        for (Method method : methods) {
            // Method Function Check
            if (method.getDeclaringClass() == Object.class ||
                    method.getParameterTypes().length > 0 ||
                    method.getReturnType().equals(Void.TYPE) ||
                    (method.getAnnotation(BeanIgnore.class) != null)) {
                continue;
            }
            // Property Getter Check
            String methodName = method.getName();
            String propertyName = "";
            if (methodName.startsWith("get"))
                propertyName = methodName.substring("get".length());
            else if (methodName.startsWith("is"))
                propertyName = methodName.substring("is".length());
            else
                continue;
            // An empty remainder, or one starting lowercase, is not a property. For example, "get"
            // gives "", and "issue" gives "sue"; both are skipped.
            if (propertyName.length() <= 0 || !Character.isUpperCase(propertyName.charAt(0)))
                continue;
            // Only the first character is lowered. getName gives "name", isActive gives "active",
            // and getURL gives "uRL".
            propertyName = Character.toLowerCase(propertyName.charAt(0)) + propertyName.substring(1);

            // Invoke Getter Method
            Object propertyValue = null;
            // A getter that throws is logged, and its property is still stored, with a null value.
            try {
                propertyValue = method.invoke(dataObject);
            } catch (Exception e) {
                Logger.e("BeanUtil", method.getName() + "() failed", e);
            }
            // Do Conversion
            if (!convertToType) {
                result.put(propertyName, propertyValue);
            } else if (isSimpleValue(propertyValue)) {
                result.put(propertyName, propertyValue);
            } else if (propertyValue instanceof Map) {
                // Keys become strings through String.valueOf. A null key becomes "null", and keys
                // 1 and "1" collide; the entry iterated later wins.
                Map<String, Object> resultMap = new HashMap<String, Object>();
                Map<?, ?> propertyMap = (Map<?, ?>) propertyValue;
                for (Map.Entry<?, ?> entry : propertyMap.entrySet()) {
                    // Each element goes through toPropertyValue, which always converts and passes
                    // publicOnly on.
                    resultMap.put(String.valueOf(entry.getKey()), toPropertyValue(entry.getValue(), publicOnly));
                }
                result.put(propertyName, resultMap);
            } else if (propertyValue instanceof Iterable) {
                List<Object> resultList = new ArrayList<Object>();
                Iterable<?> propertyList = (Iterable<?>) propertyValue;
                for (Object entry : propertyList) {
                    resultList.add(toPropertyValue(entry, publicOnly));
                }
                result.put(propertyName, resultList);
            } else if (propertyValue.getClass().isArray()) {
                List<Object> resultList = new ArrayList<Object>();
                // Only arrays whose innermost component is not simple reach here, such as
                // Object[]. Array.get reads any array type.
                int arrayLength = Array.getLength(propertyValue);
                for (int i = 0; i < arrayLength; ++i) {
                    resultList.add(toPropertyValue(Array.get(propertyValue, i), publicOnly));
                }
                result.put(propertyName, resultList);
            } else if (propertyValue instanceof Enum) {
                // Stored by name(): a constant RED becomes "RED".
                result.put(propertyName, ((Enum<?>) propertyValue).name());
            } else {
                // A nested bean recurses with the same flags; the identity set stops reference
                // cycles.
                result.put(propertyName, getProperties(propertyValue, publicOnly, convertToType));
            }
        }
        } finally {
            visiting.remove(dataObject);
        }

        return result;
    }

    /**
     * Scans the specified JavaBean and configures the properties.
     *
     * @param dataObject    The JavaBean to be scanned.
     * @param properties    The property values to be configured.
     * @param includeInherits Whether public methods only will be scanned, otherwise including all non-public methods.
     */
    public static void setProperties(Object dataObject, Map<String, ? extends Object> properties,
                                     boolean includeInherits) {
        // A null bean or a null map changes nothing.
        if (dataObject == null || properties == null)
            return;
        Class<?> dataClass = dataObject.getClass();
        for (Map.Entry<String, ? extends Object> entry : properties.entrySet()) {
            String name = entry.getKey();
            Object value = entry.getValue();
            // Null or empty keys are skipped. "name" maps to "setName", and "uRL" to "setURL", so
            // keys produced by getProperties map back to the matching setters.
            if (name == null || name.length() == 0)
                continue;
            StringBuilder sb = new StringBuilder();
            sb.append("set");
            sb.append(Character.toUpperCase(name.charAt(0)));
            sb.append(name.substring(1));
            name = sb.toString();
            Method method = null;

            // A null value skips the exact lookup and goes straight to the scan below.
            if (value != null) {
                try {
                    // The exact lookup uses the value's runtime class. It finds setName(String)
                    // for a String, but misses setCount(int) for an Integer and setItems(List) for
                    // an ArrayList. Its exception is swallowed, and the scan below runs.
                    if (includeInherits)
                        method = dataClass.getMethod(name, value.getClass());
                    else
                        method = dataClass.getDeclaredMethod(name, value.getClass());
                } catch (Exception e) {
                }
            }

            if (method == null) {
                Method[] methods;
                if (includeInherits)
                    methods = dataClass.getMethods();
                else
                    methods = dataClass.getDeclaredMethods();
                // The first same-named one-parameter method that accepts the value wins. Method
                // arrays come in no fixed order, so which overload is chosen is not fixed.
                for (Method m : methods) {
                    if (m.getName().equals(name)) {
                        Class<?>[] argsTypes = m.getParameterTypes();
                        if (argsTypes.length != 1)
                            continue;

                        // Validate argument
                        boolean bMatch = false;

                        Class<?> argClass = argsTypes[0];
                        // A primitive parameter takes only a wrapper that widens to it. A Long
                        // fits float or double but not int, a Character fits int but not short,
                        // and null never fits.
                        if (argClass.isPrimitive()) {
                            if (value != null) {
                                Class<?> valueClass = value.getClass();
                                if (argClass == Boolean.TYPE)
                                    bMatch = valueClass == Boolean.class;
                                else if (argClass == Byte.TYPE)
                                    bMatch = valueClass == Byte.class;
                                else if (argClass == Character.TYPE)
                                    bMatch = valueClass == Character.class;
                                else if (argClass == Short.TYPE)
                                    bMatch = valueClass == Short.class ||
                                            valueClass == Byte.class;
                                else if (argClass == Integer.TYPE)
                                    bMatch = valueClass == Integer.class ||
                                            valueClass == Character.class ||
                                            valueClass == Short.class ||
                                            valueClass == Byte.class;
                                else if (argClass == Long.TYPE)
                                    bMatch = valueClass == Long.class ||
                                            valueClass == Integer.class ||
                                            valueClass == Character.class ||
                                            valueClass == Short.class ||
                                            valueClass == Byte.class;
                                else if (argClass == Float.TYPE)
                                    bMatch = valueClass == Float.class ||
                                            valueClass == Long.class ||
                                            valueClass == Integer.class ||
                                            valueClass == Character.class ||
                                            valueClass == Short.class ||
                                            valueClass == Byte.class;
                                else if (argClass == Double.TYPE)
                                    bMatch = valueClass == Double.class ||
                                            valueClass == Float.class ||
                                            valueClass == Long.class ||
                                            valueClass == Integer.class ||
                                            valueClass == Character.class ||
                                            valueClass == Short.class ||
                                            valueClass == Byte.class;
                            }
                        } else if (value == null || argClass.isAssignableFrom(value.getClass())) {
                            // Null fits any reference parameter. Otherwise the parameter type must
                            // be a supertype of the value's class, as List is of ArrayList.
                            bMatch = true;
                        }

                        if (bMatch) {
                            method = m;
                            break;
                        }
                    }
                }
            }

            // A setter marked BeanIgnore is found but not called. A key with no matching setter is
            // dropped without a log.
            if (method == null || method.getAnnotation(BeanIgnore.class) != null)
                continue;

            // invoke unboxes and widens the value, so Integer 5 reaches setRatio(double) as 5.0. A
            // failing setter is logged, and the remaining keys are still applied.
            try {
                method.invoke(dataObject, value);
            } catch (Exception e) {
                // name now holds the setter name, so the log reads, for example, "setName()
                // failed".
                Logger.e("BeanUtil", name + "() failed", e);
            }
        }
    }
}
