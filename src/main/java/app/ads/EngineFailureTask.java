/*
 * Task that fails the pending result with a JavascriptEngineException saying no engine could be
 * obtained, then releases the engine reference. The obtainer argument is not stored.
 */
package app.ads;

public final class EngineFailureTask
        implements RunnableTask {
    public final com.google.android.gms.internal.ads.l2_2 result;
    public final EngineReference resource;

    public EngineFailureTask(com.google.android.gms.internal.ads.ol_2 engineObtainer, com.google.android.gms.internal.ads.l2_2 result, EngineReference resource) {
        this.result = result;
        this.resource = resource;
    }

    @Override
    public final void run() {
        this.result.setException(new JavascriptEngineException("Unable to obtain a JavascriptEngine."));
        this.resource.release();
    }
}
