/*
 * Creates one shared PaymentApi proxy from a Retrofit instance that Koin must already provide.
 */
package app.di6

import org.koin.dsl.module
import retrofit2.Retrofit
import taxi.tap30.api.PaymentApi

val payModule = module {
    single<PaymentApi> { get<Retrofit>().create(PaymentApi::class.java) }
}
