/*
 * Receives a service-binding result, connection hints on connect, and a suspension cause with a
 * flag.
 */
package app.apiclient;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionListener {

  void onReportServiceBinding(ConnectionResult result);

  void onConnected(Bundle hints);

  void onConnectionSuspended(int cause, boolean oldApiInUse);
}
