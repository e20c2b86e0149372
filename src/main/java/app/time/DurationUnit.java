/*
 * Time units from second to day, each giving the number of milliseconds in one unit, for example
 * 60000 for Minute. The value is computed by a per-constant Lazy on the first call to
 * getMillsDivisionValue and reused after that.
 */
package app.time;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public enum DurationUnit {
    Second,
    Minute,
    Hour,
    Day;

    private final Lazy mills$delegate;

    public final long getMillsDivisionValue() {
        // The Lazy yields a boxed Long, unboxed here through Number.
        return ((Number) mills$delegate.getValue()).longValue();
    }

    DurationUnit() {
        // Each constant gets its own initializer, which reads the constant through the inner
        // class's outer reference.
        this.mills$delegate = LazyKt.lazy(new MillsDivisionInitializer());
    }

    // Lazily resolves the number of milliseconds in one unit
    private final class MillsDivisionInitializer extends Lambda<Long> implements Function0<Long> {
        MillsDivisionInitializer() {
            super(0);
        }

        @Override
        public final Long invoke() {
            long millsDivision;
            switch (DurationUnit.this) {
                case Day:
                    // 24 × 3600000 = 86400000 milliseconds in a day.
                    millsDivision = 86400000;
                    break;
                case Hour:
                    millsDivision = 3600000;
                    break;
                case Minute:
                    millsDivision = 60000;
                    break;
                case Second:
                    millsDivision = 1000;
                    break;
                default:
                    // No declared constant reaches this branch; it throws only if a constant is
                    // added without a case here.
                    throw new NoWhenBranchMatchedException();
            }
            return millsDivision;
        }
    }
}
