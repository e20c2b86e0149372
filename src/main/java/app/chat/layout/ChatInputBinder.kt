/*
 * Wires a chat input layout. It finds the text field and the send image by id and caps the input
 * length. The send button stays enabled and in colour only while the text has a non-whitespace
 * character. Clicking send passes the trimmed text to onSent and then clears the field, which
 * disables the button again through the same text listener.
 */
package app.chat.layout

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.resources6.ViewIds
import com.google.android.material.card.MaterialCardView

class ChatInputBinder {

    /**
     * The disabled state is also shown on screen: a zero-saturation colour matrix draws the image
     * in greyscale, and enabling removes the filter so the original colours return.
     */
    private fun setViewEnabledGrayscale(view: ImageView, isEnabled: Boolean) {
        view.isEnabled = isEnabled

        if (!isEnabled) {
            val colorMatrix = ColorMatrixColorFilter(
                ColorMatrix().apply {
                    // setSaturation(0) makes image black and white
                    setSaturation(0f)
                }
            )
            view.colorFilter = colorMatrix
        } else {
            view.colorFilter = null
        }
    }

    fun setup(chatInputView: View, maxInputMessageLen: Int, onSent: (String) -> Unit) {
        val chatEditText = chatInputView.findViewById<EditText>(ViewIds.chatMessageTextEdit)
        val chatMessageBackground =
            chatInputView.findViewById<MaterialCardView>(ViewIds.chatMessageTextBackground)
        val sendButton =
            chatInputView.findViewById<ImageView>(ViewIds.chatMessageSendButton)

        // Assigning the array replaces any filters already on the field; LengthFilter then caps
        // both typed and pasted text at maxInputMessageLen characters.
        chatEditText.filters = arrayOf(InputFilter.LengthFilter(maxInputMessageLen))

        // The button starts disabled and grey; only the text listener below enables it.
        setViewEnabledGrayscale(sendButton, isEnabled = false)

        chatEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Whitespace-only text disables the button: "   " gives false and " hi " gives
                // true.
                setViewEnabledGrayscale(
                    sendButton,
                    isEnabled = !s.trim().isBlank()
                )
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        sendButton.setOnClickListener {
            // Leading and trailing whitespace is dropped before sending, so "  hi\n" is sent as
            // "hi".
            val messageText = chatEditText.text.toString().trim()

            onSent(messageText)

            // Clearing the field fires onTextChanged with empty text, which greys out the button
            // until new text is typed.
            chatEditText.setText("")
        }
    }


}
