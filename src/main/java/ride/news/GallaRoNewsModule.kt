/*
 * Koin module for the news feature: a Retrofit-created NewsApi, NewsRepositoryImp bound as
 * NewsService, the news use case and the view model.
 */
package ride.news

import app.news.usecase.GetGallaRoNewsUseCase
import app.passenger.data.NewsRepositoryImp
import app.remote.NewsService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import taxi.tap30.api.NewsApi

fun gallaRoNewsModule() = module {
    single { get<Retrofit>().create(NewsApi::class.java) }

    single<NewsService> { NewsRepositoryImp(get()) }

    // A factory gives a new use case on every resolution, unlike the two singletons above.
    factory { GetGallaRoNewsUseCase(get()) }

    viewModel {
        // The three get() calls are resolved by parameter type: the use case, the error parser and
        // the dispatcher provider.
        GallaRoNewsViewModel(
            get(),
            get(),
            get(),
        )
    }
}
