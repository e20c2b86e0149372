/*
 * Adds Koin definitions for ride, pricing, rating, ride-question and tip types to the Module it is
 * given. Because AppModule implements Function1<Module, Unit>, callers apply it as
 * AppModule(module), and any (Module) -> Unit slot accepts it. Each line binds one type to a
 * definition object whose name is not imported, so it comes from this package or a default import.
 * A single entry gives one shared instance per Koin container, and a factory entry builds a new
 * instance on every lookup. Koin runs a definition only when its type is first requested, so the
 * order of these lines does not set construction order.
 */
package app.di2

import riderequest.RideRequestApi
import app.pricing.UpdateRideSettingUseCase
import app.pricing2.DeafDriverNotifier
import app.pricing2.DeafnessNotifier
import app.pricing2.GetLastLocation
import app.pricing2.GallaRoBadgesState
import app.pricing2.GallaRoOptionsPricePreviewRetryUseCase
import app.pricing2.GallaRoOptionsPricePreviewUseCase
import app.pricing2.NpsRateLogger
import app.pricing2.RateRideUseCase
import app.pricing2.RatingQuestionsUseCase
import app.pricing2.TorvaVexConfigResolver
import app.pricing2.RideReceiptUseCase
import app.pricing2.RideStore
import app.pricing2.RideVibrator
import app.rating.AppRatingViewModel
import app.ride.observers.RideExtraInfoSetter
import app.ride.observers.RideExtraInfoSource
import app.ride.observers.RideSetter
import app.ride.observers.RideSource
import app.ride.observers.RideStatusFetcher
import app.ride.observers.RideStatusObserver
import app.ride.rating.RateViewModel
import app.ride.rating.RideReceiptViewModel
import app.ride.tip.GallaRoTipViewModel
import app.ride2.RideExtraInfoUseCase
import app.lorrorex.GallaRoShareRideReminderViewModel
import app.lorrorex.ShareRideReminderFilter
import app.nearby.core.StickToRoadListener
import bravania.BravaNiaViewModel
import org.koin.core.module.Module
import ride.AnonymousCallTutorialGate
import ride.ClearRideRatingUseCase
import ride.RideRatingGate
import ride.RideRatingStatusUpdater
import ride.question.AnswerRideQuestionUseCase
import location2.ConfigStore
import ride.question.GetAndStoreQuestionUseCase
import ride.question.GetRemoteRideQuestionUseCase
import ride.question.GetRideQuestionUseCase
import ride.question.RideApiService
import ride.question.RideEmptyService
import ride.question.RideQuestionDataStore
import ride.question.RideQuestionHandler
import ride.question.RideQuestionViewModel
import ride.question.RideServiceContract
import state.store.BackgroundStatusDataStore
import app.time.TimeAssistant

// Registers the ride, rating and ride-question definitions in the Koin module.
object AppModule : Function1<Module, Unit> {
    /**
     * Works only by changing the given module and returns Unit, so these types can be resolved
     * only after that module is loaded into a started Koin context.
     */
    override fun invoke(module: Module) {
        // As a single, the first lookup builds the instance and every later lookup in the same
        // container returns that object.
        module.single<RideRequestApi>(definition = RideRequestApiDefinition)
        module.factory<GetLastLocation>(definition = GetLastLocationDefinition)
        module.factory<UpdateRideSettingUseCase>(definition = UpdateRideSettingUseCaseDefinition)
        module.single<BackgroundStatusDataStore>(definition = BackgroundStatusDataStoreDefinition)
        module.factory<GallaRoOptionsPricePreviewUseCase>(definition = GallaRoOptionsPricePreviewUseCaseDefinition)
        module.factory<GallaRoOptionsPricePreviewRetryUseCase>(definition = GallaRoOptionsPricePreviewRetryUseCaseDefinition)
        // Factory scope means each injection point gets its own settings view model, so no state
        // passes between screens through Koin.
        module.factory<GallaRoSettingsViewModel>(definition = GallaRoSettingsViewModelDefinition)
        module.factory<TorvaVexConfigResolver>(definition = TorvaVexConfigResolverDefinition)
        module.factory<GallaRoBadgesState>(definition = GallaRoBadgesStateDefinition)
        // Unlike the other rating entries around it, this use case is a single, so whatever it
        // holds lasts for the container's lifetime.
        module.single<RateRideUseCase>(definition = RateRideUseCaseDefinition)
        module.factory<RatingQuestionsUseCase>(definition = RatingQuestionsUseCaseDefinition)
        module.factory<NpsRateLogger>(definition = NpsRateLoggerDefinition)
        module.factory<RateViewModel>(definition = RateViewModelDefinition)
        // These three rating helpers use definitions named ...Factory, but they are registered
        // with module.factory exactly like the ...Definition entries.
        module.factory<RideRatingStatusUpdater>(definition = RideRatingStatusUpdaterFactory)
        module.factory<ClearRideRatingUseCase>(definition = ClearRideRatingUseCaseFactory)
        module.factory<RideRatingGate>(definition = RideRatingGateFactory)
        module.factory<AppRatingViewModel>(definition = AppRatingViewModelDefinition)
        module.single<TimeAssistant>(definition = TimeAssistantDefinition)
        // The ride-question service, use cases and data store below are singles, so every
        // consumer, including the factory-built RideQuestionViewModel, gets the same instances.
        module.single<RideApiService>(definition = RideApiServiceDefinition)
        module.single<RideServiceContract>(definition = RideServiceContractDefinition)
        module.single<GetRideQuestionUseCase>(definition = GetRideQuestionUseCaseDefinition)
        module.single<GetAndStoreQuestionUseCase>(definition = GetAndStoreQuestionUseCaseDefinition)
        module.single<GetRemoteRideQuestionUseCase>(definition = GetRemoteRideQuestionUseCaseDefinition)
        module.single<AnswerRideQuestionUseCase>(definition = AnswerRideQuestionUseCaseDefinition)
        module.factory<RideExtraInfoUseCase>(definition = RideExtraInfoUseCaseDefinition)
        module.factory<RideQuestionViewModel>(definition = RideQuestionViewModelDefinition)
        module.single<RideQuestionDataStore>(definition = RideQuestionDataStoreDefinition)
        module.factory<GallaRoTipViewModel>(definition = GallaRoTipViewModelDefinition)
        module.factory<GallaRoShareRideReminderViewModel>(definition = GallaRoShareRideReminderViewModelDefinition)
        // The vibrator and the two notifiers are factories, so each lookup returns a new object.
        module.factory<RideVibrator>(definition = RideVibratorDefinition)
        module.factory<DeafnessNotifier>(definition = DeafnessNotifierDefinition)
        module.factory<DeafDriverNotifier>(definition = DeafDriverNotifierDefinition)
        module.single<RideQuestionHandler>(definition = RideQuestionHandlerDefinition)
        module.factory<AnonymousCallTutorialGate>(definition = AnonymousCallTutorialGateDefinition)
        module.factory<ShareRideReminderFilter>(definition = ShareRideReminderFilterDefinition)
        // RideEmptyService is a single bound under its own type, separate from the
        // RideServiceContract binding above.
        module.single<RideEmptyService>(definition = RideEmptyServiceDefinition)
        module.factory<RideReceiptUseCase>(definition = RideReceiptUseCaseDefinition)
        module.factory<RideReceiptViewModel>(definition = RideReceiptViewModelDefinition)
        module.factory<StickToRoadListener>(definition = StickToRoadListenerDefinition)
        // Each request for RideStatusObserver builds a new observer, while RideStatusFetcher
        // further down is also a factory.
        module.factory<RideStatusObserver>(definition = RideStatusObserverFactory)
        // Setter and source types are separate singles, so each one exists once per container.
        // Whether a setter and its source share data depends on their definitions, not on this
        // module.
        module.single<RideSetter>(definition = RideSetterDefinition)
        module.single<RideSource>(definition = RideSourceDefinition)
        module.single<RideExtraInfoSetter>(definition = RideExtraInfoSetterDefinition)
        module.single<RideExtraInfoSource>(definition = RideExtraInfoSourceDefinition)
        module.factory<RideStatusFetcher>(definition = RideStatusFetcherDefinition)
        // RideStore is a single, so all users in one container work with one store instance.
        module.single<RideStore>(definition = RideStoreDefinition)
        // The last registration, a factory, so every request builds a new BravaNiaViewModel.
        module.factory<BravaNiaViewModel>(definition = BravaNiaViewModelDefinition)
    }
}
