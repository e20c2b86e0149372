/*
 * Shared BiConsumer that casts both arguments to java9.util.DoubleSummaryStatistics and calls
 * combine on the first with the second; any other argument type throws ClassCastException.
 */
package java9.util.stream;

import java9.util.DoubleSummaryStatistics;
import java9.util.function.BiConsumer;


public final class DoubleStatsCombiner implements java9.util.function.BiConsumer {
    public static final DoubleStatsCombiner INSTANCE = new DoubleStatsCombiner();

    @Override
    public final void accept(Object target, Object other) {
        ((DoubleSummaryStatistics) target).combine((DoubleSummaryStatistics) other);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return java9.util.function.BiConsumer.super.andThen(consumer);
    }
}
