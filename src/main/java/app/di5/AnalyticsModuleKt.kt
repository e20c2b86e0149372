/*
 * Builds a Koin module that registers the analytics services, whose constructor arguments Koin
 * resolves by type; each tracker is a shared singleton, while the Embrace start use case is
 * rebuilt on every request.
 */
package app.di5

import android.content.Context
import org.koin.core.module.Module
import analytics.StartEmbraceUseCase
import metrica.AppMetricaAgent
import analytics3.EventLogger
import analytics3.EventStore
import analytics4.MatomoTracker
import org.koin.dsl.module
import app.webengage.WebEngageManager
import org.koin.android.ext.koin.androidApplication

public fun analyticsModule(): Module = module {
  single() { 
      MatomoTracker(
        context = get(),
        dataStore = get()
      )
    }

  single { WebEngageManager(androidApplication()) }

  single { AppMetricaAgent(androidApplication()) }

  // A factory, unlike single, creates a new instance at each injection.
  factory { StartEmbraceUseCase(get(), get()) }
  
  // EventLogger
  single { 
    EventLogger(
      store = get()
    )
  }
}
