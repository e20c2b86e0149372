/*
 * Saves and loads a boolean per string key through RxJava, and fetches the service categories
 * available at a location.
 */
package app.remote;

import taxi.tap30.passenger.domain.entity.AvailableServiceCategoriesData;
import taxi.tap30.passenger.domain.entity.Coordinates;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface FirstImpressionService {
   Completable saveFirstImpression(String key);

   Single<Boolean> loadFirstImpression(String key);

   Single<AvailableServiceCategoriesData> getAvailableServices(Coordinates location);
}
