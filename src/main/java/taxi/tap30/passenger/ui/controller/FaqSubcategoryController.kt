/*
 * Lists the FAQ questions of one subcategory taken from its arguments, and opens a question screen
 * when one is tapped. setupViews builds the adapter with the click callback, attaches it to the
 * list and fills it with the subcategory's questions. The callback copies the tapped question's
 * fields into a new FaqQuestionViewModel and forwards any ride id this screen received, so the
 * question screen can decide where its ticket button leads.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler as b_2
import taxi.tap30.passenger.domain.entity.FaqCategoryItem
import taxi.tap30.passenger.viewmodel.FaqQuestionViewModel
import taxi.tap30.passenger.viewmodel.FaqSubCategoryViewModel
import taxi.tapsi.passenger.R
import app.client.core.di.ComponentBuilder
import app.client.core.ui.ControllerContract
import app.home.items.FaqAdapter
import app.client.core.ui.base.BaseComponentController
import app.client.core.ui.base.pushController
import app.client.core.injection.builder.FaqSubcategoryComponentBuilder
import app.client.core.injection.component.faq.FaqSubcategoryComponent
import app.util3.setUpAsLinear

class FaqSubcategoryController(bundle: Bundle) : BaseComponentController<FaqSubcategoryComponent>(bundle),
    ControllerContract {

    override var mustRevertStatusBarState: Boolean = false
    override val layoutId: Int = R.layout.controller_faqsubcategory
    private lateinit var adapter: FaqAdapter

    @BindView(R.id.fancytoolbar_faqsubcategory)
    lateinit var fancyToolbar: Toolbar

    @BindView(R.id.recyclerview_faqsubcategory)
    lateinit var recyclerView: RecyclerView

    /**
     * Resolved lazily from args under ARG_FAQ_SUBCATEGORY; a missing or differently typed entry
     * makes the cast throw on first access in setupViews.
     */
    private val viewModel by lazy {
        args.getParcelable<Parcelable>(ARG_FAQ_SUBCATEGORY) as FaqSubCategoryViewModel
    }

    private fun setupViews() {
        fancyToolbar.title = viewModel.title
        fancyToolbar.setNavigationOnClickListener {
            popCurrentController()
        }
        // applicationContext!! throws if the controller is not attached to a context when the view
        // is created.
        adapter = FaqAdapter(applicationContext!!,
            onQuestionClicked = { faqQuestionViewModel: FaqCategoryItem.FaqQuestion ->
                val arg = Bundle().apply {
                    putParcelable(
                        FaqQuestionController.ARG_FAQ_QUESTION,
                        FaqQuestionViewModel(
                            faqQuestionViewModel.id,
                            faqQuestionViewModel.title,
                            faqQuestionViewModel.guide,
                            faqQuestionViewModel.ticketable,
                            faqQuestionViewModel.rideOptionality
                        )
                    )
                    // The ride id is forwarded only when present. The key used is
                    // FaqQuestionController.ARG_RIDE_ID, which has the same "ride_id" value as
                    // this class's own constant, so it reads the id this screen was given.
                    args.getString(FaqQuestionController.ARG_RIDE_ID)?.let {
                        putString(FaqQuestionController.ARG_RIDE_ID, it)
                    }
                }
                pushController(
                    FaqQuestionController(arg),
                    b_2(),
                    b_2()
                )
            })

        recyclerView.setUpAsLinear(adapter = adapter)

        // This runs each time the view is created, so a recreated view builds a new adapter and
        // reloads the same questions from args.
        adapter.updateWithQuestions(viewModel.questions)
    }

    override fun getComponentBuilder(): ComponentBuilder<FaqSubcategoryComponent, *> {
        return FaqSubcategoryComponentBuilder(applicationContext!!)
    }

    override fun injectDependencies(component: FaqSubcategoryComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setupViews()
    }

    override fun popControllerForTicket() {
        router.popController(this)
    }

    companion object {
        const val ARG_FAQ_SUBCATEGORY = "ARG_FAQ_SUBCATEGORY"
        const val ARG_RIDE_ID = "ride_id"
    }

}
