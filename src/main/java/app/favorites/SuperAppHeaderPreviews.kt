package app.favorites

import d0.r_2
import m0.Composable

object SuperAppHeaderPreviews {
    /**
     * Both callbacks are empty, so the preview renders with no actions wired.
     */
    val SuperAppHeaderPreview: @Composable r_2.() -> Unit = {
        SuperAppHeaderFace({}) {}
    }
}
