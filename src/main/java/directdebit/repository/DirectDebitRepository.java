/*
 * Data layer for direct debit that sits above the HTTP calls and returns results as domain types
 * such as SubmitContractResponse and Unit instead of API response wrappers. It exposes the current
 * DirectDebitState through a StateFlow. It offers suspend operations, each with a trailing
 * Continuation, to fetch, register, confirm, submit, update, pay and delete. Payment results
 * arrive on a separate stream that updatePaymentResult feeds.
 */
package directdebit.repository;

import kotlin.coroutines.Continuation;

import app.datamodel.DirectDebitConfig;
import app.directdebit4.PaymentResult;

import taxi.tapsi.passenger.feature.directdebit.DirectDebitRegistration;
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState;
import taxi.tapsi.passenger.feature.directdebit.SubmitContractRequest;
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse;
import taxi.tapsi.passenger.feature.directdebit.UpdateContractRequest;
import taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface DirectDebitRepository {

    /**
     * A StateFlow always holds a value, so a new collector gets the latest state immediately.
     */
    StateFlow<DirectDebitState> state();

    Object getContract(
            DirectDebitConfig config,
            Continuation<? super DirectDebitState> continuation
    );

    Object register(
            String registrationCode,
            String phoneNumber,
            Continuation<? super DirectDebitRegistration> continuation
    );

    Object confirmCode(
            String confirmCode,
            String registrationId,
            Continuation<? super Unit> continuation
    );

    Object submitContract(
            SubmitContractRequest request,
            Continuation<? super SubmitContractResponse> continuation
    );

    /**
     * Takes the caller's current config along with the request.
     */
    Object updateContract(
            UpdateContractRequest request,
            DirectDebitConfig currentConfig,
            Continuation<? super UpdateContractResponse> continuation
    );

    /**
     * Switches the contract on or off from a boolean and the current config instead of from a
     * request object.
     */
    Object updateContractStatus(
            boolean isEnabled,
            DirectDebitConfig currentConfig,
            Continuation<? super UpdateContractResponse> continuation
    );

    Object pay(int paymentId, Continuation<? super Unit> continuation);

    /**
     * Pushes a result into the stream returned by paymentResults; that stream is a plain Flow, so
     * unlike state() it keeps no current value.
     */
    void updatePaymentResult(PaymentResult paymentResult);

    Flow<PaymentResult> paymentResults();

    Object deleteContract(Continuation<? super Unit> continuation);
}
