/*
 * Collects a deep link's uri pattern, action and mime type, then copies the non-null ones into one
 * shared builder when build is called.
 */
package app.navigation8;

public final class DeepLinkSpec {
    public final NavDeepLink.NavDeepLinkBuilder builder = new NavDeepLink.NavDeepLinkBuilder();

    public String uriPattern;
    public String action;
    public String mimeType;

    public final NavDeepLink build$navigation_common_release() {
        // At least one of the three must be set; if all are null, this throws
        // IllegalStateException before the builder is touched.
        if (!((getUriPattern() != null || getAction() != null || getMimeType() != null))) {
            throw new IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.".toString());
        }
        // The same builder is reused on every call, and a null field skips its setter, so clearing
        // a value here after an earlier build sends nothing to the builder.
        NavDeepLink.NavDeepLinkBuilder deepLinkBuilder = this.builder;
        String uri = getUriPattern();
        if (uri != null) {
            deepLinkBuilder.setUriPattern(uri);
        }
        String action = getAction();
        if (action != null) {
            deepLinkBuilder.setAction(action);
        }
        String mimeType = getMimeType();
        if (mimeType != null) {
            deepLinkBuilder.setMimeType(mimeType);
        }
        return this.builder.build();
    }

    public final String getAction() {
        return this.action;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getUriPattern() {
        return this.uriPattern;
    }

    /**
     * Null is accepted and clears the action, but an empty string throws IllegalArgumentException.
     */
    public final void setAction(String action) {
        if (action != null && action.length() == 0) {
            throw new IllegalArgumentException("The NavDeepLink cannot have an empty action.");
        }
        this.action = action;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void setUriPattern(String uriPattern) {
        this.uriPattern = uriPattern;
    }
}
