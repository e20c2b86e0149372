package app.di6

import org.koin.dsl.module
import org.koin.core.module.Module
import javax.net.ssl.TrustManager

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
    single(definition = RideCalculatorDefinition)
    factory(definition = ContextHelperDefinition)
    single(definition = KeyStoreDefinition)
    single(definition = PassengerRepositoryDefinition)
    single(definition = LocationCacheDefinition)
    single(definition = ContextServiceDefinition)
    single(definition = TrustManagerDefinition)
    single(definition = GsonDefinition)
    single(definition = SearchApiDefinition)
    single(definition = RideRepositoryDefinition)
    factory(definition = NetworkHelperDefinition)
    single(definition = SslSocketFactoryDefinition)
    single(definition = SimpleServiceDefinition)
    single(definition = RideEngineDefinition)

    // The definitions of this package that only di6's other-version AppModule registered: the
    // APIs, stores and services nothing else binds.
    single(definition = AppApiDefinition)
    factory(definition = AppUpdateApiDefinition)
    single(definition = AppUpdateServiceDefinition)
    single(definition = BareQuerySingleDefinition)
    single(definition = BareSingleDefinition)
    single(definition = CacheServiceDefinition)
    single(definition = ContextGsonServiceDefinition)
    single(definition = ContextRepositoryDefinition)
    single(definition = CreditApiBuilderDefinition)
    single(definition = CreditApiDefinition)
    single(definition = DefaultAdapterDefinition)
    single(definition = DefaultEngineDefinition)
    single(definition = EmptySubjectSingleDefinition)
    single(definition = ExtraServiceDefinition)
    factory(definition = FactoryHelperDefinition2)
    single(definition = FaqApiDefinition)
    single(definition = FaqRepositoryDefinition)
    single(definition = FavoriteApiDefinition)
    single(definition = FavoriteRepositoryDefinition)
    single(definition = HintRepositoryDefinition)
    single(definition = InitialApiDefinition)
    single(definition = LocationApiDefinition)
    single(definition = LocationApiServiceDefinition)
    single(definition = LocationServiceDefinition)
    single(definition = LocationWrapperDefinition)
    single(definition = MultiDependencyServiceDefinition)
    single(definition = NewsApiDefinition)
    single(definition = NoArgAnalyticsDefinition)
    factory(definition = NoArgRepositoryDefinition)
    single(definition = NoArgServiceDefinition)
    single(definition = NoArgStateDefinition)
    single(definition = PlainFactoryDefinition)
    factory(definition = PlainFactoryTwoDefinition)
    single(definition = PlainSingleDefinition)
    single(definition = ReferralApiDefinition)
    single(definition = ReferralRepositoryDefinition)
    single(definition = RepositoryDefinition)
    single(definition = ResourceServiceDefinition)
    single(definition = RideApiDefinition)
    single(definition = RideRepositoryDefinition2)
    single(definition = RoutingServiceDefinition)
    single(definition = SearchApiDefinition2)
    factory(definition = ServiceCategoriesApiDefinition)
    factory(definition = ServiceCategoriesRepositoryDefinition)
    single(definition = SingleNoArgsDefinition)
    factory(definition = StoreServiceDefinition)
    single(definition = TorvaVexApiDefinition)
    single(definition = TransactionServiceDefinition)
    single(definition = UserApiDefinition2)
    single(definition = WalletServiceDefinition)

    // The use cases and services of this package that only di6's other-version AppModule
    // registered; single or factory as it binds the same types.
    single(definition = CheckoutServiceDefinition)
    single(definition = GeoServiceDefinition)
    single(definition = LocationRepositoryDefinition)
    factory(definition = LocationServiceDefinition2)
    single(definition = PairServiceDefinition)
    factory(definition = ThreeDepsFactoryDefinition)
    factory(definition = ThreeDepsServiceDefinition)
    factory(definition = TripServiceDefinition)

    // The platform's trust managers, one array shared by the HTTP client's TLS setup and the socket.
    val trustManagers: Array<TrustManager> = arrayOf(SystemTrustManager())
    single(definition = TrustManagersDefinition(trustManagers))
    single(definition = TrustManagerDefinition2(trustManagers))
}
