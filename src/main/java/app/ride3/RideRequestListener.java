/*
 * Callback interface that receives a tokenized ride request through one method.
 */
package app.ride3;

import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto;

public interface RideRequestListener {
    void onRideRequested(TokenizedRequestRideRequestDto tokenizedRequestRideRequestDto);
}
