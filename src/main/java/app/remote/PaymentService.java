/*
 * Suspending payment queries: credit history by page and page size, the user's credit, and the
 * payment setting for a direct debit config.
 */
package app.remote;

import java.util.List;

import taxi.tap30.passenger.domain.entity.CreditData;
import taxi.tap30.passenger.domain.entity.CreditHistory;
import taxi.tap30.passenger.domain.entity.PaymentSetting;

import app.datamodel.DirectDebitConfig;

import kotlin.coroutines.Continuation;

public interface PaymentService {
   Object paginateCreditHistory(int page, int pageSize, Continuation<? super List<CreditHistory>> continuation);

   Object getUserCredit(Continuation<? super CreditData> continuation);

   Object getPaymentSetting(DirectDebitConfig config, Continuation<? super PaymentSetting> continuation);
}
