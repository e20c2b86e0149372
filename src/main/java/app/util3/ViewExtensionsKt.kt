/*
 * Kotlin extensions for Android views and small helpers: locale-based typefaces loaded from
 * assets, visibility and layout-param edits, Glide image loads, bitmap conversion, size
 * animations, load-more scroll hooks, and operators on Runnable and Point. The view helpers keep
 * no state of their own. They read and write the receiver's visibility, layoutParams, tag or
 * ViewTreeObserver listeners, and writing layoutParams back is what makes a size change take
 * effect. The size animations share one order: measure the content, write 0 to the animated side,
 * then let a ValueAnimator drive layoutParams until its end callback.
 */
package app.util3

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.VideoView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.map5.AnimEndListener
import app.model.StringResources
import app.promise.Promise
import app.ui.widgets.getDp
import io.github.inflationx.calligraphy3.TypefaceUtils

/**
 * The default context is the receiver's own. Locales "fa" and "iw" map to one asset font and "en"
 * to another. Any other value, null included, takes the asset path from the string resource
 * font_regular.
 */
internal fun TextView.regularFont(context: Context = getContext(), locale: String? = null) {
	val assets = context.assets
	typeface = TypefaceUtils.load(
		assets, when (locale) {
			"fa", "iw" -> "fonts/Dana-Regular.ttf"
			"en"         -> "fonts/Roboto_Regular.ttf"
			else         -> context.getString(StringResources.font_regular)
		}
	)
}

/**
 * Same locale mapping as regularFont, with the light assets and the font_light resource as
 * fallback.
 */
internal fun TextView.lightFont(context: Context = getContext(), locale: String? = null) {
	val assets = context.assets
	typeface = TypefaceUtils.load(
		assets, when (locale) {
			"fa", "iw" -> "fonts/Dana-Light.ttf"
			"en"         -> "fonts/Roboto_Light.ttf"
			else         -> context.getString(StringResources.font_light)
		}
	)
}

/**
 * Same mapping as regularFont, using the medium assets and font_medium.
 */
internal fun TextView.mediumFont(context: Context = getContext(), locale: String? = null) {
	val assets = context.assets
	typeface = TypefaceUtils.load(
		assets, when (locale) {
			"fa", "iw" -> "fonts/Dana-Medium.ttf"
			"en"         -> "fonts/Roboto_Medium.ttf"
			else         -> context.getString(StringResources.font_medium)
		}
	)
}

/**
 * Same mapping, but "en" picks the Roboto Thin asset and other locales fall back to
 * font_ultra_light.
 */
internal fun TextView.ultraLightFont(context: Context = getContext(), locale: String? = null) {
	val assets = context.assets
	typeface = TypefaceUtils.load(
		assets, when (locale) {
			"fa", "iw" -> "fonts/Dana-ExtraLight.ttf"
			"en"         -> "fonts/Roboto_Thin.ttf"
			else         -> context.getString(StringResources.font_ultra_light)
		}
	)
}

/**
 * Returns screen coordinates as a Point. The inner call passes an IntArray, so it resolves to
 * View's own method rather than recursing into this one.
 */
@SuppressLint("Range")
fun View.getLocationOnScreen(): Point {
	val location = intArrayOf(0, 0)
	getLocationOnScreen(location)
	return Point(location[0], location[1])
}

/**
 * f waits for the next global layout pass, even if the view is already laid out, and never runs if
 * none comes. The listener then removes itself, so f runs at most once.
 */
fun View.waitForView(f: () -> Unit) {
	val observer = viewTreeObserver
	observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			f()
			viewTreeObserver.removeOnGlobalLayoutListener(this)
		}
	})
}

/**
 * Resolves at once when both sides are nonzero. Otherwise the listener stays attached through
 * zero-area layout passes and resolves on the first pass that gives area, e.g. 0x120 and then
 * 300x120.
 */
fun View.sizePromise(): Promise<View> {
	val promise = Promise<View>()
	when {
		height * width > 0 -> {
			promise.resolve(this)
		}
		else               -> viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				if (height * width == 0) return
				// this@sizePromise is needed because plain this is the listener object.
				promise.resolve(this@sizePromise)
				viewTreeObserver.removeOnGlobalLayoutListener(this)
			}
		})
	}
	return promise
}

/**
 * x and y are left and top plus translation, as floats.
 */
fun View.getViewBounds() = Bounds(x, y, width, height)

/**
 * Swaps Handler.postDelayed's argument order so the callback can be a trailing lambda.
 */
fun Handler.postDelayed(delayMs: Long, callback: () -> Unit) {
	postDelayed({ callback() }, delayMs)
}

/**
 * Ids are looked up from rootView, so the first matching view anywhere in the hierarchy is used.
 * Ids with no view are skipped, and a null listener clears existing ones.
 */
fun Group.setOnAllViewClickListener(clickListener: View.OnClickListener?) {
	for (id in referencedIds) (rootView.findViewById<View>(id))?.setOnClickListener(clickListener)
}

/**
 * Always the same asset whatever the locale; boldTypeFace below works the same way.
 */
fun regularTypeFace(context: Context): Typeface {
	return TypefaceUtils.load(context.assets, "fonts/Dana-Regular.ttf")
}

fun boldTypeFace(context: Context): Typeface {
	return TypefaceUtils.load(context.assets, "fonts/Dana-Bold.ttf")
}

/**
 * GONE frees the view's layout space; setInvisible keeps it.
 */
fun View.hide() { visibility = View.GONE }

fun View.show() { visibility = View.VISIBLE }

fun View.setInvisible(isInvisible: Boolean) { visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE }

/**
 * Saturation 0 gives a grayscale filter, replacing any color filter already set.
 */
fun ImageView.applyGrayScale() { ColorMatrix().apply { setSaturation(0f) }.let { colorFilter = ColorMatrixColorFilter(it) } }

/**
 * Loads through Glide's default Drawable request, unlike load below, which always requests a
 * Bitmap.
 */
fun ImageView.loadImage(url: String = "", @DrawableRes placeholder: Int) {
	Glide.with(this.context)
		.load(url)
		.placeholder(placeholder)
		.into(this)
}

/**
 * The callbacks are crossinline because they are captured in an anonymous RequestListener. With
 * radius, the image is center-cropped and its corners rounded. The circular path ignores
 * diskCache, placeholder and errorResId and never calls onSuccess or onError; the other path
 * reports through the listener.
 */
inline fun ImageView.load(
	url: String,
	size: Int? = null,
	diskCache: Boolean = false,
	@DrawableRes placeholder: Int? = null,
	@DrawableRes errorResId: Int? = null,
	isCircular: Boolean = false,
	radius: Int? = null,
	dontAnimate: Boolean? = null,
	crossinline onSuccess: () -> Unit = { NoOpAction() },
	crossinline onError: (Exception?) -> Unit = { NoOpErrorHandler(it) },
) {
	var glide = Glide.with(this.context).asBitmap().load(url)
	radius?.let {
		glide = glide.apply(RequestOptions().transform(CenterCrop(), RoundedCorners(it)))
	}

	if(isCircular){
		// A null size loads at original size. With size 96 the bitmap is center-cropped to 96x96,
		// so the circle below uses the full square.
		val targetWidth = size ?: Target.SIZE_ORIGINAL
		val targetHeight = size ?: Target.SIZE_ORIGINAL
		glide.centerCrop().into(object : CustomTarget<Bitmap>(targetWidth, targetHeight) {
			// Clearing the drawable keeps the view from showing a bitmap Glide has released.
			override fun onLoadCleared(placeholder: Drawable?) {
				this@load.setImageDrawable(null)
			}

			override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
				// A circular RoundedBitmapDrawable clips the bitmap to a circle sized by its
				// shorter side.
				val imageViewDrawable = RoundedBitmapDrawableFactory.create(this@load.context.resources,resource)
				imageViewDrawable.isCircular = true
				this@load.setImageDrawable(imageViewDrawable)
			}
		})
	}else {
		if (diskCache)
			glide.diskCacheStrategy(DiskCacheStrategy.ALL)
		placeholder?.let {
			glide.placeholder(it)
		}
		errorResId?.let {
			glide.error(it)
		}
	}
	dontAnimate?.let {
		glide = glide.dontAnimate()
	}
	if(!isCircular) {
		// Both callbacks return false, so Glide still sets the loaded bitmap, or the error
		// drawable, on the view itself.
		glide.listener(object : RequestListener<Bitmap> {
			override fun onResourceReady(
				resource: Bitmap?,
				model: Any?,
				target: Target<Bitmap>?,
				dataSource: DataSource?,
				isFirstResource: Boolean,
			): Boolean {
				onSuccess.invoke()
				return false
			}

			override fun onLoadFailed(
				exception: GlideException?,
				model: Any?,
				target: Target<Bitmap>?,
				isFirstResource: Boolean,
			): Boolean {
				onError.invoke(exception)
				return false
			}
		}).into(this)
	}
}

/**
 * CustomTarget's no-arg constructor requests the original size, and the icon is cleared when Glide
 * releases the resource.
 */
fun MaterialButton.loadIcon(url: String) {
	Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
		override fun onLoadCleared(placeholder: Drawable?) {
			icon = null
		}

		override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
			icon = resource
		}
	})
}

/**
 * With horizontal = true the height shrinks at the current width; with false the width shrinks at
 * the current height. It returns without calling endListener when already GONE. Example: a
 * 300px-wide view whose content measures 120px high goes from 120 to 0 over 200ms.
 */
fun View.goneAnimation(horizontal: Boolean = true, endListener: () -> Unit) {
	if (visibility == View.GONE) return
	visibility = View.VISIBLE
	measure(
		if (horizontal) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
		else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
		if (horizontal) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
		else
			View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
	)
	val size: Int =
		if (horizontal) measuredHeight
		else measuredWidth
	// The fixed side is pinned to its measured size so only the other side changes during the
	// animation.
	val params = layoutParams
	if (horizontal) {
		params.height = 0
		params.width = measuredWidth
	}
	else {
		params.width = 0
		params.height = measuredHeight
	}
	layoutParams = params
	// Visibility becomes GONE after the animation, with the animated side at 0, and
	// endListener runs on end but not on cancel.
	val sizeAnimator: ValueAnimator = ValueAnimator.ofInt(size, 0)
	sizeAnimator.duration = 200

	// Each frame writes the animated size back through layoutParams, which requests a new layout.
	sizeAnimator.addUpdateListener { animation ->
		val animatedParams = layoutParams
		if (horizontal) animatedParams.height = animation.animatedValue as Int
		else              animatedParams.width = animation.animatedValue as Int
		layoutParams = animatedParams
		invalidate()
	}
	sizeAnimator.addListener(object : Animator.AnimatorListener {
		override fun onAnimationStart(animator: Animator) {}
		override fun onAnimationEnd(animator: Animator) { visibility = View.GONE; endListener() }
		override fun onAnimationCancel(animator: Animator) {}
		override fun onAnimationRepeat(animator: Animator) {}
	})
	sizeAnimator.start()
}

/**
 * Runs for GONE and INVISIBLE views and returns at once, without endListener, if already VISIBLE.
 * It grows the animated side from 0 to the content's measured size over 200ms. That side ends as a
 * fixed pixel size, replacing whatever setting it had before.
 */
fun View.visibleAnimation(horizontal: Boolean = true, endListener: () -> Unit) {

	if (visibility == View.VISIBLE) return
	visibility = View.VISIBLE
	measure(
		if (horizontal) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
		else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
		if (horizontal) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
		else
			View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
	)
	val size: Int =
		if (horizontal) measuredHeight
		else measuredWidth
	val params = layoutParams
	if (horizontal)
		params.height = 0
	else
		params.width = 0
	layoutParams = params
	val sizeAnimator: ValueAnimator = ValueAnimator.ofInt(0,size)

	sizeAnimator.duration = 200
	sizeAnimator.addUpdateListener { animation ->
		val animatedParams = layoutParams
		if (horizontal) animatedParams.height = animation.animatedValue as Int
		else              animatedParams.width = animation.animatedValue as Int
		layoutParams = animatedParams
		invalidate()
	}

	sizeAnimator.addListener(object : Animator.AnimatorListener {
		override fun onAnimationStart(animator: Animator) {}
		override fun onAnimationEnd(animator: Animator) { endListener() }
		override fun onAnimationCancel(animator: Animator) {}
		override fun onAnimationRepeat(animator: Animator) {}
	})
	sizeAnimator.start()
}

/**
 * T is erased, so the cast checks only for ViewGroup.LayoutParams, and a wrong T fails with
 * ClassCastException once callback uses its members. Reassigning layoutParams requests a layout.
 */
fun <T : ViewGroup.LayoutParams> View.applyLayout(callback: T.() -> Unit) {
	val params = layoutParams as T
	callback(params)
	layoutParams = params
}

/**
 * 0f when the parent is not a View, as for a root view or a detached one with a null parent.
 */
val View.parentHeight get() = (parent as? View)?.height?.toFloat() ?: 0f

val View.parentWidth get() = (parent as? View)?.width?.toFloat() ?: 0f

fun View.setVisible(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }

/**
 * attachToRoot is false, so parent only supplies layout params and the caller must add the view.
 */
fun inflate(parent: ViewGroup, layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)

fun View.convertToBitmap(width: Int = measuredWidth, height: Int = measuredHeight): Bitmap {
	// The view is always measured unbounded, yet a caller's width is used only when height
	// is nonzero; a height of 0 falls back to the measured size.
	measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
	val (bmpWidth, bmpHeight) = if (height == 0) measuredWidth to measuredHeight else width to height
	// ARGB_8888 uses 4 bytes per pixel, so 500x300 takes 600,000 bytes.
	val bitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888)
	val canvas = Canvas(bitmap)
	// Lays the view out at its measured size so draw renders into the new canvas.
	layout(left, top, left + measuredWidth, top + measuredHeight)
	draw(canvas)
	return bitmap
}

/**
 * Follows baseContext links through ContextWrapper layers until an Activity appears. An
 * application or other non-wrapper context gives null.
 */
fun View.getActivity(): Activity? {
	var context = context
	while (context is ContextWrapper) {
		if (context is Activity) return context
		context = context.baseContext
	}
	return null
}

/**
 * Reads the resolved layout direction of this view.
 */
fun View.isRtl(): Boolean = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL

fun ImageView.loadBase64(base64: String, @DrawableRes placeholder: Int? = null) {
	// Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException here, before Glide
	// is involved.
	val imageBytes = Base64.decode(base64, 0)
	val request = Glide.with(context).asBitmap()
	placeholder?.let {
		request.placeholder(it)
	}
	request.load(imageBytes).into(this)
}

/**
 * Measures at the current width with unbounded height to get the full content height, not the
 * current one. It then scales that height linearly to 0 over 350ms and gives AnimEndListener a
 * GONE setter, leaving the height param at 0.
 */
fun ConstraintLayout.collapse() {
	measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
	val initialHeight = measuredHeight
	this.visibility = View.VISIBLE

	ValueAnimator.ofFloat(1f, 0f).run {
		duration = 350
		addListener(AnimEndListener { this@collapse.visibility = View.GONE })
		addUpdateListener {
			// as binds tighter than *, so this is initialHeight * (value as Float): 240 * 0.5
			// gives 120.
			this@collapse.setHeight((initialHeight * it.animatedValue as Float).toInt())
		}
		interpolator = LinearInterpolator()
		start()
	}
}

/**
 * An explicitHeight of 0 means the content is measured at the current width. The view ends with a
 * fixed pixel height, not wrap_content.
 */
fun ConstraintLayout.expand(explicitHeight: Int = 0) {
	val expectedHeight: Int = if (explicitHeight == 0) {
		measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
		this.measuredHeight
	} else explicitHeight
	this.visibility = View.VISIBLE
	ValueAnimator.ofFloat(0f, 1f).run {
		duration = 350
		addUpdateListener {
			// toInt truncates, e.g. 0.5 * 301 gives 150.
			this@expand.setHeight(((it.animatedValue as Float) * expectedHeight).toInt())
		}
		addListener(AnimEndListener {
			// The end callback writes the exact target, since per-frame heights are truncated.
			this@expand.setHeight(expectedHeight)
		})
		interpolator = LinearInterpolator()
		start()
	}
}

fun Drawable.toBitmap(): Bitmap {
	// Drawables without intrinsic size, such as a ColorDrawable reporting -1, are drawn into a 1x1
	// bitmap.
	val bitmap = if (this.intrinsicWidth <= 0 || this.intrinsicHeight <= 0) {
		Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
	}
	else
		Bitmap.createBitmap(this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888)
	val canvas = Canvas(bitmap)
	// setBounds changes the drawable's own bounds and is not restored afterwards.
	this.setBounds(0, 0, canvas.width, canvas.height)
	this.draw(canvas)
	return bitmap
}

fun Bitmap.toBitmapDescriptor(): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(this)

fun Runnable.invoke() = run()

fun runBoth(r1: Runnable, r2: Runnable) {r1.run();r2.run()}

/**
 * a + b gives a Runnable that runs a then b, and an exception in a skips b. Chains nest, so (a +
 * b) + c runs in written order.
 */
operator fun Runnable.plus(other: Runnable) = Runnable { runBoth(this, other) }

fun runBothWithAction(r1: Runnable, action: () -> Unit) {r1.run();action()}

/**
 * Same ordering, with a Kotlin lambda as the second step.
 */
operator fun Runnable.plus(other: () -> Unit) = Runnable { runBothWithAction(this, other) }

operator fun Point.plus(point: Point) = Point(x + point.x, y + point.y)

operator fun Point.minus(point: Point) = Point(x - point.x, y - point.y)

/**
 * Each coordinate truncates toward zero: (3, -3) * 0.5 gives (1, -1).
 */
operator fun Point.times(scalar: Double) = Point((x * scalar).toInt(), (y * scalar).toInt())

operator fun Point.times(scalar: Int) = Point(x * scalar, y * scalar)

operator fun Point.unaryMinus() = Point(-x, -y)

/**
 * LinearLayoutManager(context) is vertical and replaces any manager already set.
 */
fun <T : RecyclerView.ViewHolder> RecyclerView.setUpAsLinear(hasFixedSize: Boolean = false, adapter: RecyclerView.Adapter<T>) {
	setHasFixedSize(hasFixedSize)
	layoutManager = LinearLayoutManager(context)
	this.adapter = adapter
}

/**
 * onScrolled also fires with dx = dy = 0 after layout changes, and action runs on every call while
 * hasReachedTheEnd returns true, so one reach can trigger it many times. The cast throws if the
 * manager is not a LinearLayoutManager.
 */
fun RecyclerView.addLoadMoreForLinear(action: () -> Unit) {
	addOnScrollListener(object : RecyclerView.OnScrollListener() {
		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			super.onScrolled(recyclerView, dx, dy)
			if ((recyclerView.layoutManager as LinearLayoutManager).hasReachedTheEnd(recyclerView))
				action()
		}
	})
}

/**
 * setOnScrollChangeListener replaces any earlier listener; the threshold defaults to getDp(32).
 */
fun NestedScrollView.addLoadMoreForLinear(threshold: Int = getDp(32), action: () -> Unit) = setOnScrollChangeListener(ScrollLoadMoreListener(this, threshold, action))

/**
 * Fires only while scrolling down, once scrollY reaches the last child's height minus the view's,
 * and only when the visible count plus the first visible position covers the item count. Example:
 * child 2000, view 800 and scrollY 1200 pass; 5 visible from position 15 of 20 gives 20 >= 20, so
 * action runs.
 */
fun NestedScrollView.addLoadMoreForLinearRecyclerViewLayoutManager(
	action: () -> Unit, recyclerView: RecyclerView
) {
	setOnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, oldScrollY: Int ->

		// Load more when scrolled down to the bottom and the list's last items are visible
		if (v.getChildAt(v.childCount - 1) != null) {
			if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
				val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
				val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
				// The cast throws if the manager is null or not a LinearLayoutManager.
				val pastVisibleItems = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
				if (visibleItemCount + pastVisibleItems >= totalItemCount) {
					action.invoke()
				}
			}
		}
	}
}

/**
 * T is not reified, so as? T cannot check the type. Any non-null tag is returned unchanged, and a
 * mismatch throws where the caller uses it. A null factory result is stored, and factory runs
 * again on the next call.
 */
inline fun <T: Any?> View.taggedHolder(factory: () -> T): T {
@Suppress("UNCHECKED_CAST")
val current = tag as? T
if (current != null) return current
return factory().also { tag = it }
}

/**
 * Acts only below API 21 by dropping elevation and using compat padding; later versions are left
 * unchanged.
 */
fun CardView.makeCompatible() {
	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
		maxCardElevation = 0f
		cardElevation = 0f
		useCompatPadding = true
		preventCornerOverlap = false
	}
}

/**
 * Same pre-Lollipop adjustment, applied to MaterialCardView.
 */
fun MaterialCardView.makeCompatible() {
	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
		maxCardElevation = 0f
		cardElevation = 0f
		useCompatPadding = true
		preventCornerOverlap = false
	}
}

/**
 * Starts playback muted and not looping, swallowing any exception from that block. Muting is then
 * repeated and looping enabled, both outside the try.
 */
fun startMediaPlayer(loop: Boolean, mediaPlayer: MediaPlayer) {
	try {
		if (mediaPlayer.isPlaying) {
			mediaPlayer.stop()
			mediaPlayer.release()
		}
		mediaPlayer.setVolume(0f,0f)
		mediaPlayer.isLooping = false
		mediaPlayer.start()
	} catch (e: Exception) {}
	mediaPlayer.setVolume(0f,0f)
	if (loop) mediaPlayer.isLooping = true
}

/**
 * Hides the media controller and builds an android.resource URI from the package name and raw id.
 * The prepared MediaPlayer is handed to startMediaPlayer.
 */
fun VideoView.playVideoFromResource(@RawRes resId: Int, loop: Boolean = false) {
	setMediaController(null)
	requestFocus()
	setVideoURI(Uri.parse("android.resource://${context.packageName}/$resId"))
	setOnPreparedListener {
		startMediaPlayer(loop, it)
	}
}

/**
 * resolveAttribute follows references, and data is taken as an ARGB color, which holds only when
 * attr resolves to a plain color value. ImageView.setColorFilter(int) tints with SRC_ATOP.
 */
fun ImageView.setTintColor(@AttrRes attr: Int) {
	val typedValue = TypedValue()
	context.theme.resolveAttribute(attr, typedValue, true)
	setColorFilter(typedValue.data)
}

/**
 * Mutating height alone does not relayout; reassigning layoutParams requests it.
 */
fun View.setHeight(height: Int) {
	layoutParams.height = height
	layoutParams = layoutParams
	invalidate()
}

/**
 * Same reassignment pattern as setHeight, without invalidate.
 */
fun View.setWidth(width: Int) {
	layoutParams = layoutParams.also { it.width = width }
}

fun RadioButton.toggleCheckState() {
	isChecked = !isChecked
}

/**
 * Ids are looked up under parent, unlike the rootView search in setOnAllViewClickListener. Results
 * are collected into a list before action runs on each.
 */
fun Group.performOnEachView(parent: ViewGroup, action: (View) -> Unit) = referencedIds.map {
	parent.findViewById<View>(it)
}.forEach(action)
