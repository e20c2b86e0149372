/*
 * Declares the measurement operations available to callers: logging events with or without an
 * explicit timestamp, reading, setting and clearing user properties and conditional user
 * properties, setting default event parameters and the app name, reading screen and app
 * identifiers, generating event ids, and registering listeners and callbacks. It holds no state or
 * code, so threading and storage are left to implementations.
 */
package app.measurement.service;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementApi {
    Object getObject(int id);

    String getAppId();

    List<Bundle> getConditionalUserProperties(String origin, String name);

    int getMaxUserProperties(String origin);

    void clearConditionalUserProperty(String origin);

    void setDefaultEventParameters(Bundle bundle);

    void registerEventListener(EventListener listener);

    void logEvent(String origin, String name, Bundle bundle);

    void logEventAt(String origin, String name, Bundle bundle, long timestampMillis);

    void setUserProperty(String origin, String name, Bundle bundle);

    Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal);

    void setAppName(String name);

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();

    long generateEventId();

    void registerCallback(ServiceCallback callback);

    void unregisterCallback(ServiceCallback callback);
}
