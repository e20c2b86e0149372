/*
 * Default MapServiceFactory: each method builds a new object of a fixed concrete type with its
 * no-argument constructor, so callers share no instance and this class keeps no state.
 */
package mapsdk;

import com.mapbox.mapboxsdk.maps.TelemetryDefinition;
import com.mapbox.mapboxsdk.module.telemetry.TelemetryImpl;
import http.HttpRequest;
import httpimpl.DefaultHttpRequest;
import loader.DefaultLibraryLoaderProvider;

public class DefaultMapServiceFactory implements MapServiceFactory {

  @Override
  public HttpRequest createHttpRequest() {
    return new DefaultHttpRequest();
  }

  @Override
  public LibraryLoaderProvider createLibraryLoaderProvider() {
    return new DefaultLibraryLoaderProvider();
  }

  @Override
  public TelemetryDefinition obtainTelemetry() {
    return new TelemetryImpl();
  }

}
