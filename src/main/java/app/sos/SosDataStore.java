/*
 * Sends SOS data in with setSosData and streams it out as a Flow.
 */
package app.sos;

import taxi.tap30.passenger.domain.entity.SosData;

import kotlinx.coroutines.flow.Flow;

public interface SosDataStore {
   Flow<SosData> observeSosData();

   void setSosData(SosData sosData);
}
