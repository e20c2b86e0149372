package app.directdebit4

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import directdebit.contract2.ContractViewModel
import directdebit.registration.DirectDebitRegistrationViewModel

/** The registration view model that DirectDebitRegistrationPage provides to the direct debit screens. */
val LocalDDViewModel: ProvidableCompositionLocal<DirectDebitRegistrationViewModel> =
    staticCompositionLocalOf { error("DirectDebitRegistrationPage provides LocalDDViewModel") }

/** The contract view model that DirectDebitRegistrationPage provides to the direct debit screens. */
val LocalContractViewModel: ProvidableCompositionLocal<ContractViewModel> =
    staticCompositionLocalOf { error("DirectDebitRegistrationPage provides LocalContractViewModel") }
