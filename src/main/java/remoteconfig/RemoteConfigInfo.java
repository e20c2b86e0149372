/*
 * Exposes the last fetch's time and status together with a config settings object.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public interface RemoteConfigInfo {
  long getFetchTimeMillis();
  int getLastFetchStatus();
  FirebaseRemoteConfigSettings getConfigSettings();
}
