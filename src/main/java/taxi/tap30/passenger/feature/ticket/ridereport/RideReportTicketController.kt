/*
 * Shows the FAQ category tree that a passenger browses to report a problem with a given ride. The
 * view model's faq resource drives the screen: loading shows the progress bar, a loaded tree is
 * handed to the adapter, and a failure shows a top error snackbar that is dismissed again on any
 * state that is not an error. Tapping a subcategory or a question pushes the matching FAQ screen.
 * The pushed screen gets a parcelable copy of the selected item and the ride id, so the id travels
 * down the navigation stack.
 */
package taxi.tap30.passenger.feature.ticket.ridereport

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.core.domain.resource.ResourceError
import app.core.domain.resource.ResourceLoading
import app.core.passenger.ui.ControllerContract
import app.home.items.FaqAdapter
import app.core.passenger.ui.controller.BaseScreenController
import app.util3.setUpAsLinear
import app.core.passenger.viewmodel.ticket.ridereport.RideReportViewModel
import butterknife.BindView
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler as d_2
import taxi.tap30.core.ui.FancyToolbar
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.FaqCategoryItem
import taxi.tap30.passenger.domain.entity.FaqTree
import taxi.tap30.passenger.ui.controller.FaqQuestionController
import taxi.tap30.passenger.ui.controller.FaqSubcategoryController
import taxi.tap30.passenger.viewmodel.FaqQuestionViewModel
import taxi.tap30.passenger.viewmodel.FaqSubCategoryViewModel
import taxi.tapsi.passenger.R

class RideReportTicketController(bundle: Bundle) : BaseScreenController(bundle), ControllerContract {

    /**
     * The ride id is kept in the bundle as well as in a field, so it survives the controller being
     * recreated from its bundle.
     */
    constructor(rideId: String) : this(Bundle().apply { putString("ride_id", rideId) }) {
        // Kotlin runs the property initializer below before this body, so this line writes again
        // the value that was just read from the bundle.
        this.rideId = rideId
    }

    /**
     * Read from args at construction, so an instance rebuilt from its bundle recovers the id; a
     * missing key falls back to an empty string.
     */
    private var rideId: String = args.getString("ride_id") ?: ""

    /**
     * Must be assigned before onViewCreated, since subscribe is called there and an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RideReportViewModel

    @BindView(R.id.layout_ridereportticket_root)
    lateinit var rootLayout: ViewGroup

    @BindView(R.id.fancytoolbar_ridereportticket)
    lateinit var fancyToolbar: FancyToolbar

    @BindView(R.id.progressbar_ridereportticket)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.recyclerview_ridereportticket)
    lateinit var recyclerView: RecyclerView

    private var faqAdapter: FaqAdapter? = null
    private var errorSnackBar: TopErrorSnackBar? = null

    override val layoutId: Int
        get() = R.layout.controller_ridereportticket

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Each domain question becomes a FaqQuestionViewModel, so the subcategory, with its title,
        // guide and questions, fits into one parcelable together with the ride id.
        val clickListener = fun(subCategory: FaqCategoryItem.FaqSubCategory) {
            val bundle = Bundle()
            val title = subCategory.title
            val guide = subCategory.guide
            val questions = subCategory.questions.map { FaqQuestionViewModel(it.id, it.title, it.guide, it.ticketable, it.rideOptionality) }
            bundle.putParcelable("ARG_FAQ_SUBCATEGORY", FaqSubCategoryViewModel(title, guide, questions))
            bundle.putString("ride_id", rideId)
            pushController(FaqSubcategoryController(bundle), d_2(false), d_2(false))
        }
        // A single question skips the subcategory screen and opens its own screen, again carrying
        // the ride id.
        val faqSelectionListener = fun(question: FaqCategoryItem.FaqQuestion) {
            val bundle = Bundle()
            bundle.putParcelable("ARG_FAQ_QUESTION", FaqQuestionViewModel(question.id, question.title, question.guide, question.ticketable, question.rideOptionality))
            bundle.putString("ride_id", rideId)
            pushController(FaqQuestionController(bundle), d_2(false), d_2(false))
        }
        // The not-null assertion on applicationContext throws if the controller is not attached
        // when the view is created.
        faqAdapter = FaqAdapter(
            applicationContext!!,
            clickListener,
            faqSelectionListener
        )
        recyclerView.setUpAsLinear(adapter = faqAdapter!!)

        fancyToolbar.setCloseListener { onCloseClick() }
        fancyToolbar.title = getString(R.string.title_ridereportticket)

        viewModel.subscribe {

            if (it.faq is ResourceLoading)
                showProgress()
            else
                hideProgress()

            // Only a loaded resource reaches the adapter; loading and failed states leave the
            // current categories in place.
            it.faq.onLoad { bindFaqTree(it) }
            it.faq.onFailed { throwable, message ->

                showError(message ?: getString(R.string.errorparser_serveronknownerror))
            }

            // This check comes after the failure branch, so an error keeps its snackbar while
            // loading or success clears it.
            if (it.faq !is ResourceError)
                dismissErrorSnackBar()
        }
    }

    private fun onCloseClick() {
        popCurrentController()
    }

    /**
     * Pops this exact controller from the router, even if it is not on top, unlike
     * popCurrentController used by the close button.
     */
    override fun popControllerForTicket() {
        router.popController(this)
    }

    private fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    private fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    private fun dismissErrorSnackBar() {
        errorSnackBar?.dismiss()
    }

    private fun showError(message: String) {
        // The old snackbar is dismissed before the new one is made, so repeated failures do not
        // stack banners.
        errorSnackBar?.dismiss()
        errorSnackBar = TopErrorSnackBar.make(rootLayout, message, true)
        errorSnackBar?.show()
    }

    private fun bindFaqTree(faqTree: FaqTree) {
        // Only the tree's categories reach the adapter; the adapter renders subcategories and
        // questions from them.
        faqAdapter?.updateWithCategories(faqTree.categories)
    }

}
