/*
 * Sets up ride wiring in two parts: a Gson extension that installs the JSON adapters ride payloads
 * need, and a Koin module that lists each ride definition object with its lifetime. Each
 * definition is an object implementing Function2<Scope, ParametersHolder, T>, which is the shape
 * Koin's definition lambdas take, so the module passes them in directly instead of inline lambdas.
 * No definition asks to be created at start, so each object is built when it is first requested.
 */
package app.di2

import app.chat.notification.chatMessageAdapter
import app.chat.notification.chatMessageBodyAdapter
import app.chat.notification.chatMessageOriginatorAdapter
import com.google.gson.GsonBuilder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import taxi.tap30.api.RideReceiptDto
import taxi.tap30.api.RideTagDto
import taxi.tap30.api.gson.faqTypeAdapter
import taxi.tap30.api.gson.localDateTimeDeserializer
import taxi.tap30.api.gson.plateDeserializer
import taxi.tap30.api.gson.plateSerializer
import taxi.tap30.api.gson.receiptPaymentMethodDeserializer
import taxi.tap30.api.gson.rideTagDeserializer
import taxi.tap30.api.gson.rideTagDomainSerializer
import taxi.tap30.api.gson.rideTagDtoDeserializer
import taxi.tap30.api.gson.serviceEtaAdapter
import taxi.tap30.api.gson.timeEpochAdapter
import taxi.tap30.api.gson.timeEpochDeserializer
import taxi.tap30.api.gson.timeEpochSerializer
import taxi.tap30.passenger.datastore.LegacyTorvaVexService
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.TimeEpoch
import org.threeten.bp.LocalDateTime

/**
 * Returns the same builder so callers can keep chaining. The date format applies to java.util.Date
 * fields, and every quoted character, including the final 'Z', is a literal: a trailing Z is
 * written and expected as plain text rather than parsed as a zone offset. registerTypeAdapter
 * binds an adapter to the exact class given, while each factory is asked about every type and
 * picks the ones it handles.
 */
fun GsonBuilder.registerRideGsonAdapters(): GsonBuilder = setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
        .registerTypeAdapterFactory(faqTypeAdapter)
        .registerTypeAdapterFactory(serviceEtaAdapter)
        .registerTypeAdapter(LegacyTorvaVexService::class.java, LegacyTorvaVexService.serializer)
        .registerTypeAdapter(PoiItem::class.java, PoiItem.poiItemPayloadDeserializer)
        
        .registerTypeAdapter(RideTagDto::class.java, rideTagDtoDeserializer)
        .registerTypeAdapter(RideTag::class.java, rideTagDomainSerializer)
        .registerTypeAdapter(RideTag::class.java, rideTagDeserializer)

        .registerTypeAdapter(LocalDateTime::class.java, localDateTimeDeserializer)
        .registerTypeAdapter(TimeEpoch::class.java, timeEpochDeserializer)
        .registerTypeAdapter(RideReceiptDto.Receipt.ReceiptPaymentMethod::class.java, receiptPaymentMethodDeserializer)
        .registerTypeAdapterFactory(chatMessageAdapter)
        .registerTypeAdapterFactory(chatMessageBodyAdapter)
        .registerTypeAdapterFactory(chatMessageOriginatorAdapter)
        
        .registerTypeAdapter(TimeEpoch::class.java, timeEpochAdapter)
        .registerTypeAdapter(RideReceiptDto.Receipt.ReceiptPaymentMethod::class.java, receiptPaymentMethodDeserializer)
        .registerTypeAdapter(DriverPlateNumber::class.java, plateDeserializer)
        .registerTypeAdapter(DriverPlateNumber::class.java, plateSerializer)
        .registerTypeAdapter(TimeEpoch::class.java, timeEpochSerializer)

/**
 * single keeps one instance for the container, factory builds a new one on each lookup, and
 * viewModel ties the instance to an Android ViewModelStore so it survives configuration changes.
 * Koin does not check when it loads the module that each dependency these definitions ask for is
 * declared. A missing one fails only when that definition is first resolved.
 */
fun rideModule() = module {
    single(definition = RateRideUseCaseDefinition)
    factory(definition = RatingQuestionsUseCaseDefinition)
    factory(definition = NpsRateLoggerDefinition)
    viewModel(definition = RateViewModelDefinition)
    factory(definition = RideRatingStatusUpdaterFactory)
    factory(definition = ClearRideRatingUseCaseFactory)
    factory(definition = RideRatingGateFactory)
    viewModel(definition = AppRatingViewModelDefinition)
    single(definition = TimeAssistantDefinition)
    single(definition = RideApiServiceDefinition)
    single(definition = RideRequestApiDefinition)
    single(definition = RideServiceContractDefinition)

    factory(definition = AnonymousCallTutorialGateDefinition)
    factory(definition = ShareRideReminderFilterDefinition)
    single(definition = RideEmptyServiceDefinition)
    factory(definition = RideReceiptUseCaseDefinition)
    viewModel(definition = RideReceiptViewModelDefinition)
    factory(definition = StickToRoadListenerDefinition)
    factory(definition = UpdateRideSettingUseCaseDefinition)
    factory(definition = RideStatusObserverFactory)

    // The ride store is exposed through each of its reader and writer interfaces
    single(definition = RideSetterDefinition)
    single(definition = RideSourceDefinition)
    single(definition = RideExtraInfoSetterDefinition)
}
