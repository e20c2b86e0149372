/*
 * Previews VoiceSearchButton alone inside PassengerPreview; startListening is a no-op, so tapping
 * the button does nothing.
 */
package app.favorite

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

object VoiceSearchPreviews {
    @Preview
    @Composable
    fun PreviewVoice() {
        PassengerPreview {
            VoiceSearchButton(modifier = Modifier, startListening = {})
        }
    }

}
