/*
 * Runs task.c about every 250 ms on the n1_2.zzcrm handler until paused; resume clears the flag
 * and restarts the cycle.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzapi;

@KeepAnnotation
public final class PollingRunnable implements Runnable {
    public zzapi task;
    public boolean paused = false;

    public PollingRunnable(zzapi task) {
        this.task = task;
    }

    public final void schedule() {
        // Removing first leaves a single pending post, so repeated schedule or resume calls do not
        // stack extra polls.
        com.google.android.gms.internal.ads.n1_2.zzcrm.removeCallbacks(this);
        com.google.android.gms.internal.ads.n1_2.zzcrm.postDelayed(this, 250L);
    }

    public final void pause() {
        this.paused = true;
    }

    public final void resume() {
        this.paused = false;
        this.schedule();
    }

    @Override
    public final void run() {
        // A paused run neither polls nor reposts, so the loop stays stopped until resume.
        if (!this.paused) {
            this.task.c();
            this.schedule();
        }

    }
}
