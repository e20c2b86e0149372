/*
 * Holds shared constants: channel names, keys for notification actions and dismissal,
 * CHK_-prefixed storage keys, an integer request code and a server host.
 */
package app.push.internal;

public final class PushConstants {
    public static final String DEFAULT_CHANNEL = "default";
    public static final String PUBLIC_CHANNEL = "public/default";
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    public static final String CLICK_URL = "clickUrl";

    public static final String ACTION_TITLE = "CHABOK_ACTION_TITLE";
    public static final String ACTION_URL = "CHABOK_ACTION_URL";
    public static final String ACTION_ID = "CHABOK_ACTION_ID";
    public static final String CHABOK_ACTION_BUTTON ="CHABOK_ACTION_BUTTON";
    public static final String CHABOK_DISMISS_NOTIFICATION = "CHABOK_DISMISS_NOTIFICATION";

    /**
     * The CHK_ prefix matches the preference keys that InstallReferrerReceiver writes.
     */
    public static final String CHK_HAS_DATA = "CHK_HAS_DATA";
    public static final String CHK_EVENT_PAYLOADS = "CHK_EVENT_PAYLOADS";
    public static final String CHK_USER_INFO = "CHK_USER_INFO";

    public static final String CHK_INFLUENCE = "CHK_INFLUENCE";

    /**
     * Not final, unlike the rest, so code anywhere can reassign the host and later readers see the
     * new value.
     */
    public static String serverHost = "push.example";

}
