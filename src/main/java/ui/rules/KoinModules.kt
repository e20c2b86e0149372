package ui.rules

import app.adventure.createAdventureModule
import app.cancelride.createRideCancellationModule
import app.di2.createRideModule
import app.di4.apiModule
import app.di5.analyticsModule
import app.di5.applicationModule
import app.di5.authenticationModule
import app.di5.gpsModule
import app.di5.hintsModule
import app.di5.mainApplicationModule
import app.di5.noInternetModule
import app.di5.profileModule
import app.di5.securityModule
import app.di6.AuthModule
import app.di6.DatastoreModule
import app.di6.UserModule
import app.di6.accountModule
import app.di6.daggerModule
import app.di6.externalModule
import app.di6.gModule
import app.di6.intoRoute
import app.di6.passengerModule
import app.di6.payModule
import app.di6.pricePresentationModule
import app.di6.ratingQuestionsModule
import app.di6.remoteModule
import app.di6.remoteSourceModule
import app.di6.serviceModule
import app.di6.systemServices
import app.di6.userAuthModule
import app.di6.userModule
import app.ridehistory2.rideHistoryModule
import app.setting.settingModule
import app.sharing.shareRideModule
import app.ticketing.ticketingModule
import di.modules.faqModule
import dorvira.pdReferralModule
import feature.urgentride.createUrgentRideModule
import org.koin.core.module.Module
import org.koin.dsl.module
import reward2.createRewardModule

/**
 * The app's shared modules (network, stores, repositories, analytics, the app-wide view models)
 * and the feature modules that no feature list names. Loaded first: where a later module defines
 * the same type, the later definition is the one used.
 */
fun getAllKoinModules(): List<Module> = listOf(
    module(moduleDeclaration = app.di2.AppModule),
    daggerModule(),
    apiModule(),
    app.di4.module(),
    analyticsModule(),
    applicationModule(),
    noInternetModule(),
    mainApplicationModule(),
    authenticationModule(),
    profileModule(),
    securityModule(),
    gpsModule(),
    hintsModule(),
    createRideModule(),
    userModule(),
    intoRoute,
    passengerModule,
    externalModule,
    pricePresentationModule,
    AuthModule,
    systemServices,
    app.di6.rideModule,
    serviceModule,
    gModule,
    DatastoreModule,
    app.di6.profileModule,
    app.di6.networkModule,
    remoteSourceModule,
    payModule,
    remoteModule,
    UserModule,
    userAuthModule,
    accountModule,
    ratingQuestionsModule,
    createAdventureModule(),
    createRideCancellationModule(),
    settingModule(),
    ticketingModule(),
    shareRideModule(),
    faqModule(),
    pdReferralModule(),
    createUrgentRideModule(),
    createRewardModule(),
    rideHistoryModule(),
)
