package app.bnpl.home

import app.bnpl2.HasBNPLContract
import dispatcher.CoroutineDispatcherProvider
import viewmodel.base.StatefulViewModel

/**
 * Registration is checked once, while building the initial state, and never refreshed.
 */
class BnplRegistrationViewModel(
    checkBNPLRegistration: HasBNPLContract,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,

    ) : StatefulViewModel<BnplRegistrationViewModel.State>(
    initialState = State(
        checkBNPLRegistration()
    ),
    coroutineDispatcherProvider
) {

    data class State(
        val isRegistered: Boolean,
    )
}
