/*
 * Lists the questions of one FAQ subcategory, received through navigation arguments, in a linear
 * RecyclerView under a toolbar titled with the subcategory. Tapping a question copies its fields
 * into a FaqQuestionScreenData and opens the question screen. The ride id received here is
 * forwarded unchanged, so that screen can attach it to a ticket. All setup runs from
 * onViewCreated, once the view exists.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.home.items.FaqAdapter
import app.bratenor.game.FaqNavigator
import app.bratenor.game.FaqSubcategoryScreenArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.binding3.FaqSubcategoryControllerBinding
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tapsi.passenger.R
import app.util3.setUpAsLinear

class FaqSubcategoryScreen : BaseFragment() {
    override val layoutId: Int = R.layout.controller_faqsubcategory

    val viewModel by navArgs<FaqSubcategoryScreenArgs>()
    /**
     * Created in setupRecyclerView, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FaqAdapter
    val viewBinding: FaqSubcategoryControllerBinding by viewBound { FaqSubcategoryControllerBinding.bind(it) }
    /**
     * Lazy, so the subcategory is read from the arguments only when setup first needs it.
     */
    val subcategory by lazy { viewModel.subcategory }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    fun popControllerForTicket() {
        findNavController().popBackStack()
    }

    fun setupRecyclerView() {
        viewBinding.fancytoolbarFaqsubcategory.setTitle(subcategory.title)
        viewBinding.fancytoolbarFaqsubcategory.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // The click callback receives the tapped item and copies its five fields one-to-one into
        // the data passed to the question screen.
        adapter = FaqAdapter(requireContext(), { faqQuestionViewModel ->
            findNavController().navigate(
                FaqNavigator.openFaqQuestionScreen(
                    FaqQuestionScreenData(
                        id = faqQuestionViewModel.id,
                        title = faqQuestionViewModel.title,
                        guide = faqQuestionViewModel.guide,
                        ticketable = faqQuestionViewModel.ticketable,
                        rideOptionality = faqQuestionViewModel.rideOptionality
                    ),
                    viewModel.rideId
                )
            )
        })
        // The adapter is attached to the list before any questions are handed to it.
        viewBinding.recyclerviewFaqsubcategory.setUpAsLinear(adapter = adapter)

        // Fills the list with the subcategory's questions in the order they are stored.
        adapter.updateWithQuestions(subcategory.questions)
    }
}
