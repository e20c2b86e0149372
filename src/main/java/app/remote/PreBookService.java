/*
 * Suspending pre-book operations: submitting, cancelling, listing, looking up by id and estimating
 * a price.
 */
package app.remote;

import java.util.List;

import taxi.tap30.passenger.domain.entity.EstimatedPrice;
import taxi.tap30.passenger.domain.entity.PreBook;
import taxi.tap30.passenger.domain.entity.PreBookEstimatePriceData;
import taxi.tap30.passenger.domain.entity.SubmitPreBook;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface PreBookService {
   Object submitPreBook(SubmitPreBook preBook, Continuation<? super PreBook> continuation);

   /**
    * Resumes with Unit, so only completion or failure is reported.
    */
   Object cancelPreBook(String preBookId, Continuation<? super Unit> continuation);

   Object getPreBooks(Continuation<? super List<PreBook>> continuation);

   /**
    * Takes one id but resumes with a list of PreBook, not a single item.
    */
   Object getPrebookById(String preBookId, Continuation<? super List<PreBook>> continuation);

   Object estimatePrice(PreBookEstimatePriceData data, Continuation<? super EstimatedPrice> continuation);
}
