package directdebit

import app.credit2.DirectDebitMessageReceivedUseCase
import app.directdebit.DirectDebitNavigator
import app.directdebit.credit.DebitCreditViewModel
import app.directdebit.phonenumber.PhoneNumberRegistrationViewModel
import app.directdebit.registration.RegistrationRepository
import app.directdebit.ui2.ConfirmCodeInteractor
import app.directdebit.ui2.DirectDebitConfirmationViewModel
import app.directdebit3.DeleteContractStatusUseCase
import app.directdebit3.FetchContractUseCase
import app.directdebit3.GetDirectDebitConfigUseCase
import app.directdebit3.LogOnlineChargeEventUseCase
import app.directdebit3.ObserveDirectDebitStateUseCase
import app.directdebit3.ObservePaymentResultsUseCase
import app.directdebit3.PayDirectDebitUseCase
import app.directdebit3.PayIPGUseCase
import app.directdebit3.PaymentResultUpdater
import app.directdebit3.SubmitContractUseCase
import app.directdebit3.UpdateContractStatusUseCase
import app.directdebit3.UpdateContractUseCase
import app.directdebit3.UpdatePaymentResultUseCase
import app.model.PhoneNumber
import directdebit.contract2.ContractViewModel
import directdebit.registration.DirectDebitRegistrationViewModel
import directdebit.repository.DirectDebitApi
import directdebit.repository.DirectDebitRepository
import directdebit.repository.RemoteDirectDebitRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Direct debit: the contract with the user's bank (register, confirm the phone number, view,
 * change, cancel), paying rides and charging the wallet from it, and the payment results.
 */
fun directDebitModule(): Module = module {
    single<DirectDebitApi> { get<Retrofit>().create(DirectDebitApi::class.java) }
    // One repository, so the contract and payment states it keeps are the same on every screen.
    single<DirectDebitRepository> { RemoteDirectDebitRepository(get()) }
    // The phone-number registration's latest result, watched by the confirmation page.
    single { RegistrationRepository(get(), get()) }

    factory { GetDirectDebitConfigUseCase(get()) }
    factory { FetchContractUseCase(get(), get()) }
    factory { SubmitContractUseCase(get()) }
    factory { UpdateContractUseCase(get(), get()) }
    factory { UpdateContractStatusUseCase(get(), get()) }
    factory { DeleteContractStatusUseCase(get(), get()) }
    factory { ObserveDirectDebitStateUseCase(get()) }
    factory { ObservePaymentResultsUseCase(get()) }
    factory { UpdatePaymentResultUseCase(get()) }
    factory<DirectDebitMessageReceivedUseCase> { PaymentResultUpdater(get()) }
    factory { PayDirectDebitUseCase(get()) }
    factory { PayIPGUseCase(get()) }
    factory { LogOnlineChargeEventUseCase(get()) }
    factory { ConfirmCodeInteractor(get()) }
    // Picks the registration page that follows the one just finished.
    factory { DirectDebitNavigator() }

    viewModel { DirectDebitRegistrationViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PhoneNumberRegistrationViewModel(get(), get(), get()) }
    viewModel { ContractViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { (autoChargeEnabled: Boolean) ->
        DebitCreditViewModel(
            autoChargeEnabled,
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    // The confirmation screen hands over the phone number being confirmed and the national id
    // that registration started with; the code is confirmed for that phone number.
    viewModel { (phoneNumber: PhoneNumber, _: String) ->
        DirectDebitConfirmationViewModel(phoneNumber.phoneNumber, phoneNumber.phoneNumber, get(), get(), get(), get())
    }
}
