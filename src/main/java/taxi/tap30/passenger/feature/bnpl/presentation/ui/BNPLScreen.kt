/*
 * Hosts a Compose UI inside a fragment. onCreateView returns a ComposeView that draws BNPLNavGraph
 * inside PassengerTheme. BNPLNavGraph receives the navigation argument's seenOnBoarding flag and
 * two callbacks: one replaces this fragment's navigation graph, and the other finishes the
 * activity. The injected Task is executed each time the fragment resumes.
 */
package taxi.tap30.passenger.feature.bnpl.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.bnpl.BNPLScreenArgs
import bnpl2.BNPLNavGraph
import org.koin.android.ext.android.inject
import ridehistory.R
import app.task.Task
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.ui.spacing.PassengerTheme
import app.bratenor.game.TicketMainScreenArgs

internal class BNPLScreen : BaseFragment() {

    private val bnplViewModel by inject<Task>()
    private val sharedViewModel by navArgs<BNPLScreenArgs>()

    /**
     * Inflates nav_ride_history, overrides its start destination with ticketMainScreen, and passes
     * TicketMainScreenArgs(false, true) as the start arguments. It then installs this graph on the
     * controller that currently owns this fragment.
     */
    private fun setupNavGraph() {
        val navController = findNavController()
        val navGraph = findNavController().navInflater.inflate(R.navigation.nav_ride_history)
        navGraph.setStartDestination(R.id.ticketMainScreen)
        navController.setGraph(
            navGraph,
            TicketMainScreenArgs(false, true).toBundle(),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            PassengerTheme {
                BNPLNavGraph(
                    sharedViewModel.seenOnBoarding,
                    { setupNavGraph() },
                    { activity?.finish() },
                )
            }
        }
    }

    // The content is built with Compose in onCreateView, so there is no layout resource.
    override val layoutId: Int get() {
        return -1
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on first creation, so returning to this screen
        // executes the task again.
        bnplViewModel.execute()
    }
}
