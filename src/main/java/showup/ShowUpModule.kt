package showup

import app.ride.feedback.GetShowUpFeedbackUseCase
import app.ride.feedback.UpdateShowUpState
import app.ride.feedback.repository.FeedbackRepository
import app.ride.feedback.repository.InMemoryFeedbackRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ride.showup.ShowUpSocketMicroService
import s20.ShowUpViewModel
import showupusecase.UpdateShowUpDismissStateUseCase

/**
 * The driver's show-up at the pickup: the socket messages that report it (delays, arrival
 * warnings, short and long feedback), and the in-ride view of it.
 */
fun showUpModule(): Module = module {
    // One listener for the whole app; the ride service starts it while a ride is on.
    single { ShowUpSocketMicroService(get(), get(), get(), get(), get(), get()) }
    single<FeedbackRepository> { InMemoryFeedbackRepository() }
    factory { GetShowUpFeedbackUseCase(get(), get()) }
    factory { UpdateShowUpDismissStateUseCase(get()) }
    factory { UpdateShowUpState(get(), get(), get()) }
    viewModel { ShowUpViewModel(get()) }
}
