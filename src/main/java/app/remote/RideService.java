/*
 * Combines synchronous getters, setters and counters for ride state with asynchronous ride
 * operations. RxJava types cover rate recording, polling frequency, price update frequency and
 * torva vex info. The suspending methods cover rating, cancelling, waiting time, receipts and ride
 * status, mostly keyed by a ride id. ridePollingStatus emits statuses as an Observable, while
 * getLastRidePollingStatus and setLastRidePollingStatus read and write one value.
 */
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
import taxi.tap30.passenger.domain.entity.TimeEpoch;

import kotlin.Unit;
import kotlin.Pair;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.coroutines.Continuation;

public interface RideService {
   /**
    * Rates are added one at a time through addRideRate and removed together by
    * clearRideRatingList.
    */
   List<Integer> getRideRateList();

   void setRidePrice(int price);

   int getRidePrice();

   Completable addRideRate(int rate);

   void clearRideRatingList();

   /**
    * Takes one origin and a list of destinations.
    */
   Single<OldTorvaVex> getTorvaVexInfo(Coordinates origin, List<Coordinates> destinations);

   /**
    * Pairs with setBrateNorStartTime, which takes no argument, so the start time is stamped
    * at the moment of the call.
    */
   TimeEpoch getBrateNorStartTime();

   void setBrateNorStartTime();

   boolean isSafetyEnabled();

   /**
    * Written as a Completable but read back as a Single of Integer.
    */
   Completable updatePriceInfoUpdateFrequency(int frequency);

   Single<Integer> getPriceInfoUpdateFrequency();

   /**
    * Resumes with a Pair: the first element is the rating questions and the second the rating
    * reasons for the ride.
    */
   Object getRatingQuestionsAndReasons(String rideId, Continuation<? super Pair<? extends List<RatingQuestion>, ? extends List<RatingReason>>> continuation);

   int getPassengerCount();

   void setPassengerCount(int count);

   /**
    * Only increments; getTorvaVexShowsCount reads the total, and this interface has no reset.
    */
   void increaseTorvaVexCounter();

   int getTorvaVexShowsCount();

   /**
    * Also increment-only, read back through getAnonymousCallTutorialShowCount.
    */
   void increaseAnonymousCallTutorialCounter();

   int getAnonymousCallTutorialShowCount();

   RidePollingStatus getLastRidePollingStatus();

   void setLastRidePollingStatus(RidePollingStatus status);

   /**
    * Set asynchronously as a Completable, but read back synchronously as a plain int.
    */
   Completable updateRidePollingFrequency(int frequency);

   int getRidePollingFrequency();

   int getExpectedPassengerShare();

   void setExpectedPassengerShare(int share);

   void setAppRatingStatus(boolean rated);

   boolean getAppRatingStatus();

   Observable<RidePollingStatus> ridePollingStatus();

   /**
    * Duration is a long, set and read through this getter/setter pair.
    */
   long getBrateNorDuration();

   void setBrateNorDuration(long duration);

   Object getDriverProfilePicture(String rideId, Continuation<? super String> continuation);

   /**
    * waitingTime is a primitive int here, so it cannot be absent.
    */
   Object getGallaRoOptionsPricePreview(String rideId, List<Place> destinations, boolean hasReturn, int waitingTime, Continuation<? super GallaRoOptionsPricePreview> continuation);

   /**
    * Sends a rate with reason strings, a free-text comment and question answers, and resumes with
    * Unit.
    */
   Object rateRide(String rideId, int rate, List<String> reasons, String comment, List<RateReasonQuestionAnswer> answers, Continuation<? super Unit> continuation);

   Object cancelRide(String rideId, CancellationReason reason, Continuation<? super Unit> continuation);

   /**
    * Unlike cancelRide, this takes no cancellation reason.
    */
   Object cancelRideRequest(String rideId, Continuation<? super Unit> continuation);

   Object updateRideWaitingTime(String rideId, int waitingTime, Continuation<? super Unit> continuation);

   /**
    * waitingTime is a boxed Integer, so it may be null here, unlike in updateRideWaitingTime.
    */
   Object updateWelbeNia(String rideId, List<Place> destinations, boolean hasReturn, Integer waitingTime, Continuation<? super Ride> continuation);

   Object getRideReceiptDetail(String rideId, Continuation<? super Receipt> continuation);

   Object getCancellationReason(String rideId, Continuation<? super List<CancellationReason>> continuation);

   Object makeUrgentRide(String rideId, Continuation<? super Unit> continuation);

   /**
    * Resumes with Unit, unlike getRideReceiptDetail, which resumes with a Receipt.
    */
   Object getReceipt(String rideId, Continuation<? super Unit> continuation);

   Object getRideV22(String rideId, Continuation<? super RideStatusV22> continuation);
}
