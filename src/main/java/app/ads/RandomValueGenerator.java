/*
 * Holds a random long in the range 0 to 4294967295, drawn once at construction and redrawn by
 * regenerate under the lock.
 */
package app.ads;

import com.google.android.gms.internal.ads.yf_2;

import java.util.Random;

@KeepAnnotation
public final class RandomValueGenerator extends yf_2 {
    public Object lock = new Object();
    public final Random random = new Random();
    public long value;

    public RandomValueGenerator() {
        regenerate();
    }

    @Override
    public final long getValue() {
        return this.value;
    }

    public final void regenerate() {
        synchronized (this.lock) {
            long j = 0;
            // Starting at 3 with a pre-decrement allows at most two draws; if both are rejected,
            // the second is kept.
            int i = 3;
            // retry while the new value equals the current one or is zero
            while (--i > 0) {
                // Adding 2147483648 shifts nextInt into the unsigned range: -2147483648 maps to 0
                // and 5 maps to 2147483653.
                j = this.random.nextInt() + 2147483648L;
                if (j != this.value && j != 0) {
                    break;
                }
            }
            this.value = j;
        }
    }
}
