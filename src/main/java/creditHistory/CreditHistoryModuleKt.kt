/*
 * Registers Koin factories, so each injection creates a new GetCreditHistory or
 * CreditHistoryViewModel.
 */
package creditHistory

import org.koin.dsl.module

fun creditHistoryModule() = module {
    factory { GetCreditHistory(get()) }
    factory { CreditHistoryViewModel(get(), get(), get()) }
}
