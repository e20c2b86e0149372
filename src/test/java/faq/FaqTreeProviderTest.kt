/*
 * Checks FaqTreeProvider, taken from the app's Koin graph, against four questions placed in the
 * test backend: three tagged GENERAL and one BNPL. Asked for GENERAL, the tree keeps only those
 * three. It groups them by category in the order first seen, puts a question that has a
 * subcategory inside a FaqSubCategory, and places one without a subcategory directly under its
 * category.
 */
package faq

import backend.StandInBackend.FaqQuestion
import backend.signedInOnTheApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.domain.entity.FaqCategory
import taxi.tap30.passenger.domain.entity.FaqCategoryItem.FaqQuestion as Question
import taxi.tap30.passenger.domain.entity.FaqCategoryItem.FaqSubCategory
import taxi.tap30.passenger.domain.entity.FaqTag
import taxi.tap30.passenger.domain.entity.RideOptionality
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** Support's FAQ on the app's own Koin graph: the server's questions of one tag, as categories, subcategories and questions. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FaqTreeProviderTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun faqOfOneTagComesAsItsCategoriesWithTheirSubcategoriesAndQuestions() {
        val backend = StartSetup.backend
        // Cleared first, so the tree is built only from these four.
        backend.faq.clear()
        // Fields are tag, category, subcategory, id, title, answer, a flag and an optionality
        // string, which the expected tree turns into RideOptionality.
        backend.faq += FaqQuestion("GENERAL", "Payments", "Wallet", "q1", "Top-up failed", "Wait a minute", true, "NOT_REQUIRED")
        backend.faq += FaqQuestion("BNPL", "Pay later", null, "q2", "Due date", "Thirty days", false, "NOT_REQUIRED")
        backend.faq += FaqQuestion("GENERAL", "Rides", null, "q3", "Lost item", "Send a ticket", true, "REQUIRED")
        // q4 comes after q3 yet joins q1 under Payments/Wallet, so grouping doesn't depend on the
        // questions being adjacent.
        backend.faq += FaqQuestion("GENERAL", "Payments", "Wallet", "q4", "Refund", "Seven days", true, "NOT_REQUIRED")
        backend.signedInOnTheApp("09125550002")

        // runBlocking runs the suspend call for the GENERAL tag only, so the BNPL question is left
        // out.
        val tree = runBlocking { GlobalContext.get().get<FaqTreeProvider>().getFaqTree(FaqTag.GENERAL) }

        assertEquals(
            listOf(
                FaqCategory("Payments", listOf(FaqSubCategory("Wallet", "", listOf(
                    Question("q1", "Top-up failed", "Wait a minute", true, RideOptionality.NOT_REQUIRED),
                    Question("q4", "Refund", "Seven days", true, RideOptionality.NOT_REQUIRED),
                )))),
                FaqCategory("Rides", listOf(Question("q3", "Lost item", "Send a ticket", true, RideOptionality.REQUIRED))),
            ),
            tree.categories,
        )
    }
}
