/*
 * Builds the route strings for the bnpl screens. Each destination object carries a route segment,
 * and navigationName() adds the bnpl prefix and, for the nested registration and home families,
 * their group segment as well.
 */
package bnpl2

sealed class BnplDestination(
    val route: String,
) {
    /**
     * Adds the bnpl prefix to the route, so FailedDestination gets bnpl/failed/{message}. Both
     * nested sealed classes override this to add their group segment.
     */
    open fun navigationName(): String {
        return "bnpl/$route"
    }

    object FailedDestination : BnplDestination("failed/{message}") {
        /**
         * Fills the {message} placeholder, so "timeout" gives bnpl/failed/timeout. That result is
         * the concrete path to navigate to, while navigationName() stays the pattern the graph
         * registers.
         */
        fun getDestination(message: String): String {
            return navigationName().replace("{message}", message)
        }
    }

    /**
     * screenRoute is also passed up as route, so both hold the same segment.
     */
    sealed class RegistrationDestination(val screenRoute: String) :
        BnplDestination(screenRoute) {
        override fun navigationName(): String {
            return "bnpl/registration/$screenRoute"
        }

        companion object {
            /**
             * This is a bare root name with no bnpl prefix. It names a whole nested graph, not one
             * screen.
             */
            const val routeName = "registration"
        }

        object OnBoardingDestination : RegistrationDestination("onBoarding")
        object SsnRegistrationDestination : RegistrationDestination("ssn-registration")
        object SuccessfulRegistrationDestination :
            RegistrationDestination("successful-registration")
    }

    sealed class HomeDestination(val screenRoute: String) : BnplDestination(screenRoute) {
        override fun navigationName(): String {
            return "bnpl/home/$screenRoute"
        }

        companion object {
            const val routeName = "home"
        }

        object HomeScreenDestination : HomeDestination("home")
        object TransactionsDestination : HomeDestination("transactions")
        object PenaltyDestination : HomeDestination("penalty")
        object SettingDestination : HomeDestination("setting")
        object CancelDestination : HomeDestination("cancel")
    }
}
