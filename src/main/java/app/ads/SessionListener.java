/*
 * Takes a JsEngine result, logs a verbose message, and passes a new session from that engine to
 * the stored SessionHandler. The loader argument is not kept.
 */
package app.ads;

public final class SessionListener implements ResultConsumer {
    public final SessionHandler sessionHandler;

    public SessionListener(SessionLoader loader, SessionHandler handler) {
        this.sessionHandler = handler;
    }

    @Override
    public final void onResult(Object obj) {
        JsEngine engine = (JsEngine) obj;
        AdLogger.v("Getting a new session for JS Engine.");
        this.sessionHandler.onSession(engine.newSession());
    }
}
