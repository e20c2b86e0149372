/*
 * Exposes SuspendState.COROUTINE_SUSPENDED through a static Object-typed getter, beside an empty
 * annotations method.
 */
package app.coroutine2;

public class SuspendStateKt {

   public static void getCOROUTINE_SUSPENDED$annotations() {
   }

   public static final Object getCOROUTINE_SUSPENDED() {
      return SuspendState.COROUTINE_SUSPENDED;
   }
}
