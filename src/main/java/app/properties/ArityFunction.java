/*
 * A Kotlin function type that also reports, through getArity, how many parameters it takes.
 */
package app.properties;

import kotlin.Function;

public interface ArityFunction<R> extends Function<R> {
   int getArity();
}
