/*
 * Gives Koin a default binding for each app tooling interface, so code that depends on those types
 * can resolve them. FeatureToggleHost, AppLifecycleTool, ViewModifier, Initializer and Starter are
 * anonymous objects whose methods do nothing or hand back their argument. Service is bound to
 * NoOpInitializer, and AndroidTool to an ApplicationInitializer built from the Android
 * application.
 */
package app.di4

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.feature.FeatureToggleHost
import app.init2.ApplicationInitializer
import app.init2.NoOpInitializer
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import tools.AndroidTool
import tools.AppLifecycleTool
import tools.Initializer
import tools.Service
import tools.Starter
import ui.ViewModifier

fun module(): Module = module {
    single<Service> {
        NoOpInitializer()
    }
    
    // Always reports disabled, and addToOKHttpBuilder returns the same builder, so a client built
    // through it is unchanged.
    single<FeatureToggleHost> {
        object : FeatureToggleHost {
            override fun isEnable() = false
            override fun start(context: Context) {}
            override fun show(activity: Activity) {}
            override fun showNotification(context: Context) {}
            override fun toggle(context: Context, enable: Boolean) {}
            override fun addToOKHttpBuilder(builder: OkHttpClient.Builder) = builder
            override fun addToActivity(activity: AppCompatActivity) {}
        }
    }

    // Lifecycle hooks do nothing, and the OkHttp builder passes through as given.
    single<AppLifecycleTool> {
        object : AppLifecycleTool {
            override fun start(application: Application) {}
            override fun stop() {}
            override fun addToOKHttpBuilder(builder: OkHttpClient.Builder) = builder
        }
    }

    // Returns the same view instance typed as T, so callers can chain on the result without casts.
    single<ViewModifier> {
        object : ViewModifier {
            override fun <T : View> modify(view: T): T {
                return view
            }
        }
    }

    // apply() has an empty body, so calling it at any time or repeatedly has no effect.
    single<Initializer> {
        object : Initializer { override fun apply() {} }
    }

    // Same empty apply() as Initializer.
    single<Starter> {
        object : Starter { override fun apply() {} }
    }

    // androidApplication() needs Koin started with an Android context; without one, resolving this
    // binding fails.
    single<AndroidTool> {
        ApplicationInitializer(androidApplication())
    }
}
