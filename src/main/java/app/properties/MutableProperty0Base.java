/*
 * Base for a mutable property reference that takes no receiver argument. Subclasses supply get and
 * set. The delegate and the typed getter and setter come from the reflected KMutableProperty0 that
 * getReflected returns. computeReflected builds that object through Reflection.mutableProperty0.
 * invoke calls get, so the reference can also be used as a zero-argument function.
 */
package app.properties;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;
import reflect.MutablePropertySetter;

public abstract class MutableProperty0Base extends AppContext implements KMutableProperty0 {
   @Override
   public abstract void set(Object value);

   @Override
   public abstract Object get();

   public MutableProperty0Base() {
   }

   public MutableProperty0Base(Object receiver) {
      super(receiver);
   }

   public MutableProperty0Base(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public Object getDelegate() {
      // The cast needs getReflected to return a KMutableProperty0; a different object would throw
      // ClassCastException here and in the typed accessors.
      return ((KMutableProperty0)this.getReflected()).getDelegate();
   }

   @Override
   public KProperty.Getter getGetter() {
      // getGetter and getSetter forward to the typed forms, so both routes give the reflected
      // property's objects.
      return this.getTypedGetter();
   }

   @Override
   public MutablePropertySetter getSetter() {
      return this.getTypedSetter();
   }

   @Override
   public KCallable computeReflected() {
      return Reflection.mutableProperty0(this);
   }

   @Override
   public Object invoke() {
      return this.get();
   }

   @Override
   public KProperty0.Getter getTypedGetter() {
      return ((KMutableProperty0)this.getReflected()).getTypedGetter();
   }

   @Override
   public KMutableProperty0.Setter getTypedSetter() {
      return ((KMutableProperty0)this.getReflected()).getTypedSetter();
   }
}
