// Stand-in for the WebEngage SDK's client type (com.webengage, not served by the registry).
package com.webengage.sdk.android;

public abstract class AbstractWebEngage {
    public abstract Analytics analytics();

    public abstract User user();
}
