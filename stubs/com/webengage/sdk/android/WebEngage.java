// Stand-in for the WebEngage SDK's entry point (com.webengage, not served by the registry): one
// client that keeps the tracked events and the signed-in user in memory.
package com.webengage.sdk.android;

public class WebEngage extends AbstractWebEngage {
    private static final WebEngage instance = new WebEngage();
    private static WebEngageConfig config;
    private final Analytics analytics = new Analytics();
    private final User user = new User();

    static void start(WebEngageConfig startConfig) {
        config = startConfig;
    }

    public static WebEngage get() {
        return instance;
    }

    public static WebEngageConfig getConfig() {
        return config;
    }

    @Override
    public Analytics analytics() {
        return analytics;
    }

    @Override
    public User user() {
        return user;
    }
}
