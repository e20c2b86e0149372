/*
 * Registers payment-method view models, use cases and singletons into a Koin module. The view
 * models pull their use cases from this same module. For instance, the change-payment view model
 * takes UpdatePaymentMethod, which in turn needs the shared RidePaymentService and the Task
 * singleton built from FetchPaymentSettingWorker.WorkEnqueuer. Factory definitions give a new
 * object on every lookup, while single definitions are created once and then shared by every
 * consumer. Lookups happen only when an instance is requested, so the order of the declarations
 * below does not constrain which depends on which.
 */
package app.paymentmethod.di

import payment.GetTopUpInfo
import payment.MorePaymentsMethodsFlowUseCase
import payment.PaymentInfoFactory
import payment.PaymentMethodChangeFlowUseCase
import payment.PaymentMethodEligibility
import payment.PaymentMethodResolver
import payment.PaymentSettingFetcher
import payment.PaymentStatusCalculator
import payment.RideAndPaymentSettingUseCase
import payment.TipInfoUseCase
import payment.UpdatePaymentMethod
import app.task.Task
import app.payment.viewmodel.ChangePaymentViewModel
import app.payment.viewmodel.MorePaymentMethodsViewModel
import app.ride.observers.RideSetter
import app.ride.observers.RideSource
import app.remote.RidePaymentService
import dispatcher.CoroutineDispatcherProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import app.pricing2.GallaRoBadgesState
import app.pricing2.SubmitTipUseCase
import app.pricing2.CancelTip
import alert.InAppAlertWriter
import app.api.ThrowableErrorParser
import taxi.tap30.passenger.feature.ride.paymentmethod.domain.usecase.FetchPaymentSettingWorker
import app.credit2.CreditDataStore
import app.datastore.TippingStore
import app.education.GetBnplEducationUseCase
import app.bnpl2.PaymentPromotionSource
import app.bnpl2.GetPaymentPromotionHint
import app.passenger.data.PaymentRepositoryImp

// Declares the payment method view models, use cases and the payment setting worker.
internal object PaymentModuleConfig : Function1<Module, Unit> {
    /**
     * Called with the module under construction, and each call below adds one definition to it.
     * Every get(null, null) asks for the unqualified definition of a type and passes no
     * parameters.
     */
    override fun invoke(module: Module) {
        module.viewModel {
            val gallaRoBadgesState = get<GallaRoBadgesState>(null, null)
            val paymentMethodChangeFlowUseCase = get<PaymentMethodChangeFlowUseCase>(null, null)
            RidePaymentMethodViewModel(
                getGallaRoBadgesState = gallaRoBadgesState,
                paymentMethodChangeFlowUseCase = paymentMethodChangeFlowUseCase,
                coroutineDispatcherProvider = get<CoroutineDispatcherProvider>(null, null)
            )
        }

        module.viewModel {
            val info = get<PaymentInfoFactory>(null, null)
            val calculator = get<PaymentStatusCalculator>(null, null)
            val resolver = get<PaymentMethodResolver>(null, null)
            val methodEligibility = get<PaymentMethodEligibility>(null, null)
            val updatePaymentMethod = get<UpdatePaymentMethod>(null, null)
            val topUp = get<GetTopUpInfo>(null, null)
            val tip = get<TipInfoUseCase>(null, null)
            val ride = get<RideSource>(null, null)
            val ridePrice = get<SubmitTipUseCase>(null, null)
            val rs = get<CancelTip>(null, null)
            val paymentAndRideSettingUseCase = get<RideAndPaymentSettingUseCase>(null, null)
            // The hint use case is looked up by its own type and handed on as a
            // PaymentPromotionSource, so a definition for GetPaymentPromotionHint itself must be
            // available in the container.
            val ps: PaymentPromotionSource = get<GetPaymentPromotionHint>(null, null)
            val bnpl = get<GetBnplEducationUseCase>(null, null)
            val sf = get<InAppAlertWriter>(null, null)
            val ep = get<ThrowableErrorParser>(null, null)
            val dp = get<CoroutineDispatcherProvider>(null, null)
            // Arguments are positional, so their order must follow the constructor's parameter
            // order; a reordering that still type-checks would silently wire the wrong dependency.
            ChangePaymentViewModel(
                info,
                calculator,
                resolver,
                methodEligibility,
                updatePaymentMethod,
                topUp,
                tip,
                ride,
                ridePrice,
                rs,
                paymentAndRideSettingUseCase,
                ps,
                bnpl,
                sf,
                ep, dp
            )
        }

        module.viewModel {
            val useCase = get<MorePaymentsMethodsFlowUseCase>(null, null)
            val dispatcher = get<CoroutineDispatcherProvider>(null, null)
            val viewModel = MorePaymentMethodsViewModel(useCase,dispatcher)
            viewModel
        }

        module.factory {
            val creditDataStore = get<CreditDataStore>(null, null)

            GetTopUpInfo(creditDataStore)
        }

        module.factory {
            val tippingStore = get<TippingStore>(null, null)
            val rideSource = get<RideSource>(null, null)
            TipInfoUseCase(tippingStore, rideSource)
        }

        module.factory {
            PaymentInfoFactory()
        }

        // The ride's payment method goes to the server through the payment API.
        module.single<RidePaymentService> {
            // Created once and shared, so every UpdatePaymentMethod built below talks to the same
            // repository instance; the type of its single argument is inferred from the
            // constructor.
            PaymentRepositoryImp(get(null, null))
        }

        module.factory {
            val ridePaymentService = get<RidePaymentService>(null, null)
            val rideSetter = get<RideSetter>(null, null)
            val rideSource = get<RideSource>(null, null)
            val task = get<Task>(null, null)
            // Task is declared as a singleton at the end of this module, built from
            // FetchPaymentSettingWorker.WorkEnqueuer.
            UpdatePaymentMethod(ridePaymentService, rideSetter, rideSource, task)
        }

        module.factory {
            // run only returns the block's value, so the receiver is still the resolving scope and
            // this factory behaves like the plain ones around it.
            this.run {
                val rideSource = get<RideSource>(null, null)
                val creditDataStore = get<CreditDataStore>(null, null)
                val tippingStore = get<TippingStore>(null, null)
                RideAndPaymentSettingUseCase(rideSource, creditDataStore, tippingStore)
            }
        }

        module.factory {
            PaymentMethodResolver()
        }

        module.factory {
            MorePaymentsMethodsFlowUseCase(get(null, null))
        }

        module.factory {
            this.run {
                val scope = this
                // scope.get and the bare get both resolve from the same scope; each argument's
                // type is inferred from PaymentMethodEligibility's constructor parameters.
                PaymentMethodEligibility(scope.get(null, null), get(null, null))
            }
        }

        module.factory {
            PaymentMethodChangeFlowUseCase(get(null, null))
        }

        module.factory {
            PaymentStatusCalculator()
        }

        // Single, so one PaymentSettingFetcher is built on first request and then reused; its
        // three dependencies are inferred from its constructor parameters.
        module.single {
            this.run {
                PaymentSettingFetcher(get(null, null),
                    get(null, null), get(null, null))
            }
        }

        module.single<Task> {
            // androidContext() only works if an Android context was supplied when Koin was
            // started; otherwise resolving Task fails.
            FetchPaymentSettingWorker.WorkEnqueuer(androidContext())
        }
    }
}
