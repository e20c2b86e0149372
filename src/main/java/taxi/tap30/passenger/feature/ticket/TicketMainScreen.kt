package taxi.tap30.passenger.feature.ticket

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding3.SupportAndTicketingBinding
import app.bratenor.game.FaqNavigator
import app.bratenor.game.TicketMainScreenArgs
import app.home.items.FaqAdapter
import app.util3.setUpAsLinear
import org.koin.androidx.viewmodel.ext.android.viewModel
import parameters.parametersOf
import resource.Failure
import resource.Loading
import resource.Success
import faq.TicketMainViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.FaqCategoryItem
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto
import taxi.tapsi.passenger.R

/**
 * The support main page: the FAQ (the BNPL one when [TicketMainScreenArgs.showBNPLFAQ]) leading to
 * its subcategories and questions, and the row of the user's tickets, opened at once when
 * [TicketMainScreenArgs.showMessages].
 */
class TicketMainScreen : BaseFragment() {

    override val layoutId: Int = R.layout.controller_support_and_ticketing

    private val args by navArgs<TicketMainScreenArgs>()
    private val viewModel by viewModel<TicketMainViewModel> { parametersOf(args.showBNPLFAQ) }
    private val viewBinding by viewBound(SupportAndTicketingBinding::bind)

    private var errorSnackBar: TopErrorSnackBar? = null

    // Only on the first creation: coming back from the messages keeps the user here.
    private var messagesToOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messagesToOpen = savedInstanceState == null && args.showMessages
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.fancytoolbarSupport.title = getString(R.string.faqs)
        viewBinding.fancytoolbarSupport.setNavigationOnClickListener { pressBackOnActivity() }
        viewBinding.textviewSupportTitle.setText(R.string.faqs)
        viewBinding.textviewSupportMessages.setText(R.string.messages)
        viewBinding.textviewSupportMessages.setOnClickListener { openMessages() }

        val adapter = FaqAdapter(
            requireContext(),
            { subcategory -> findNavController().navigate(FaqNavigator.openFaqSubcategoryScreen(subcategory.toNto())) },
            { question -> findNavController().navigate(FaqNavigator.openFaqQuestionScreen(question.toScreenData())) },
            { viewModel.getFaq() }
        )
        viewBinding.recyclerviewSupportFaq.setUpAsLinear(adapter = adapter)

        viewModel.observe(owner = this) { state ->
            viewBinding.progressbarSupport.isVisible = state.faq is Loading
            adapter.shouldShowRetry = state.faq is Failure
            state.faq.onLoad { adapter.updateWithCategories(it) }
            state.faq.onFailed { _, title -> showError(title ?: getString(R.string.errorparser_serveronknownerror)) }
            viewBinding.textviewSupportUnread.isVisible = state.unreadTickets > 0
            viewBinding.textviewSupportUnread.text = state.unreadTickets.toString()
        }

        if (messagesToOpen) {
            messagesToOpen = false
            // Posted: opened from inside onViewCreated, this page went before its view's lifecycle began, kept that view's observers, and crashed when Back brought it again.
            view.post { openMessages() }
        }
    }

    private fun openMessages() {
        findNavController().navigate(FaqNavigator.openTicketMessagesScreen())
    }

    override fun showError(errorTitle: String) {
        errorSnackBar?.dismiss()
        errorSnackBar = TopErrorSnackBar.make(viewBinding.supportRootLayout, errorTitle, true)
        errorSnackBar?.show()
    }

    override fun dispose() {
        super.dispose()
        errorSnackBar?.dismiss()
    }

    private fun FaqCategoryItem.FaqQuestion.toScreenData() =
        FaqQuestionScreenData(id, title, guide, ticketable, rideOptionality)

    private fun FaqCategoryItem.FaqSubCategory.toNto() =
        FaqSubCategoryNto(title, guide, questions.map { it.toScreenData() })
}
