/*
 * Self-typed comparable contract for a field: it reports a number, two type values and repeated
 * and packed flags, and offers two merge operations whose return type matches their first
 * parameter.
 */
package app.core;

import com.google.android.gms.internal.measurement.j5_2;
import com.google.android.gms.internal.measurement.l5_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.t4_2;

public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
   int getNumber();

   p4_2 mergeFrom(p4_2 builder, q4_2 message);

   t4_2 mergeFromSet(t4_2 target, t4_2 source);

   j5_2 getFieldType();

   l5_2 getLiteType();

   boolean isRepeated();

   boolean isPacked();
}
