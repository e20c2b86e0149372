/*
 * Collects single values and the contents of spread arguments into one ordered list, then copies
 * them out with toArray. Items appear in the order add and addSpread are called. size reports how
 * many items are collected so far.
 */
package app.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class SpreadBuilder {
   public final ArrayList<Object> items;

   public SpreadBuilder(int size) {
      // size is only the initial capacity; the list grows past it if more items arrive.
      this.items = new ArrayList<Object>(size);
   }

   public void add(Object value) {
      this.items.add(value);
   }

   /**
    * A null argument is ignored. The checks run in a fixed order: Collection comes before Iterable
    * because every Collection is an Iterable, so collections take the bulk addAll path.
    */
   public void addSpread(Object spreadArgs) {
      if (spreadArgs == null) {
         return;
      } else if (spreadArgs instanceof Object[]) {
         Object[] args = (Object[])spreadArgs;
         if (args.length > 0) {
            // Grows the backing array once before the bulk copy; an empty array adds nothing and
            // skips this.
            this.items.ensureCapacity(this.items.size() + args.length);
            Collections.addAll(this.items, args);
         }

         return;
      } else if (spreadArgs instanceof Collection) {
         this.items.addAll((Collection)spreadArgs);
         return;
      } else if (spreadArgs instanceof Iterable) {
         Iterator iterator = ((Iterable)spreadArgs).iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            this.items.add(item);
         }

         return;
      } else if (spreadArgs instanceof Iterator) {
         Iterator iterator = (Iterator)spreadArgs;

         while(iterator.hasNext()) {
            this.items.add(iterator.next());
         }

         return;
      } else {
         // Any other type, such as a String or a Map, throws here.
         throw new UnsupportedOperationException("Don't know how to spread " + spreadArgs.getClass());
      }
   }

   public int size() {
      return this.items.size();
   }

   /**
    * As with ArrayList.toArray, an array big enough is filled in place; a smaller one, such as a
    * zero-length array, yields a new array of the same runtime type.
    */
   public Object[] toArray(Object[] array) {
      return this.items.toArray(array);
   }
}
