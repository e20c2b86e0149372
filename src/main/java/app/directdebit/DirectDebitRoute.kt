/*
 * Builds the navigation route strings for the direct-debit screens as a sealed hierarchy of
 * singleton objects. Each navigationName puts a group prefix in front of the path: "directdebit/"
 * at the top level, "directdebit/registration/" for registration routes and
 * "directdebit/contract/" for contract routes. A path that holds "{...}" placeholders is a route
 * pattern. Its helper builds a concrete destination by replacing each placeholder with a value as
 * plain text.
 */
package app.directdebit

sealed class DirectDebitRoute(val path: String) {
    open fun navigationName() = "directdebit/${path}"

    object CreditRoute : DirectDebitRoute("Credit")

    object GallaRoCreditRoute : DirectDebitRoute("GallaRoCredit")

    sealed class RegistrationRoute(subRoute: String) : DirectDebitRoute(subRoute) {

        /**
         * For example, PaymentRoute.navigationName() returns "directdebit/registration/payment".
         */
        override fun navigationName() = "directdebit/registration/${path}"

        object FullPageRoute : RegistrationRoute(subRoute = "fullpage")

        object IntroductionRoute : RegistrationRoute(subRoute = "introduction")

        object PhoneNumberRegistrationRoute : RegistrationRoute(subRoute = "phoneNumber-registration")

        object PhoneNumberConfirmationRoute : RegistrationRoute(subRoute = "phoneNumber-confirmation/{phoneNumber}/{ssn}") {
            /**
             * Each placeholder is replaced in turn. For example, phoneNumber "123" and ssn "456"
             * give "directdebit/registration/phoneNumber-confirmation/123/456".
             */
            fun getDestination(
                phoneNumber: String,
                ssn: String,
            ) = navigationName().replace("{phoneNumber}", phoneNumber).replace("{ssn}", ssn)
        }

        object PaymentRoute : RegistrationRoute(subRoute = "payment")

        object AutoChargeRoute : RegistrationRoute(subRoute = "auto-charge")

        object BankSelectionRoute : RegistrationRoute(subRoute = "bank-selection/{shouldContinueProgress}") {
            fun getDestination(shouldContinueProgress: Boolean) =
                navigationName().replace("{shouldContinueProgress}", shouldContinueProgress.toString())
        }

        object ContractDurationRoute : RegistrationRoute(subRoute = "contract-duration")

        object TransactionLimitRoute : RegistrationRoute(subRoute = "transaction-limit")

        object TransactionMaxRoute : RegistrationRoute(subRoute = "transaction-max")

        /**
         * The slash in this path puts the route one segment below AutoChargeRoute:
         * "directdebit/registration/auto-charge/Selection".
         */
        object AutoChargeSelectionRoute : RegistrationRoute(subRoute = "auto-charge/Selection")

        companion object {
            const val routeName = "Registration"
        }
    }

    sealed class ContractRoute(subRoute: String) : DirectDebitRoute(subRoute) {
        override fun navigationName() = "directdebit/contract/${path}"

        object ContractMainRoute : ContractRoute(subRoute = "main")

        object ContractUpdateRoute : ContractRoute(subRoute = "update")

        object ContractDeleteRoute : ContractRoute(subRoute = "delete")

        object ContractChangeBankRoute : ContractRoute(subRoute = "change-bank")

        companion object {
            const val routeName = "Contract"
        }
    }

    /**
     * This route keeps the base prefix, so the pattern is
     * "directdebit/AutoChargePromotion/{minimumAmount}".
     */
    object AutoChargePromotionRoute : DirectDebitRoute("AutoChargePromotion/{minimumAmount}") {
        /**
         * For example, getNavigationRoute(500) returns "directdebit/AutoChargePromotion/500".
         */
        fun getNavigationRoute(minimumChargeAmount: Int) =
            this.navigationName().replace("{minimumAmount}", minimumChargeAmount.toString())
    }
}
