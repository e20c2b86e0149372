/*
 * Extends the raw List with adding a y3_2 value, reading raw elements, a List view and
 * makeImmutable.
 */
package app.core;

import java.util.List;

public interface MutableMessageList extends List {
    void add(com.google.android.gms.internal.measurement.y3_2 value);

    Object getRawElement(int index);

    List<?> asList();

    MutableMessageList makeImmutable();
}
