package analytics5;

/**
 * A simple storage for storing session data like id and user id.
 */
public interface SessionStore {

    /**
     * Returns the session id last passed to updateSessionId, as kept by the implementing store.
     */
    String getSessionId();

    void updateSessionId(String id);

    /**
     * Returns the user id last passed to updateUserId, kept apart from the session id.
     */
    String getUserId();

    void updateUserId(String id);
}
