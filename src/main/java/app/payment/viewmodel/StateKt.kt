package app.payment.viewmodel

/** The change-payment screen's state, as the state updates of this package name it. */
typealias State = ChangePaymentViewModel.State
