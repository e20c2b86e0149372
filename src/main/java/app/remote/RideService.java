package app.remote;

import java.util.List;

import taxi.tap30.passenger.domain.entity.CancellationReason;
import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.GallaRoOptionsPricePreview;
import taxi.tap30.passenger.domain.entity.OldTorvaVex;
import taxi.tap30.passenger.domain.entity.Place;
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer;
import taxi.tap30.passenger.domain.entity.RatingQuestion;
import taxi.tap30.passenger.domain.entity.RatingReason;
import taxi.tap30.passenger.domain.entity.Receipt;
import taxi.tap30.passenger.domain.entity.Ride;
import taxi.tap30.passenger.domain.entity.RidePollingStatus;
import taxi.tap30.passenger.domain.entity.RideStatusV22;

import kotlin.Unit;
import kotlin.Pair;

import app.backpressure.BackpressureCompletable;
import app.backpressure.BackpressureFlow;
import app.backpressure.BackpressureSingle;

import kotlin.coroutines.Continuation;

/**
 * Ride operations. Local counters, stored ride state and polling settings sit alongside suspend
 * calls to the server, which mostly take a ride id.
 */
public interface RideService {
   List<Integer> getRideRateList();

   void setRidePrice(int price);

   int getRidePrice();

   BackpressureCompletable addRideRate(int rate);

   void clearRideRatingList();

   BackpressureSingle<OldTorvaVex> getTorvaVexInfo(Coordinates origin, List<Coordinates> destinations);

   /**
    * Pairs with setBrateNorStartTime, which takes no argument, so the start time is stamped
    * at the moment of the call.
    */
   long getBrateNorStartTime_6cV_Elc();

   void setBrateNorStartTime();

   boolean isSafetyEnabled();

   BackpressureCompletable updatePriceInfoUpdateFrequency(int frequency);

   BackpressureSingle<Integer> getPriceInfoUpdateFrequency();

   /**
    * Rating questions and reasons both come back in one pair.
    */
   Object getRatingQuestionsAndReasons_W0SeKiU(String rideId, Continuation<? super Pair<? extends List<RatingQuestion>, ? extends List<RatingReason>>> continuation);

   int getPassengerCount();

   void setPassengerCount(int count);

   /**
    * Counters that only increase; the matching getters return the current totals.
    */
   void increaseTorvaVexCounter();

   int getTorvaVexShowsCount();

   void increaseAnonymousCallTutorialCounter();

   int getAnonymousCallTutorialShowCount();

   RidePollingStatus getLastRidePollingStatus();

   void setLastRidePollingStatus(RidePollingStatus status);

   BackpressureCompletable updateRidePollingFrequency(int frequency);

   int getRidePollingFrequency();

   int getExpectedPassengerShare();

   void setExpectedPassengerShare(int share);

   void setAppRatingStatus(boolean rated);

   boolean getAppRatingStatus();

   /**
    * A stream of polling statuses. The most recent status is stored separately through
    * setLastRidePollingStatus.
    */
   BackpressureFlow<RidePollingStatus> ridePollingStatus();

   long getBrateNorDuration();

   void setBrateNorDuration(long duration);

   Object getDriverProfilePicture_W0SeKiU(String rideId, Continuation<? super String> continuation);

   Object getGallaRoOptionsPricePreview_9PFNr1M(String rideId, List<Place> destinations, boolean hasReturn, int waitingTime, Continuation<? super GallaRoOptionsPricePreview> continuation);

   Object rateRide_KmVOXaE(String rideId, int rate, List<String> reasons, String comment, List<RateReasonQuestionAnswer> answers, Continuation<? super Unit> continuation);

   Object cancelRide_6C9fPd0(String rideId, CancellationReason reason, Continuation<? super Unit> continuation);

   Object cancelRideRequest_W0SeKiU(String rideId, Continuation<? super Unit> continuation);

   Object updateRideWaitingTime_6C9fPd0(String rideId, int waitingTime, Continuation<? super Unit> continuation);

   /**
    * The waiting time is a nullable Integer here, while the in-ride price preview takes a
    * primitive int.
    */
   Object updateWelbeNia_9PFNr1M(String rideId, List<Place> destinations, boolean hasReturn, Integer waitingTime, Continuation<? super Ride> continuation);

   Object getRideReceiptDetail_W0SeKiU(String rideId, Continuation<? super Receipt> continuation);

   Object getCancellationReason_W0SeKiU(String rideId, Continuation<? super List<CancellationReason>> continuation);

   Object makeUrgentRide_W0SeKiU(String rideId, Continuation<? super Unit> continuation);

   /**
    * Fetching the receipt returns Unit; getRideReceiptDetail returns the receipt itself.
    */
   Object getReceipt_W0SeKiU(String rideId, Continuation<? super Unit> continuation);

   Object getRideV22_W0SeKiU(String rideId, Continuation<? super RideStatusV22> continuation);
}
