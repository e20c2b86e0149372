package taxi.tap30.passenger

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.view.Choreographer
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.api.ApiConfig
import com.google.android.material.button.MaterialButton
import app.socket.client.SOCKET_URL_SETTING
import backend.StandInBackend
import java.net.ServerSocket
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers

/**
 * Points the app at this machine before it starts: its HTTP calls and socket at the stand-in
 * backend, and every other connection at a closed local port, so no run reaches an outside host.
 */
object StartSetup {
    // The settings are JVM-wide while each Robolectric sandbox has its own backend: every access points them here again.
    // The device's Android id too (the socket's agent and the device info carry it): Robolectric's device has none,
    // and its settings are cleared after each test.
    val backend: StandInBackend
        get() = started.also { server ->
            System.setProperty(ApiConfig.SERVER_URL_SETTING, server.baseUrl())
            System.setProperty(SOCKET_URL_SETTING, server.socketUrl())
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID)
        }

    private const val ANDROID_ID = "5f2b9c0d41e7a3b6"

    private val started: StandInBackend by lazy {
        StandInBackend.start().also { server ->
            val closedPort = ServerSocket(0).use { it.localPort }
            for (scheme in listOf("http", "https")) {
                System.setProperty("$scheme.proxyHost", "127.0.0.1")
                System.setProperty("$scheme.proxyPort", closedPort.toString())
            }
            System.setProperty("socksProxyHost", "127.0.0.1")
            System.setProperty("socksProxyPort", closedPort.toString())
        }
    }

    /**
     * Runs the app as a device would while up to [timeoutMillis] pass, until [done] holds: frame by
     * frame, the main looper runs the tasks then due and the clock moves on by the time that passed
     * (background calls finish on their own threads meanwhile). A screen that asks for frame after
     * frame (the ride preview's animations) gets its frames without holding the run up. On a slow
     * machine the clock still moves on by [timeoutMillis] at least.
     */
    fun settle(timeoutMillis: Long = 10_000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + timeoutMillis
        val clockEnd = SystemClock.uptimeMillis() + timeoutMillis
        do {
            runDueTasks()
            if (done()) return
            Thread.sleep(FRAME.toMillis())
            ShadowSystemClock.advanceBy(FRAME)
        } while (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < clockEnd)
    }

    private val FRAME = Duration.ofMillis(16)

    /** Runs the main looper's tasks that are due now, as many as one frame's worth of work allows. */
    private fun runDueTasks() {
        resumeComposeDispatcher()
        val looper = shadowOf(Looper.getMainLooper())
        var budget = 1_000
        while (!looper.isIdle && budget-- > 0) looper.runOneTask()
    }

    private var lastApp: Application? = null

    /**
     * Compose's main-thread dispatcher (AndroidUiDispatcher.Main: recomposition, the snapshot changes
     * that reach the screen) lives as long as the JVM's sandbox, while between two runs the host
     * clears the main looper's messages and the choreographer's callbacks. A dispatch that it had
     * asked for then is dropped while it still counts it as asked for, and it would wait for it for
     * ever (a run that ended while a screen animated). On a run's first step it is asked for again.
     */
    private fun resumeComposeDispatcher() {
        val app = RuntimeEnvironment.getApplication()
        if (app === lastApp) return
        lastApp = app
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(dispatcher)
        synchronized(field("lock").get(dispatcher)) {
            if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) {
                (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
            }
            if (field("scheduledFrameDispatch").getBoolean(dispatcher)) {
                dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
            }
        }
    }

    /**
     * Waits until [done] holds at the server, running the main looper one task at a time only
     * while it does not, so what the app does with the server's answer is left (mostly) unrun.
     */
    fun awaitServer(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        resumeComposeDispatcher()
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
    }

    /** Home's menu button opens the side menu, which slides over frames: each one advances the clock and draws the window. */
    fun openSideMenu(home: Activity) {
        settle { home.findViewById<View>(taxi.tapsi.passenger.R.id.searchScreenMenuButton)?.isShown == true }
        home.findViewById<View>(taxi.tapsi.passenger.R.id.searchScreenMenuButton).performClick()
        frames(home)
    }

    /** The side menu's row that shows [title], scrolled into the drawer (its list is longer than a short window). */
    fun sideMenuRow(home: Activity, title: String): View {
        val rows = home.findViewById<androidx.recyclerview.widget.RecyclerView>(taxi.tapsi.passenger.R.id.drawerMenuItemsRecycler)
        for (index in 0 until rows.adapter!!.itemCount) {
            rows.scrollToPosition(index)
            settle { rows.findViewHolderForAdapterPosition(index)?.itemView?.isLaidOut == true }
            val row = rows.findViewHolderForAdapterPosition(index)!!.itemView
            if (row.findViewById<TextView>(taxi.tapsi.passenger.R.id.generalMenuItemText).text == title) return row
        }
        throw AssertionError("no side menu row shows $title")
    }

    fun frames(activity: Activity) {
        val window = activity.window.decorView
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888))
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            window.draw(frame)
        }
    }

    /**
     * A finger's drag across [view] by ([dx], [dy]) pixels from the point ([x], [y]) of it (its centre
     * unless given), step by step as a hand moves, delivered to the window as a device delivers touches.
     */
    fun drag(view: View, dx: Float, dy: Float, x: Float = view.width / 2f, y: Float = view.height / 2f, steps: Int = 10) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, part: Float) = MotionEvent.obtain(
            down, SystemClock.uptimeMillis(), action, at[0] + x + dx * part, at[1] + y + dy * part, 0
        ).also { view.rootView.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..steps) {
            settle(timeoutMillis = FRAME.toMillis())
            touch(MotionEvent.ACTION_MOVE, step / steps.toFloat())
        }
        touch(MotionEvent.ACTION_UP, 1f)
    }

    /** The Compose elements that a tap presses, in the activity's window, in the order a reader meets them. */
    fun pressables(activity: Activity): List<SemanticsNode> = composeNodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** Presses the Compose element that shows [text] once it is enabled, as a person waits for a button to take what was typed. */
    fun press(activity: Activity, text: String) {
        fun node() = pressables(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        settle { node().config.getOrNull(SemanticsProperties.Disabled) == null }
        node().press()
    }

    fun SemanticsNode.press() {
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        val result = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            if (view is ViewRootForTest) result += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return result
    }

    /**
     * Fails unless each control that [root]'s window shows stands apart from the others and has its label:
     * texts, buttons, fields and image buttons, views and Compose elements alike, cover no other (but the
     * ones named in [over], which the code puts over another), a button or option shows a word, a field
     * its text or hint, no text shows a format's placeholders, and each lies within the window unless a scrolling
     * container (a list, a scroll view, a Compose scrollable) that stands within it, or a bottom sheet, holds it and brings it in.
     * It looks once the window is laid out, as a person sees it: a control that an opaque page drawn after it hides is passed over,
     * as is one under a sheet's scrim (a Compose element over the whole window, pressed to close the sheet, that has its word).
     */
    fun assertReadable(root: View, vararg over: String) {
        // A list's rows at rest: while a row changes, its old and new views cross-fade in one place.
        fun listAnimating(view: View): Boolean = view is RecyclerView && view.isAnimating ||
            view is ViewGroup && (0 until view.childCount).any { listAnimating(view.getChildAt(it)) }
        settle(timeoutMillis = 2_000) { root.isLaidOut && !root.isLayoutRequested && !listAnimating(root) }
        val shown = mutableListOf<Triple<String, Rect, Any>>()
        val faults = mutableListOf<String>()
        // The part of the window that the root takes (a drawer's panel, or all of it), where each control is measured.
        val window = Rect().also { root.getGlobalVisibleRect(it) }
        if (window.isEmpty) throw AssertionError("the window is not laid out: $window")
        // The opaque views met so far, each with the number of controls shown before it: a page drawn over them hides those.
        val covers = mutableListOf<Pair<Int, Rect>>()
        fun record(name: String, label: CharSequence?, rect: Rect, owner: Any) {
            if (label.isNullOrBlank()) faults += "$name has no label"
            else if (Regex("%(\\d+\\$)?[sd]").containsMatchIn(label)) faults += "$name shows \"$label\""
            if (rect.intersect(window)) shown += Triple(if (label.isNullOrBlank()) name else "$name \"$label\"", rect, owner)
        }
        // A control out of the window is in reach only inside a scrolling container that itself stands within the window.
        val reach = Rect(window).apply { inset(-1, -1) }
        fun inWindow(rect: Rect) = rect.left >= reach.left && rect.top >= reach.top && rect.right <= reach.right && rect.bottom <= reach.bottom
        fun reachable(name: String, rect: Rect, scrolled: Boolean) {
            if (!scrolled && !inWindow(rect)) faults += "$name $rect lies outside the window $window, with no scroll to bring it in"
        }
        fun walk(view: View, scrolled: Boolean) {
            if (!view.isShown) return
            val at = IntArray(2).also(view::getLocationInWindow)
            val whole = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
            if (view.background?.opacity == PixelFormat.OPAQUE && view.alpha == 1f) covers += shown.size to whole
            if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
                    ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text?.ifEmpty { null }
                val pressed = node.config.getOrNull(SemanticsActions.OnClick) != null
                val bounds = node.boundsInWindow
                // Where it stands, unclipped: a node squeezed out of its column has empty visible bounds.
                val place = node.positionInWindow
                val placed = Rect(place.x.toInt(), place.y.toInt(), place.x.toInt() + node.size.width, place.y.toInt() + node.size.height)
                if (text != null || pressed) reachable("compose node ${node.id} \"${text.orEmpty()}\"", placed, scrolled ||
                    generateSequence(node.parent) { it.parent }.any { scroller ->
                        (scroller.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null ||
                            scroller.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null) &&
                            scroller.boundsInWindow.let { inWindow(Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())) }
                    })
                if ((text != null || pressed) && bounds.width > 0 && bounds.height > 0) {
                    val label = text ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
                    val rect = Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
                    if (text == null && pressed && rect.contains(window)) {
                        if (label.isNullOrBlank()) faults += "compose node ${node.id} over the window has no label"
                        covers += shown.size to rect
                    } else record("compose node ${node.id}", label, rect, node)
                }
            }
            val rect = Rect()
            val control = view is TextView || view is ImageButton || (view is ImageView && view.isClickable)
            if (control) {
                val name = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName) else view.javaClass.simpleName
                val label = when (view) {
                    is EditText -> view.text.ifEmpty { view.hint }
                    is Button -> view.text.ifBlank { view.contentDescription ?: view.compoundDrawablesRelative.firstOrNull { it != null }?.let { "icon" } ?: ((view as? MaterialButton)?.icon?.let { "icon" }) }
                    is TextView -> view.text
                    is ImageView -> view.contentDescription ?: view.drawable?.let { "image" }
                    else -> null
                }
                if (view !is Button && view !is EditText && view is TextView && label.isNullOrEmpty()) Unit
                else {
                    reachable(name, whole, scrolled)
                    if (name !in over && view.getGlobalVisibleRect(rect)) record(name, label, rect, view)
                }
            }
            val scroller = view is ScrollView || view is HorizontalScrollView || view is NestedScrollView || view is RecyclerView ||
                view is AbsListView || view is ViewPager
            // A bottom sheet is dragged up into the window.
            val sheet = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is BottomSheetBehavior<*>
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it), scrolled || sheet || (scroller && inWindow(whole))) }
        }
        walk(root, false)
        val hidden = shown.indices.filter { i -> covers.any { (before, cover) -> i < before && cover.contains(shown[i].second) } }
        shown.removeAll(hidden.map(shown::get))
        fun SemanticsNode.within(other: SemanticsNode): Boolean = generateSequence(parent) { it.parent }.any { it.id == other.id }
        for (i in shown.indices) for (j in i + 1 until shown.size) {
            val (a, ra, oa) = shown[i]
            val (b, rb, ob) = shown[j]
            if (oa is SemanticsNode && ob is SemanticsNode && (oa.within(ob) || ob.within(oa))) continue
            if (Rect.intersects(ra, rb)) faults += "$a $ra covers $b $rb"
        }
        if (faults.isNotEmpty()) throw AssertionError(faults.joinToString("\n"))
    }

    /** The texts shown in the activity's window: view texts and hints, and Compose texts. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts shown under [root] (a dialog's window), as in an activity's window. */
    fun texts(root: View): List<String> {
        val result = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is ViewRootForTest) {
                view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { result += it.text }
                    node.config.getOrNull(SemanticsProperties.EditableText)?.let { result += it.text }
                }
            }
            if (view is TextView) {
                view.text?.toString()?.takeIf { it.isNotBlank() }?.let { result += it }
                if (view is EditText && view.text.isNullOrEmpty()) {
                    view.hint?.toString()?.takeIf { it.isNotBlank() }?.let { result += it }
                }
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        return result
    }

    /** The page that the app opened last in the browser (a link it views, with http or https), once it has. */
    fun browsed(): android.net.Uri {
        var page: android.net.Uri? = null
        settle { page = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.action == android.content.Intent.ACTION_VIEW && it.data?.scheme?.startsWith("http") == true }?.data; page != null }
        return page ?: throw AssertionError("no page opened in the browser")
    }

    /**
     * A bank page that the app opened in the browser: the browser fetches it from the stand-in, whose answer sends it on
     * to the app's return link, which it opens as a link; the intent that the app then gets, for the one activity of the
     * app's manifest that takes the link.
     */
    fun bankReturn(page: String): android.content.Intent {
        val link = okhttp3.OkHttpClient.Builder().followRedirects(false).build()
            .newCall(okhttp3.Request.Builder().url(page).build()).execute().use { it.header("Location") }
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))
            .addCategory(android.content.Intent.CATEGORY_BROWSABLE)
        val taker = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0).single().activityInfo
        return intent.setClassName(taker.packageName, taker.name)
    }
}

/**
 * The app of a run that starts it (in a class marked `@LazyApplication(LazyApplication.LazyLoad.ON)`,
 * so that the app is created here, once the setup is done): before each test, the Koin that an
 * earlier test's app left up in this sandbox stops, and the app is created afresh, pointed at the
 * stand-in backend. After it, the services that it started end, and the libraries' singletons that
 * a static field keeps past the test's app (WorkManager's instance, Mapbox's connectivity receiver)
 * are let go, so that the next app makes its own, as a new process does. Koin stays up: the app's
 * onTerminate, which Robolectric calls later, still uses it. With [framesAsTheClockMoves], frames come as
 * the clock moves on (StartSetup.settle), as on a device: Robolectric's own Choreographer moves the clock
 * on for each frame asked for, so an endless animation (a loading spinner) keeps the looper's idle from
 * ever ending.
 */
class FreshApp(private val framesAsTheClockMoves: Boolean = false) : ExternalResource() {
    override fun before() {
        StartSetup.backend
        stopKoin()
        if (framesAsTheClockMoves) {
            org.robolectric.shadows.ShadowChoreographer.setPaused(true)
            if (org.robolectric.config.ConfigurationRegistry.get(org.robolectric.annotation.GraphicsMode.Mode::class.java) == org.robolectric.annotation.GraphicsMode.Mode.NATIVE) {
                RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(WindowDrawnEachFrame)
            }
        }
        // A phone's memory: Robolectric's device reports none, and the app sizes its work by it (the finding-driver game).
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager::class.java))
            .setMemoryInfo(android.app.ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 2L shl 30 })
    }

    override fun after() {
        ShadowStartedServices.stopAll()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(com.mapbox.mapboxsdk.net.ConnectivityReceiver::class.java, "INSTANCE", null)
    }
}

/**
 * A device draws the window after each layout pass, and a view's invalidate() asks for the next frame
 * only once the view has been drawn since its last one. Robolectric's window has no surface and is
 * never drawn, so a view's later invalidate() asks for nothing: under the native graphics, which can
 * draw it, each activity's window is drawn after each pass.
 */
private object WindowDrawnEachFrame : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {
        val window = activity.window.decorView
        var frame: android.graphics.Bitmap? = null
        window.viewTreeObserver.addOnPreDrawListener {
            window.post {
                if (window.width > 0 && window.height > 0) {
                    if (frame?.width != window.width || frame?.height != window.height) {
                        frame = android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888)
                    }
                    window.draw(android.graphics.Canvas(frame!!))
                }
            }
            true
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}

/**
 * Mapbox's connectivity listener lives in its native library, which has no build for the JVM that
 * Robolectric runs on: here it is told nothing, as on a device before the map engine loads.
 */
@org.robolectric.annotation.Implements(className = "com.mapbox.mapboxsdk.net.NativeConnectivityListener")
class ShadowNativeConnectivityListener {
    @org.robolectric.annotation.Implementation
    protected fun initialize() = Unit

    @org.robolectric.annotation.Implementation
    protected fun nativeOnConnectivityStateChanged(connected: Boolean) = Unit

    @org.robolectric.annotation.Implementation
    protected fun finalize() = Unit
}
