package creditHistory

import lp.module

/**
 * Factories, so each injection gets a new use case or view model.
 */
fun creditHistoryModule() = module {
    factory { GetCreditHistory(get()) }
    factory { CreditHistoryViewModel(get(), get(), get()) }
}
