package app.remote;

import taxi.tap30.passenger.domain.entity.AvailableServiceCategoriesData;
import taxi.tap30.passenger.domain.entity.Coordinates;

import app.backpressure.BackpressureCompletable;
import app.backpressure.BackpressureSingle;

/**
 * One-time flags stored by key, plus the services available at a location.
 */
public interface FirstImpressionService {
   BackpressureCompletable saveFirstImpression(String key);

   /**
    * Reports whether the impression for this key has already been saved.
    */
   BackpressureSingle<Boolean> loadFirstImpression(String key);

   BackpressureSingle<AvailableServiceCategoriesData> getAvailableServices(Coordinates location);
}
