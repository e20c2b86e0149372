/*
 * The one-receiver form of the mutable property base. get, set and getDelegate each take the
 * receiver object. Subclasses implement get and set. The typed getter and setter come from the
 * reflected KMutableProperty1, which computeReflected builds with Reflection.mutableProperty1.
 * invoke(receiver) calls get(receiver), so the reference can act as a one-argument function.
 */
package app.properties;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;
import reflect.MutablePropertySetter;

public abstract class MutableProperty1Base extends AppContext implements KMutableProperty1 {
   @Override
   public abstract void set(Object receiver, Object value);

   @Override
   public abstract Object get(Object receiver);

   public MutableProperty1Base() {
   }

   public MutableProperty1Base(Object receiver) {
      super(receiver);
   }

   public MutableProperty1Base(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public Object getDelegate(Object receiver) {
      // The cast needs getReflected to return a KMutableProperty1; the receiver is passed through
      // unchanged.
      return ((KMutableProperty1)this.getReflected()).getDelegate(receiver);
   }

   @Override
   public KProperty.Getter getGetter() {
      // Both the untyped getter and setter forward to the typed ones, so they give the same
      // objects.
      return this.getTypedGetter();
   }

   @Override
   public MutablePropertySetter getSetter() {
      return this.getTypedSetter();
   }

   @Override
   public KCallable computeReflected() {
      return Reflection.mutableProperty1(this);
   }

   @Override
   public Object invoke(Object receiver) {
      return this.get(receiver);
   }

   @Override
   public KProperty1.Getter getTypedGetter() {
      return ((KMutableProperty1)this.getReflected()).getTypedGetter();
   }

   @Override
   public KMutableProperty1.Setter getTypedSetter() {
      return ((KMutableProperty1)this.getReflected()).getTypedSetter();
   }
}
