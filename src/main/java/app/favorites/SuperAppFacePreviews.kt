package app.favorites

import d0.r_2
import m0.Composable

object SuperAppFacePreviews {
    /**
     * Both callbacks are empty, so the preview renders with no actions wired.
     */
    val SuperAppFacePreview: @Composable r_2.() -> Unit = {
        SuperAppFace({}) {}
    }
}
