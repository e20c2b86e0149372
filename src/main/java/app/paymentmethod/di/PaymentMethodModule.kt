/*
 * Builds a Koin module by running the declarations in PaymentModuleConfig.
 */
package app.paymentmethod.di

import org.koin.core.module.Module
import org.koin.dsl.module

fun paymentMethodModule(): Module = module(false, PaymentModuleConfig)
