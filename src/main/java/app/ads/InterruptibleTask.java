/*
 * Base task whose TaskThreadRunnable is submitted through TaskRunner, on the interruptible path
 * when the flag is set. cancel calls onStop and then interrupts whichever thread assignThread last
 * stored.
 */
package app.ads;

@KeepAnnotation
public abstract class InterruptibleTask implements CancellableTask {
    public final Runnable runnable;
    /**
     * Volatile so that a cancel from another thread sees the thread stored by assignThread; while
     * it is null, cancel only calls onStop.
     */
    public volatile Thread thread;
    public boolean interruptible;

    public InterruptibleTask() {
        this.runnable = new TaskThreadRunnable(this);
        this.interruptible = false;
    }

    // The flag's value is ignored; choosing this constructor selects the interruptible runner.
    public InterruptibleTask(boolean interruptible) {
        this.runnable = new TaskThreadRunnable(this);
        this.interruptible = true;
    }

    @Override
    public final void cancel() {
        this.onStop();
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public final Object launch() {
        return this.interruptible ? TaskRunner.submitInterruptible(this.runnable) : TaskRunner.submit(this.runnable);
    }

    public abstract void onStop();

    public abstract void runTask();

    /**
     * Submits the runnable the same way launch does and returns the future that TaskRunner gives
     * back.
     */
    public final ListenableFuture getResultFuture() {
        return this.interruptible ? TaskRunner.submitInterruptible(this.runnable) : TaskRunner.submit(this.runnable);
    }

    public static Thread assignThread(InterruptibleTask task, Thread thread) {
        task.thread = thread;
        return thread;
    }
}
