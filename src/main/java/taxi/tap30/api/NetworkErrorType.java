/*
 * Error codes whose id string equals each constant's own name, exposed through getId for
 * comparison with text from the server.
 */
package taxi.tap30.api;

public enum NetworkErrorType {

    FORCE_UPDATE("FORCE_UPDATE"),

    PERMISSION_DENIED_FOR_BLOCKED_USER("PERMISSION_DENIED_FOR_BLOCKED_USER"),

    INVALID_TOKEN("INVALID_TOKEN"),

    UNAUTHENTICATED_USER("UNAUTHENTICATED_USER"),

    USER_NOT_FOUND("USER_NOT_FOUND"),

    NEW_VERSION_OF_TAC_SHOULD_BE_AGREED("NEW_VERSION_OF_TAC_SHOULD_BE_AGREED");

    /**
     * Set once per constant at construction and never changed.
     */
    private final String id;

    NetworkErrorType(String id) {
        this.id = id;
    }

    /**
     * Returns the string given to the constructor, so FORCE_UPDATE.getId() returns "FORCE_UPDATE".
     */
    public final String getId() {
        return this.id;
    }

}
