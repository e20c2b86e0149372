/*
 * Keeps list-valued fields of a message object writable or frozen. Each field is read through
 * d5_2.F and written through d5_2.j at a given offset. getMutableListWithCapacity replaces an
 * empty or read-only list with a writable one and stores the replacement back, so later adds land
 * in the object itself. mergeList builds on it. makeImmutableList goes the other way by freezing
 * or wrapping the stored list.
 */
package app.core;

import com.google.android.gms.internal.measurement.d5_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GenericListSchema extends ListSchema {
   /**
    * This is the class of an unmodifiable wrapper around an empty list. The checks below match
    * lists whose class is this class or a subclass of it.
    */
   public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

   public GenericListSchema() {
      super((ConstructorMarker)null);
   }

   // Returns a list stored at the field that can take additionalCapacity more elements, replacing it if needed.
   public static <L> List<L> getMutableListWithCapacity(Object target, long fieldOffset, int additionalCapacity) {
      List list = getList(target, fieldOffset);
      // An empty list is always replaced by a new one sized exactly additionalCapacity, even if
      // the old one was already writable.
      if (list.isEmpty()) {
         if (list instanceof MutableMessageList) {
            list = new LazyStringArrayList(additionalCapacity);
         } else if (list instanceof MutableIntList && list instanceof ProtoList) {
            list = ((ProtoList)list).mutableCopyWithCapacity(additionalCapacity);
         } else {
            list = new ArrayList(additionalCapacity);
         }

         d5_2.j(target, fieldOffset, list);
      } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
         ArrayList copy = new ArrayList(list.size() + additionalCapacity);
         copy.addAll(list);
         d5_2.j(target, fieldOffset, copy);
         list = copy;
      } else if (list instanceof UnmodifiableLazyStringList) {
         LazyStringArrayList copy = new LazyStringArrayList(list.size() + additionalCapacity);
         copy.addAll((UnmodifiableLazyStringList)list);
         d5_2.j(target, fieldOffset, copy);
         list = copy;
      } else if (list instanceof MutableIntList && list instanceof ProtoList) {
         ProtoList copy = (ProtoList)list;
         if (!copy.isMutable()) {
            copy = copy.mutableCopyWithCapacity(list.size() + additionalCapacity);
            d5_2.j(target, fieldOffset, copy);
            list = copy;
         }
      }

      // A list that matches no branch, or a ProtoList that is already mutable, is returned
      // unchanged and not stored again.
      return list;
   }

   public static <E> List<E> getList(Object target, long fieldOffset) {
      return (List)d5_2.F(target, fieldOffset);
   }

   @Override
   public final <L> List<L> ensureMutableList(Object target, long fieldOffset) {
      // Reserves room for 10 more elements beyond the current size.
      return getMutableListWithCapacity(target, fieldOffset, 10);
   }

   @Override
   public final <E> void mergeList(Object target, Object source, long fieldOffset) {
      List source2 = getList(source, fieldOffset);
      // Reserves room for the source elements. When the target is empty, this call also stores a
      // new empty list, which the final write then replaces.
      List target2 = getMutableListWithCapacity(target, fieldOffset, source2.size());
      int size = target2.size();
      int sourceSize = source2.size();
      if (size > 0 && sourceSize > 0) {
         target2.addAll(source2);
      }

      // Example: target [a, b] and source [c] leave [a, b, c] in the target. An empty target
      // instead receives the source list object itself, so both messages then hold the same list.
      if (size > 0) {
         source2 = target2;
      }

      d5_2.j(target, fieldOffset, source2);
   }

   @Override
   public final void makeImmutableList(Object message, long fieldOffset) {
      List list = (List)d5_2.F(message, fieldOffset);
      if (list instanceof MutableMessageList) {
         list = ((MutableMessageList)list).makeImmutable();
      } else {
         // A list that is already wrapped stays in place, and nothing is written.
         if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
         }

         // A ProtoList is frozen in place and is not stored again.
         if (list instanceof MutableIntList && list instanceof ProtoList) {
            ProtoList x = (ProtoList)list;
            if (x.isMutable()) {
               x.makeImmutable();
            }

            return;
         }

         list = Collections.unmodifiableList(list);
      }

      d5_2.j(message, fieldOffset, list);
   }

   public GenericListSchema(ConstructorMarker constructorMarker) {
      this();
   }
}
