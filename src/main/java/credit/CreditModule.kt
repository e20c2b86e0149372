package credit

import app.credit.CreditViewModel
import credit.main.CreditMainViewModel
import credit.main.PaymentStatusHandler
import credit.main.PaymentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import payment2.InitPaymentUseCase

/**
 * The wallet: the balance and top-up, the bank's payment result, and the payment the user makes
 * for a ride from the wallet.
 */
fun creditModule(): Module = module {
    factory { InitPaymentUseCase(get()) }
    factory { PaymentStatusHandler(get(), get()) }
    viewModel { CreditViewModel(get(), get(), get(), get(), get()) }
    viewModel { PaymentViewModel(get(), get(), get()) }
    viewModel { CreditMainViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
