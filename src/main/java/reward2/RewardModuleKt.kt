/*
 * Koin wiring for rewards: a Retrofit-built RewardApi backs RewardRepositoryImp as the
 * RewardService singleton, RewardStore is the singleton RewardDataStore, and RewardViewModel is
 * built from these.
 */
package reward2

import app.passenger.data.RewardRepositoryImp
import app.remote.RewardService
import retrofit2.Retrofit
import org.koin.dsl.module
import reward.RewardDataStore
import reward.RewardStore
import taxi.tap30.api.RewardApi

fun createRewardModule() = module {
    single<RewardApi> {
        // A Retrofit instance must already be registered in the Koin graph, or resolving RewardApi
        // fails.
        val retrofitBuilder = get<Retrofit>()
        retrofitBuilder.create(RewardApi::class.java)
    }
    single<RewardService> {
        RewardRepositoryImp(
            api = get()
        )
    }
    single<RewardDataStore> {
        RewardStore()
    }
    // A factory returns a new view model on each request.
    factory {
        RewardViewModel(
            rewardRepository = get(),
            rewardDataStore = get()
        )
    }
}
