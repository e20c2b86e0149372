/*
 * Shows the on-boarding screen with hard-coded sample data: a title, three paragraphs and
 * placeholder image URLs, so it can render without a data source. Every callback is inert, so
 * pressing back or activate does nothing. The image placeholder and icon loader are empty, so no
 * pictures are drawn.
 */
package app.payment.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import taxi.tap30.passenger.datastore.BNPLOnBoarding
import taxi.tap30.passenger.datastore.Paragraph

@Composable
internal fun ColumnScope.BnplOnBoardingPreview() {
    // The outer BNPLOnBoarding call is the one that renders. The inner BNPLOnBoarding, from the
    // datastore import, builds the value it receives as onBoarding, and each Paragraph takes its
    // text first and an image URL second.
    BNPLOnBoarding(
        onBoarding = BNPLOnBoarding(
            imageUrl = "https://picsum.photos/200/300/?blur=2",
            title = "\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u067e\u06cc\u0645\u0627\u062f\u0648\n\u0627\u0645\u0631\u0648\u0632 \u0633\u0641\u0631 \u0628\u0631\u0648\u060c \u0622\u062e\u0631 \u0645\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u06a9\u0646!",
            paragraphs = listOf(
                Paragraph(
                    "\u0628\u0647 \u0645\u062d\u0636 \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc\u060c \u06f4\u06f0\u06f0\u066c\u06f0\u06f0\u06f0 \u062a\u0648\u0645\u0627\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0628\u06af\u06cc\u0631\u06cc\u062f",
                    "https://picsum.photos/200/300/?blur=2"
                ),
                Paragraph(
                    "\u0647\u0632\u06cc\u0646\u0647\u200c\u06cc \u0633\u0641\u0631\u0647\u0627 \u0631\u0627 \u062f\u0631 \u067e\u0627\u06cc\u0627\u0646 \u0647\u0631 \u0645\u0627\u0647 \u062a\u0633\u0648\u06cc\u0647 \u06a9\u0646\u06cc\u062f",
                    "https://picsum.photos/200/300/?blur=2"
                ),
                Paragraph(
                    "\u0628\u0627 \u062e\u0648\u0634\u200c\u062d\u0633\u0627\u0628\u06cc \u0627\u0639\u062a\u0628\u0627\u0631 \u0634\u0645\u0627 \u062f\u0631 \u0645\u0627\u0647\u200c\u0647\u0627\u06cc \u0628\u0639\u062f\u06cc \u0627\u0641\u0632\u0627\u06cc\u0634 \u062e\u0648\u0627\u0647\u062f \u06cc\u0627\u0641\u062a",
                    "https://picsum.photos/200/300/?blur=2"
                )
            )
        ),
        modifier = Modifier,
        onBackPressed = ::OnBoardingEmptyDismiss,
        onActivatePressed = ::OnBoardingEmptyAction,
        imagePlaceHolder = { url: String ->
        },
        iconLoader = { url: String, content: String ->
        }
    )
}
