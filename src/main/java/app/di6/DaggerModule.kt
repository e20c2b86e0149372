package app.di6

import org.koin.dsl.module
import org.koin.core.module.Module

// Registers the shared singletons and factories of the app.
fun daggerModule(): Module = module {
    // Order of registration does not matter for resolution: each definition asks the scope for its
    // dependencies lazily, at first request. Singles are built once per scope; factories build a
    // fresh instance on every request, so those types must hold no shared state.
    single(definition = CoreServicesDefinition)
    single(definition = ConfigDefinition)
    single(definition = EmptyServiceDefinition)
    single(definition = RideServicesDefinition)
    single(definition = DefaultStateDefinition)
    single(definition = TransactionDefinition)
    factory(definition = PaymentServicesDefinition)
    single(definition = SessionStateDefinition)
    single(definition = UserApiDefinition)
    factory(definition = HistoryServiceDefinition)
    single(definition = RideCalculatorDefinition)
    factory(definition = ContextHelperDefinition)
    single(definition = KeyStoreDefinition)
    single(definition = PassengerRepositoryDefinition)
    single(definition = LocationCacheDefinition)
    single(definition = ContextServiceDefinition)
    factory(definition = FactoryHelperDefinition)
    single(definition = TrustManagerDefinition)
    single(definition = GsonDefinition)
    single(definition = SearchApiDefinition)
    single(definition = RideRepositoryDefinition)
    factory(definition = NetworkHelperDefinition)
    single(definition = SslSocketFactoryDefinition)
    single(definition = SimpleServiceDefinition)
    single(definition = RideEngineDefinition)
}
