/*
 * A settings screen controller that lets the user pick one of three app languages, toggle the map
 * traffic layer, see the installed version, open an optional-update link and play a driver-finding
 * game. Tapping a language row opens a confirmation dialog. A confirmed choice checks the matching
 * radio button and calls SettingsViewModel.changeLocale, and when the view model emits on
 * restartLiveData the controller applies the stored locale and restarts the app. The view model's
 * state stream sets the checked language radio, the traffic switch and the update banner. The game
 * and its animated launcher button are set up only when an enabled game config exists, and dispose
 * pauses and drops both.
 */
package taxi.tap30.passenger.feature.setting

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.core.design.widget.ConfirmDialog
import ui.click.setSafeOnClickListener
import views.gone
import views.visible
import app.core.main.HomePageNavigator
import app.core.main.analytics.Analytics
import app.core.main.controller.base.BaseScreenController
import app.core.main.controller.game.DriverGameController
import app.core.main.controller.radio.RadioPreserver
import app.core.main.feature.setting.FindingGameEvents
import app.setting.SettingsViewModel
import app.core.main.feature.setting.getPackageInfo
import app.remote.AppConfigService as AppRepository
import app.util3.fadeInAndVisible
import app.util3.fadeOutAndGone
import app.util3.LocalePreferences.localePref
import app.util3.toggleCheckState
import app.util3.updateLocale
import butterknife.BindView
import com.google.android.material.switchmaterial.SwitchMaterial
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject
import taxi.tapsi.passenger.R
import taxi.tap30.findingdrivergame.game.view.DriverGameView
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

class SettingsController : BaseScreenController() {

    /**
     * Shared by every language-selection path; callers pass id 0 for Persian, 1 for English and 2
     * for Azari.
     */
    private val radioPreserver = RadioPreserver<RadioButton>()

    @BindView(R.id.radiobutton_settings_persian)
    internal lateinit var persianRadioButton: RadioButton

    @BindView(R.id.radiobutton_settings_english)
    internal lateinit var englishRadioButton: RadioButton

    @BindView(R.id.radiobutton_settings_azari)
    internal lateinit var azariRadioButton: RadioButton

    @BindView(R.id.checkbox_settings_showtrfic)
    internal lateinit var showTrafficCheckBox: SwitchMaterial

    @BindView(R.id.tv_app_version)
    lateinit var appVersionTextView: TextView

    @BindView(R.id.fancytoolbar_setting)
    lateinit var toolbar: Toolbar

    @BindView(R.id.layout_settings_persianlanguage)
    lateinit var persianLanLayout: LinearLayout

    @BindView(R.id.layout_settings_englishlanguage)
    lateinit var englishLanLayout: LinearLayout

    @BindView(R.id.layout_settings_showtrafic)
    lateinit var showTrafficLayout: LinearLayout

    @BindView(R.id.location_settings_area)
    lateinit var locationSettingsView: View

    @BindView(R.id.layout_settings_azarilanguage)
    lateinit var azariLanLayout: LinearLayout

    @BindView(R.id.optionalUpdateLayout)
    lateinit var optionalUpdateLayout: View

    @BindView(R.id.downloadUpdateButton)
    lateinit var downloadUpdateButton: View

    @BindView(R.id.findingGameViewContainer)
    lateinit var findingGameViewContainer: View

    @BindView(R.id.settingsRootLayout)
    lateinit var settingsRootLayout: View

    @BindView(R.id.findingGameButton)
    lateinit var findingGameButton: View

    @BindView(R.id.brateNorGameView)
    lateinit var brateNorGameView: DriverGameView

    @BindView(R.id.gameBackButton)
    lateinit var gameBackButton: View

    /**
     * Built lazily on the first game-button click and reused after that; dispose resets it to
     * null.
     */
    private var gameController: DriverGameController? = null

    /**
     * Kept so dispose can cancel the infinitely repeating animation.
     */
    private var findingGameButtonAnimator: ValueAnimator? = null

    private val restarter: HomePageNavigator by inject(HomePageNavigator::class.java)

    /**
     * Only mapStyle is read, once in onViewCreated, to decide whether the traffic and location
     * rows are shown.
     */
    val appRepository: AppRepository by inject(AppRepository::class.java)

    private val settingsViewModel by viewModel<SettingsViewModel>()

    override val layoutId: Int get() = R.layout.controller_settings


    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        toolbar.setNavigationOnClickListener { popController(this) }

        showTrafficLayout.setOnClickListener { toggleTrafficMode() }
        persianLanLayout.setOnClickListener { confirmPersianLocale() }
        englishLanLayout.setOnClickListener { confirmEnglishLocale() }
        azariLanLayout.setOnClickListener { confirmAzariLocale() }

        // If getPackageInfo returns null, the safe call sets the text to null.
        appVersionTextView.let {
            it.text = getPackageInfo(it.context)?.versionName
        }

        // The traffic and location rows are shown only for the Google map style and hidden for
        // every other style.
        if (appRepository.mapStyle != MapStyle.Google) {
            showTrafficLayout.visibility = View.GONE
            locationSettingsView.visibility = View.GONE
        } else {
            showTrafficLayout.visibility = View.VISIBLE
            locationSettingsView.visibility = View.VISIBLE
        }

        // Each part of the state is applied through onLoad, so the locale radio, traffic switch
        // and update banner are each updated only when their own part has loaded.
        settingsViewModel.observe(this) {
            it.locale.onLoad(::selectLocaleRadio)
            it.mapConfig.onLoad(::showTrafficState)
            it.optionalUpdate.onLoad(::showOptionalUpdate)
        }

        // The restart is driven by this view-model signal rather than by the dialog listener, so
        // applyLocaleAndRestart runs only when the view model emits.
        settingsViewModel.restartLiveData.observe(this) { applyLocaleAndRestart() }
        setupFindingGame()
    }

    private fun setupFindingGame() {
        val gameConfig = settingsViewModel.gameConfig
        // A missing or disabled config hides the launcher button and skips both the animator and
        // the click handlers.
        if (gameConfig == null || !gameConfig.enabled(applicationContext!!)) {
            findingGameButton.gone()
            return
        }
        // The animator is stored before start() so dispose can cancel it.
        ValueAnimator.ofFloat(0F, 1F).also { findingGameButtonAnimator = it }.apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            // The first pass starts after 1 s, and each pass lasts 3 s and restarts forever.
            startDelay = 1000
            duration = 3000
            // Slides the game button across the screen from right to left
            addUpdateListener { animator ->
                if (isAttached) {
                    // rtlValue falls from 1 to 0, so translationX moves from rootWidth +
                    // buttonWidth down to -buttonWidth. For example, with root 1080 and button
                    // 100, it moves from -100 + 1280 = 1180 to -100. Updates are skipped while the
                    // controller is not attached.
                    val rtlValue = 1 - (animator.animatedValue as Float)
                    findingGameButton.translationX =
                        -findingGameButton.width.toFloat() + (settingsRootLayout.width + findingGameButton.width * 2) * rtlValue
                }
            }
        }.start()
        // Shows the game over the settings content by fading in the container and removing the
        // settings root from layout.
        findingGameButton.setSafeOnClickListener {
            Analytics.log(FindingGameEvents.settingGameIcon)
            findingGameViewContainer.fadeInAndVisible()
            settingsRootLayout.gone()

            // The game controller is created only once, so later clicks just reshow the container.
            // The !! on levels, speedDisplayMultiplier, dayStart and dayEnd throw if the config
            // lacks any of them.
            if (this.gameController == null) {
                this.gameController = DriverGameController(
                    gameView = brateNorGameView,
                    context = applicationContext!!,
                    gameLevels = gameConfig.levels!!,
                    speedDisplayMultiplier = gameConfig.speedDisplayMultiplier!!,
                    dayStart = gameConfig.dayStart!!,
                    dayEnd = gameConfig.dayEnd!!,
                    coroutineScope = lifecycleScope,
                    onGameLevelFinished = { },
                    onGameFailed = { },
                    onGameWin = { }
                ).also(DriverGameController::initialize)
            }
        }
        // Performs the same view swap as handleBack but leaves the game controller alive.
        gameBackButton.setSafeOnClickListener {
            findingGameViewContainer.fadeOutAndGone()
            settingsRootLayout.visible()
        }
    }

    private fun showTrafficState(config: MapConfig) {
        showTrafficCheckBox.isChecked = config.isTrafficEnabled
    }

    /**
     * Each time update info loads, the click listener is replaced, so the latest URL is used.
     */
    private fun showOptionalUpdate(info: OptionalUpdateInfo) {
        optionalUpdateLayout.visible()
        downloadUpdateButton.setSafeOnClickListener {
            // runCatching swallows any exception from startActivity, such as no app being able to
            // open the URL, so the click then does nothing.
            runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(info.latestVersionUrl))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    /**
     * While the game is visible, back closes the game and returns true to consume the event
     * instead of leaving the screen.
     */
    override fun handleBack(): Boolean {
        if (findingGameViewContainer.isVisible) {
            findingGameViewContainer.fadeOutAndGone()
            settingsRootLayout.visible()
            return true
        }
        return super.handleBack()
    }

    /**
     * Clears the row listeners, pauses the game and cancels the animator before the base dispose
     * runs.
     */
    override fun dispose() {
        persianLanLayout.setOnClickListener(null)
        englishLanLayout.setOnClickListener(null)
        showTrafficLayout.setOnClickListener(null)
        azariLanLayout.setOnClickListener(null)
        gameController?.paused()
        gameController = null
        findingGameButtonAnimator?.cancel()
        findingGameButtonAnimator = null
        super.dispose()
    }

    /**
     * The locale code "iw" selects the Azari radio. The selected row is made non-clickable so the
     * current language cannot be re-confirmed. Any other code changes nothing.
     */
    private fun selectLocaleRadio(locale: String) {
        when (locale) {
            "iw" -> {
                onRadioButtonClicked(azariRadioButton, 2)
                azariLanLayout.isClickable = false
            }
            "fa" -> {
                onRadioButtonClicked(persianRadioButton, 0)
                persianLanLayout.isClickable = false
            }
            "en" -> {
                onRadioButtonClicked(englishRadioButton, 1)
                englishLanLayout.isClickable = false
            }
        }
    }

    /**
     * The lambda toggles the previous button, if there is one, and then the current button. It is
     * handed to radioPreserver together with the id.
     */
    fun onRadioButtonClicked(radioButton: RadioButton, id: Int) {
        radioPreserver.preserver({ previous, current ->
            previous?.toggleCheckState()
            current.toggleCheckState()
        }, radioButton, id)
    }

    /**
     * The radio is checked and the locale change requested only on a positive click; a negative
     * click leaves everything unchanged.
     */
    private fun confirmPersianLocale() {
        showLanguageConfirmDialog(object : ConfirmDialog.Listener() {
            override fun onPositiveClicked() {
                onRadioButtonClicked(persianRadioButton, 0)
                settingsViewModel.changeLocale("fa")
            }

            override fun onNegativeClicked() = Unit
        })
    }

    private fun confirmEnglishLocale() {
        showLanguageConfirmDialog(object : ConfirmDialog.Listener() {
            override fun onPositiveClicked() {
                onRadioButtonClicked(englishRadioButton, 1)
                settingsViewModel.changeLocale("en")
            }

            override fun onNegativeClicked() = Unit
        })
    }

    private fun confirmAzariLocale() {
        showLanguageConfirmDialog(object : ConfirmDialog.Listener() {
            override fun onPositiveClicked() {
                onRadioButtonClicked(azariRadioButton, 2)
                settingsViewModel.changeLocale("iw")
            }

            override fun onNegativeClicked() = Unit
        })
    }

    /**
     * resources is null when the controller is detached, and then the dialog receives null
     * strings.
     */
    private fun showLanguageConfirmDialog(listener: ConfirmDialog.Listener) {
        ConfirmDialog.show(
            activity,
            resources?.getString(R.string.settings_change_language),
            resources?.getString(R.string.setting_are_u_sure),
            resources?.getString(R.string.setting_no),
            resources?.getString(R.string.setting_yes),
            listener
        )
    }

    /**
     * The switch is toggled first and its new value read back, so the view model receives the same
     * state the switch shows.
     */
    private fun toggleTrafficMode() {
        showTrafficCheckBox.toggle()
        val isChecked = showTrafficCheckBox.isChecked
        settingsViewModel.mapConfigUpdated(MapConfig(isChecked))
    }

    /**
     * Reads the stored locale through the delegate and applies it to the activity. It then
     * restarts through the navigator and finishes the current activity; activity!! throws if the
     * controller is detached.
     */
    private fun applyLocaleAndRestart() {
        var localePref by localePref()
        activity?.also { it.updateLocale(localePref) }
        val activity = activity
        restarter.restartApp(activity!!)
        getActivity()?.finish()
    }
}
