package ride.safety

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun createRideSafetyModule(): Module {
  return module {
    // The five get() calls resolve in constructor order: ApiClient, SosDataStore, RideSource,
    // ProfileReader, then the dispatcher provider.
    viewModel { RideSafetyViewModel(get(), get(), get(), get(), get()) }
  }
}
