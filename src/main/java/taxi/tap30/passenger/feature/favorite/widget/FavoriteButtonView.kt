/*
 * Compound button view that inflates its layout into itself, then fills a main icon, its
 * background, a title and an optional tools icon from XML attributes. After construction, callers
 * change the same child views through setters: active state, title, icons, remote icon loading and
 * sizes. All access goes through one lazy view binding. That binding is only valid after init has
 * inflated the layout.
 */
package taxi.tap30.passenger.feature.favorite.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.widgets.dp
import app.ui.widgets.getColorFromAttr
import app.util3.load
import app.util3.setVisible
import favorite.viewbinding.FavoriteButtonBinding
import ui.click.setSafeOnClickListener
import views.visible

class FavoriteButtonView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Binds to the first child. It must not be touched before the inflate call in init adds that
   * child.
   */
  private val viewBinding by lazy { FavoriteButtonBinding.bind(getChildAt(0)) }

  init {
    inflate(context, app.resources2.R.layout.view_favorite_button, this)
    // Zero default style attribute and zero default style resource mean only the XML attributes
    // and the theme supply values.
    val styledAttributes = context.theme.obtainStyledAttributes(
      attrs,
      app.resources2.R.styleable.FavoriteButtonView,
      0,
      0
    )

    styledAttributes?.apply {
      val drawableRes = getResourceId(
        app.resources2.R.styleable.FavoriteButtonView_drawable,
        0
      )
      // A resource id of 0 means the attribute was not set, so the layout's own image is kept.
      if (drawableRes != 0) {
        viewBinding.favoriteButtonIconImageView.setImageResource(drawableRes)
      }

      val drawableBackgroundRes = getDrawable(
        app.resources2.R.styleable.FavoriteButtonView_drawableBackground
      )
      if (drawableBackgroundRes != null) {
        viewBinding.favoriteButtonIconImageView.background = drawableBackgroundRes
      }

      val titleText = getString(
        app.resources2.R.styleable.FavoriteButtonView_titleText
      )
      if (titleText != null) {
        viewBinding.favoriteButtonTitleTextView.text = titleText
      }

      val showTools = getBoolean(
        app.resources2.R.styleable.FavoriteButtonView_showTools,
        false
      )
      // Visibility defaults to hidden, but a nonzero toolsDrawable below forces it visible anyway.
      // For example, showTools=false with toolsDrawable set still shows the icon.
      viewBinding.favoriteButtonToolsImageView.setVisible(showTools)

      val toolsDrawable = getResourceId(
        app.resources2.R.styleable.FavoriteButtonView_toolsDrawable,
        0
      )
      if (toolsDrawable != 0) {
        viewBinding.favoriteButtonToolsImageView.setImageResource(toolsDrawable)
        viewBinding.favoriteButtonToolsImageView.visible()
      }

    }
    // Recycles the TypedArray only after every attribute read above.
    styledAttributes.recycle()
  }

  /**
   * Flips the container's activated state for state-based drawables and picks the title color from
   * theme attributes to match.
   */
  fun activeButton(value: Boolean) {
    viewBinding.favoriteButtonContainerConstraintLayout.isActivated = value
    viewBinding.favoriteButtonTitleTextView.setTextColor(
      if (value) context.theme.getColorFromAttr(app.resources2.R.attr.colorAccentActive)
      else context.theme.getColorFromAttr(app.resources2.R.attr.colorTitle)
    )
  }

  fun setContainerHeight(height: Int) {
    val layoutParams = viewBinding.favoriteButtonContainerConstraintLayout.layoutParams
    layoutParams.height = height

    // Reassigning layoutParams, not just mutating them, makes the view pick up the new height.
    viewBinding.favoriteButtonContainerConstraintLayout.layoutParams = layoutParams
  }

  fun setOnToolsClickListener(onClick: () -> Unit) {
    viewBinding.favoriteButtonToolsImageView.setSafeOnClickListener {
      onClick()
    }
  }

  fun setTitle(title: String) {
    viewBinding.favoriteButtonTitleTextView.text = title
  }

  fun setTitleColor(value: Int) {
    viewBinding.favoriteButtonTitleTextView.setTextColor(value)
  }

  fun setToolsDrawable(value: Int?) {
    // Null hides the tools icon and leaves its previous image in place.
    viewBinding.favoriteButtonToolsImageView.setVisible(value != null)

    value?.let {
      viewBinding.favoriteButtonToolsImageView.setImageResource(value)
    }
  }

  fun setToolsIconSize(value: Int) {
    val layoutParams = viewBinding.favoriteButtonToolsImageView.layoutParams

    layoutParams.apply {
      // Adds padding so the drawable area itself equals value. For example, value 24 with 4
      // padding on each side gives 32.
      height = value + viewBinding.favoriteButtonToolsImageView.paddingTop + viewBinding.favoriteButtonToolsImageView.paddingBottom
      width = value + viewBinding.favoriteButtonToolsImageView.paddingLeft + viewBinding.favoriteButtonToolsImageView.paddingRight
    }

    viewBinding.favoriteButtonToolsImageView.layoutParams = layoutParams
  }

  fun setDrawable(icon: Int?) {
    viewBinding.favoriteButtonIconImageView.setVisible(icon != null)

    icon?.let {
      viewBinding.favoriteButtonIconImageView.setImageResource(it)
    }
  }

  /**
   * Unlike setDrawable, this does not change the icon's visibility.
   */
  fun loadIcon(url: String) {
    viewBinding.favoriteButtonIconImageView.load(
      url,
      32.dp
    )
  }

  /**
   * Returns null only when the TextView's text is null.
   */
  fun getTitle(): String? {
    return viewBinding.favoriteButtonTitleTextView.text?.toString()
  }

  fun getTitleTextView(): TextView {
    return viewBinding.favoriteButtonTitleTextView
  }


}
