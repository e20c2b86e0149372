package app.api;

public final class ApiConfig {
    public static final int $stable = 0;
    public static final ApiConfig INSTANCE = new ApiConfig();

    /**
     * The setting (a system property) that points the app's HTTP calls at another server, such as
     * a stand-in on this machine; without it the app's own server is used.
     */
    public static final String SERVER_URL_SETTING = "passenger.serverUrl";

    /**
     * Base URL ends with a slash so relative endpoint paths can be appended.
     */
    public final String getServerUrl() {
        return System.getProperty(SERVER_URL_SETTING, "https://p1.ridehail.example/api/");
    }
}
