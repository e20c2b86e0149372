/*
 * A ConfigService for use before full configuration exists: the Config comes from the supplier on
 * every call, foreground and background ANR capture both follow that config's captureEarlyAnrs
 * flag, and every other feature reports itself off.
 */
package io.embrace.android.embracesdk;

import java.io.IOException;

import java9.util.function.Supplier;

/**
 * Provides a default config at the beginning of SDK initialization, only capable of returning true for
 * whether or not early capture should be enabled for background or foreground ANRs.
 */
class EarlyDefaultConfigService implements ConfigService {

    private final Supplier<Config> supplier;

    public EarlyDefaultConfigService(Supplier<Config> supplier) {
        this.supplier = supplier;
    }

    @Override
    public Config getConfig() {
        // Reading through the supplier on each call lets a config replaced by the supplier's owner
        // take effect without rebuilding this service.
        return supplier.get();
    }

    @Override
    public boolean isAnrCaptureEnabled() {
        return getConfig().captureEarlyAnrs();
    }

    @Override
    public boolean isBgAnrCaptureEnabled() {
        return getConfig().captureEarlyAnrs();
    }

    @Override
    public boolean isSdkDisabled() {
        // Only this check reports something as enabled; session control, Unity NDK sampling and
        // internal exception capture all answer false.
        return false;
    }

    @Override
    public boolean isSessionControlEnabled() {
        return false;
    }

    @Override
    public boolean isEventDisabled(String eventName) {
        // Each disabled check answers true, so events, message types, logs, screenshots and URLs
        // are all treated as disabled.
        return true;
    }

    @Override
    public boolean isMessageTypeDisabled(MessageType messageType) {
        return true;
    }

    @Override
    public boolean isLogMessageDisabled(String message) {
        return true;
    }

    @Override
    public boolean isUnityNdkSamplingEnabled() {
        return false;
    }

    @Override
    public boolean isScreenshotDisabledForEvent(String eventName) {
        return true;
    }

    @Override
    public boolean isUrlDisabled(String url) {
        return true;
    }

    @Override
    public boolean isInternalExceptionCaptureEnabled() {
        return false;
    }

    @Override
    public void addListener(ConfigListener listener) {
        //no-op
    }

    @Override
    public void close() throws IOException {
        //no-op
    }

    @Override
    public void removeListener(ConfigListener listener) {
        //no-op
    }
}
