/*
 * A titled checkbox row with an icon and a progress spinner, whose checked state lives only in the
 * inner CheckBox. Title taps and setToggle change that state. A tag put on the CheckBox during a
 * change marks it as programmatic, and the wrapper from setOnCheckChangedListener drops such
 * changes and any made while the row is disabled. toggleLoading cross-fades between the CheckBox
 * and the spinner.
 */
package taxi.tap30.passenger.feature.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import compat.ColorUtils
import profileresources.AttrIds
import profileresources.ColorIds
import app.resources10.LayoutIds
import app.resources10.ViewIds
import app.resources3.StyleableResources
import app.ui.widgets.getColorFromTheme
import app.util3.setVisible

class ProfileCheckbox : ConstraintLayout {

    private val titleView: TextView
    private val imageView: ImageView
    private val checkBox: CheckBox
    private val loadingView: ProgressBar
    private var loading = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(
            LayoutIds.view_profile_checkbox,
            this,
            true
        )
        titleView = findViewById(ViewIds.profile_checkbox_title_view)
        imageView = findViewById(ViewIds.profile_checkbox_image)
        checkBox = findViewById(ViewIds.profile_checkbox)
        // The row starts unchecked, and no attribute sets another initial state.
        checkBox.isChecked = false
        loadingView = findViewById(ViewIds.profile_checkbox_loading)
        val typeArray = context.obtainStyledAttributes(
            attrs,
            StyleableResources.ProfileCheckbox,
            0,
            0
        )

        typeArray?.apply {
            try {
                // Without a text attribute the title stays empty. The setter also writes to
                // titleView, which is already assigned at this point.
                title = getString(StyleableResources.ProfileCheckbox_android_text) ?: title
                imageView.setImageResource(
                    getResourceId(
                        StyleableResources.ProfileCheckbox_image,
                        0
                    )
                )
            } finally {
                recycle()
            }
        }

        // Title taps go through setToggle with isTemporal left true. They flip the box and tint
        // the icon but are not passed to the listener.
        titleView.setOnClickListener {
            if (isEnabled) {
                setToggle(!isChecked, true)
            }
        }
    }

    var title = ""
        set(value) {
            field = value
            titleView.text = value
        }

    val isChecked: Boolean
        get() = checkBox.isChecked


    fun setChecked(b: Boolean) = Unit

    /**
     * The enabled flag also gates title taps and listener calls.
     */
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        checkBox.isEnabled = isEnabled
    }

    fun setOnCheckChangedListener(listener: CompoundButton.OnCheckedChangeListener) {
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            // Changes made while the check box carries a tag are not reported
            if (buttonView?.tag == null) {
                if (isEnabled) {
                    listener.onCheckedChanged(buttonView, isChecked)
                }
            }
        }
    }

    /**
     * With isTemporal true, the tag is present only around the isChecked write, so that callback
     * is silenced and later user taps report again. With false, the change reaches the listener.
     * activeImageColor tints the icon with the theme primary colour when checked and the disabled
     * button colour when not.
     */
    fun setToggle(
        toggle: Boolean,
        activeImageColor: Boolean = false,
        isTemporal: Boolean = true
    ) {
        if (isTemporal) checkBox.tag = "isLoading"
        else checkBox.tag = null
        checkBox.isChecked = toggle
        if (isTemporal)
            checkBox.tag = null

        if (activeImageColor) {
            val imageTint = if (toggle) context.getColorFromTheme(AttrIds.colorPrimary) else {
                ColorUtils.getColor(context, ColorIds.colorButtonDisabled)
            }
            imageView.setColorFilter(imageTint)

        }
    }

    fun toggleLoading(loading: Boolean) {
        // Repeated calls with the same value return early, so a running fade is not restarted.
        if (this.loading == loading) return
        this.loading = loading

        // Each view starts at the opposite of its target alpha. On entering loading, the spinner
        // goes from 0 to 1 and the CheckBox from 1 to 0 over 200 ms, and the reverse happens on
        // leaving.
        loadingView.alpha = if (loading) 0.0f else 1.0f
        checkBox.alpha = if (!loading) 0.0f else 1.0f
        loadingView.setVisible(loading)
        checkBox.setVisible(loading.not())

        loadingView
            .animate()
            .alpha(if (loading) 1.0f else 0.0f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .start()

        checkBox
            .animate()
            .alpha(if (loading) 0.0f else 1.0f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }
}
