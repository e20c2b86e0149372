/*
 * Koin bindings for pay later: the Retrofit api, one shared service over it, use cases made fresh
 * on each request, and the view models that take them.
 */
package bnpl

import app.bnpl.BNPLRepositoryImpl
import app.bnpl.BnplApi
import app.bnpl.home.BNPLHomeViewModel
import app.bnpl.home.BNPLRegistrationViewModel
import app.bnpl.home.BNPLTransactionViewModel
import app.bnpl.home.BnplRegistrationViewModel
import app.bnpl.home.MonthYearFormatter
import app.bnpl2.CancelBNPLContract
import app.bnpl2.GetBNPLInfoUseCase
import app.bnpl2.GetBnplEducationHints
import app.bnpl2.GetBnplTransactions
import app.bnpl2.GetPaymentPromotionHint
import app.bnpl2.GetProviderConfig
import app.bnpl2.GetReminderInfoFlow
import app.bnpl2.GetSavedProfile
import app.bnpl2.HasBNPLContract
import app.bnpl2.PayDebt
import app.bnpl2.RegisterBnpl
import app.education.GetBnplEducationUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Pay later: registering for it, its state and reminders, paying the debt, cancelling, its
 * transactions and the hints that explain it.
 */
fun getBNPLModule(): Module = module {
    single<BnplApi> { get<Retrofit>().create(BnplApi::class.java) }
    // Bound as the BnplService type and created once, so each later get() of BnplService returns
    // this same BNPLRepositoryImpl.
    single<BnplService> { BNPLRepositoryImpl(get()) }
    factory { GetBNPLInfoUseCase(get()) }
    factory { GetProviderConfig(get()) }
    factory { GetReminderInfoFlow(get(), get()) }
    factory { GetSavedProfile(get()) }
    factory { HasBNPLContract(get()) }
    factory { GetBnplTransactions(get()) }
    factory { PayDebt(get()) }
    factory { RegisterBnpl(get(), get()) }
    factory { CancelBNPLContract(get(), get()) }
    // A request for the GetBnplEducationUseCase interface gets a GetBnplEducationHints. Asking for
    // GetBnplEducationHints by its own class finds no binding here.
    factory<GetBnplEducationUseCase> { GetBnplEducationHints(get(), get()) }
    factory { GetPaymentPromotionHint(get(), get()) }
    factory { MonthYearFormatter(get()) }
    viewModel { BNPLHomeViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // BnplRegistrationViewModel and BNPLRegistrationViewModel below are separate classes, and only
    // the latter takes a parameter.
    viewModel { BnplRegistrationViewModel(get(), get()) }
    // The Boolean must come through parametersOf when this view model is requested, as
    // registerNavGraph does with isEntryPoint. Without it Koin cannot build this one.
    viewModel { (educationDisabled: Boolean) ->
        BNPLRegistrationViewModel(educationDisabled, get(), get(), get(), get(), get(), get())
    }
    viewModel { BNPLTransactionViewModel(get(), get(), get(), get()) }
}
