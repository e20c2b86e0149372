/*
 * Declares the Bnpl calls as Kotlin suspend functions seen from Java, so each hands its result to
 * the Continuation and returns either that result or the coroutine suspension marker.
 */
package bnpl;

import java.util.List;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.BNPLUserSetting;

import kotlin.Unit;

public interface BnplService {
    /**
     * The page and pageSize arguments select one page of Transaction results.
     */
    Object getTransactions(int page, int pageSize,
            Continuation<? super List<Transaction>> continuation);

    Object register(String value, Continuation<? super BNPLUserSetting> continuation);

    Object payDebt(Continuation<? super String> continuation);

    Object cancelContract(Continuation<? super Unit> continuation);
}
