/*
 * Estimates a speed in position units per second from timed samples. addPosition folds each sample
 * into a running velocity, both the update and getVelocity pass that value through
 * VelocityMath.adjust, and reset returns the tracker to its no-sample state.
 */
package velocity;

public final class VelocityTracker {
    public long lastTimeMillis = Long.MAX_VALUE;
    public float lastPosition = Float.NaN;
    public float velocity;
    public boolean isFirstSample = true;

    public VelocityTracker() {
    }

    public final void addPosition(final long timeMillis, final float position) {
        // The sentinel values mark that there is no previous sample, so the first call only
        // records a baseline.
        if (this.lastTimeMillis == Long.MAX_VALUE || Float.isNaN(this.lastPosition)) {
            this.lastTimeMillis = timeMillis;
            this.lastPosition = position;
        } else if (timeMillis == this.lastTimeMillis) {
            this.lastPosition = position;
        } else {
            float lastVelocity = VelocityMath.adjust(this.velocity);

            // The millisecond gap is scaled to seconds; for example, moving from 10 to 30 over 100
            // ms gives 20 / 0.1 = 200 per second.
            float currentVelocity = (position - this.lastPosition) / ((timeMillis - this.lastTimeMillis) * 0.001F);
            float adjustCurrentVelocity = currentVelocity - lastVelocity;

            // the correction is weighted by the magnitude of the new velocity
            this.velocity += adjustCurrentVelocity * Math.abs(currentVelocity);
            if (this.isFirstSample) {
                this.velocity *= 0.5f;
                this.isFirstSample = false;
            }

            this.lastTimeMillis = timeMillis;
            this.lastPosition = position;
        }
    }

    public final void reset() {
        this.velocity = 0.0F;
        this.lastTimeMillis = Long.MAX_VALUE;
        this.lastPosition = Float.NaN;
        this.isFirstSample = true;
    }

    public final float getVelocity() {
        return VelocityMath.adjust(this.velocity);
    }
}
