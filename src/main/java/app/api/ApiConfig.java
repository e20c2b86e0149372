package app.api;

public final class ApiConfig {
    public static final int $stable = 0;
    public static final ApiConfig INSTANCE = new ApiConfig();

    /**
     * Base URL ends with a slash so relative endpoint paths can be appended.
     */
    public final String getServerUrl() {
        return "https://p1.ridehail.example/api/";
    }
}
