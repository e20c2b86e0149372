/*
 * Turns a Compose TTS annotation into an Android TtsSpan. Only verbatim annotations are handled;
 * any other kind throws NoWhenBranchMatchedException.
 */
package app.text.span

import android.text.style.TtsSpan
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

internal fun TtsAnnotation.toSpan(): TtsSpan {
  if (this is VerbatimTtsAnnotation) {
    // The smart cast sends this call to the VerbatimTtsAnnotation overload.
    return toSpan()
  } else {
    throw NoWhenBranchMatchedException()
  }
}

internal fun VerbatimTtsAnnotation.toSpan(): TtsSpan {
  val builder = TtsSpan.VerbatimBuilder(verbatim)
  return builder.build()
}
