/*
 * A label-and-value row with an optional edit control. Its title, text and editable setters write
 * straight into the inflated child views, and the constructor seeds title and editable from XML
 * attributes.
 */
package taxi.tap30.passenger.feature.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources10.LayoutIds
import app.resources10.ViewIds
import app.resources3.StyleableResources
import app.util3.setVisible

class ProfileFieldView : ConstraintLayout {

    private val titleView: TextView
    private val valueView: TextView
    private val editButtonGroup: View
    private val editButton: View

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {

        LayoutInflater.from(context).inflate(
            LayoutIds.view_profile_field,
            this,
            true
        )
        titleView = findViewById(ViewIds.profile_field_title_view)
        valueView = findViewById(ViewIds.profile_field_value_view)
        editButtonGroup = findViewById(ViewIds.profile_field_edit_button)
        editButton = findViewById(ViewIds.edit_button)
        val typeArray = context.obtainStyledAttributes(
            attrs,
            StyleableResources.ProfileFieldView,
            0,
            0
        )

        typeArray?.apply {
            try {
                title = getString(StyleableResources.ProfileFieldView_android_text) ?: title
                // The current value true is the fallback, so the edit control stays visible unless
                // the attribute says false. The setter runs either way and applies the visibility.
                editable = getBoolean(StyleableResources.ProfileFieldView_editable, editable)
            } finally {
                recycle()
            }
        }
    }

    var title = ""
        set(value) {
            field = value
            titleView.text = value
        }

    /**
     * Starts empty and is set only from code, because no attribute feeds it.
     */
    var text = ""
        set(value) {
            field = value
            valueView.text = value
        }

    var editable: Boolean = true
        set(value) {
            field = value
            // Visibility applies to the whole group, while setOnEditClickListener attaches only to
            // the inner editButton view.
            editButtonGroup.setVisible(value)
        }

    fun setOnEditClickListener(onClickListener: OnClickListener) {
        editButton.setOnClickListener(onClickListener)
    }
}
