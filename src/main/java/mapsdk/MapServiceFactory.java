/*
 * Declares factory methods for an HTTP request, a library-loader provider and telemetry.
 */
package mapsdk;

import com.mapbox.mapboxsdk.maps.TelemetryDefinition;
import http.HttpRequest;

public interface MapServiceFactory {

  HttpRequest createHttpRequest();

  LibraryLoaderProvider createLibraryLoaderProvider();

  TelemetryDefinition obtainTelemetry();
  
}
