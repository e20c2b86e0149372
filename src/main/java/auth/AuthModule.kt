package auth

import app.auth.AuthApi
import app.auth.AuthRepository
import app.auth.RemoteRegistrationRepository
import app.navigation.NextStepProvider
import auth.flow.ConfirmUserInteractor
import auth.flow.NextStepResolver
import auth.flow.SignUpInteractor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.android.AndroidRepository
import app.user2.SaveUser
import registration.ConfirmCodeEventLoggerUseCase
import registration.GetOtpOptionsUseCase
import registration.LoginUseCase
import registration.OtpOptionDataStore
import registration.RegistrationLogger
import registration.SetOtpOptionsUseCase
import retrofit2.Retrofit

/**
 * Sign-in by phone number and code, and sign-up: the auth api and repository, the one-time
 * password options the server offers, the sign-in and sign-up flows and their view models.
 */
fun authModule(): Module = module {
    single<AuthApi> { get<Retrofit>().create(AuthApi::class.java) }
    single<AuthRepository> { RemoteRegistrationRepository(get(), get()) }

    // One store, so the options saved after a sign-in request are the ones the code screen reads.
    single { OtpOptionDataStore() }
    factory { GetOtpOptionsUseCase(get()) }
    factory { SetOtpOptionsUseCase(get()) }
    factory { LoginUseCase(get()) }
    factory { RegistrationLogger(get()) }
    factory { ConfirmCodeEventLoggerUseCase() }
    factory { AndroidRepository(get()) }
    factory { SaveUser(get(), get()) }

    factory { ConfirmUserInteractor(get(), get(), get(), get(), get(), get(), get()) }
    factory { SignUpInteractor(get(), get(), get(), get()) }
    factory<NextStepProvider> { NextStepResolver(get(), get()) }

    factory { AuthViewModelFactory(get(), get(), get(), get(), get(), get()) }
    viewModel { ConfirmationViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
}
