/*
 * Retrofit service for the direct debit endpoints: reading, submitting, updating and deleting a
 * contract, registering and confirming a phone number, and paying. Each method is a Kotlin suspend
 * function as seen from Java. The trailing Continuation receives an ApiResponse that wraps the
 * decoded body, and the Object return is the coroutine's result or its suspension marker. Objects
 * marked @Body are serialized as the request body.
 */
package directdebit.repository;

import kotlin.coroutines.Continuation;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.VoidDto;
import taxi.tapsi.passenger.feature.directdebit.ConfirmPhoneNumberRequest;
import taxi.tapsi.passenger.feature.directdebit.GetContractResponse;
import taxi.tapsi.passenger.feature.directdebit.PayDirectDebitRequest;
import taxi.tapsi.passenger.feature.directdebit.RegisterPhoneNumberRequest;
import taxi.tapsi.passenger.feature.directdebit.RegisterPhoneNumberResponse;
import taxi.tapsi.passenger.feature.directdebit.SubmitContractRequest;
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponseDto;
import taxi.tapsi.passenger.feature.directdebit.UpdateContractRequest;
import taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse;

public interface DirectDebitApi {
    /**
     * The path is relative to the base URL of the Retrofit instance that creates this interface.
     */
    @GET("v2/directDebit/contract")
    Object getContract(
            Continuation<? super ApiResponse<GetContractResponse>> continuation
    );

    @POST("v2/directDebit/registration")
    Object registerPhoneNumber(
            @Body RegisterPhoneNumberRequest registerPhoneNumberRequest,
            Continuation<? super ApiResponse<RegisterPhoneNumberResponse>> continuation
    );

    /**
     * Confirming a phone number and paying both return VoidDto, so their ApiResponse carries no
     * response payload.
     */
    @POST("v2/directDebit/registration/confirm")
    Object confirmPhoneNumber(
            @Body ConfirmPhoneNumberRequest confirmPhoneNumberRequest,
            Continuation<? super ApiResponse<VoidDto>> continuation
    );

    @POST("v2/directDebit/contract/submit")
    Object submitContract(
            @Body SubmitContractRequest request,
            Continuation<? super ApiResponse<SubmitContractResponseDto>> continuation
    );

    @POST("v2/directDebit/contract/update")
    Object updateContract(
            @Body UpdateContractRequest request,
            Continuation<? super ApiResponse<UpdateContractResponse>> continuation
    );

    @POST("v2/directDebit/payment")
    Object pay(
            @Body PayDirectDebitRequest request,
            Continuation<? super ApiResponse<VoidDto>> continuation
    );

    /**
     * Uses the same path as getContract but with DELETE, and sends no body.
     */
    @DELETE("v2/directDebit/contract")
    Object deleteContract(Continuation<? super ApiResponse<VoidDto>> continuation);
}
