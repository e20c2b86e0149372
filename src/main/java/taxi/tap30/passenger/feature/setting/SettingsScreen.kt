/*
 * Fragment that shows the app settings: a traffic toggle, language choice, app version, an
 * optional update prompt and a hidden mini-game. onViewCreated binds the views and wires the
 * clicks. It then observes the view model, so the locale, traffic and update parts of the state
 * are pushed into the views as each one loads. Picking a language asks for confirmation before
 * calling changeLocale, and the restart live data then drives restartApp. setupFindingGame starts
 * an endless animator, which onDestroyView cancels before the binding is cleared.
 */
package taxi.tap30.passenger.feature.setting

import analytics.log
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.LinearInterpolator
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import ui.click.setSafeOnClickListener
import app.remote.AppConfigService
import app.binding3.SettingsBinding
import app.ui.widgets.AlertDialogHelper
import views.gone
import views.visible
import app.bratenor.game.BrateNorGameComponent
import app.passenger.AppNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject
import app.home.items.RadioSelectionHolder
import settings.SettingAnalytics
import app.setting.SettingsViewModel
import settings.getPackageInfo
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import taxi.tapsi.passenger.R
import app.util3.fadeInAndVisible
import app.util3.fadeOutAndGone
import app.util3.LocalePreferences.localePref
import app.util3.toggleCheckState
import app.util3.updateLocale

/**
 * A view to configure application settings including Traffic, language and others.
 */

class SettingsScreen : BaseFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it holds the views only while the
     * fragment's view exists.
     */
    private var binding: SettingsBinding? = null

    /**
     * Throws if read before onViewCreated or after onDestroyView.
     */
    private val viewBinding get() = binding!!

    private val appNavigator: AppNavigator by inject(AppNavigator::class.java)

    private val settingsViewModel: SettingsViewModel by viewModel()

    override val layoutId = R.layout.screen_settings

    /**
     * Tracks the selected radio button for each group number: 0 is Persian, 1 is English and 2 is
     * Azari, as used by every caller below.
     */
    private val radioSelectionHolder = RadioSelectionHolder<RadioButton>()

    private val appConfigService: AppConfigService by inject(AppConfigService::class.java)

    fun onRadioButtonClicked(radioButton: RadioButton, radioGroup: Int) {
        // The lambda flips the check state of the previous selection, if there is one, and of the
        // new button, so each group shows a single checked row.
        radioSelectionHolder.preserver({ old, new ->
            old?.toggleCheckState()
            new.toggleCheckState()
        }, radioButton, radioGroup)
    }

    /**
     * Built on the first game button click and reused by later clicks; dispose pauses it and drops
     * it.
     */
    private var gameComponent: BrateNorGameComponent? = null

    /**
     * Kept only so onDestroyView can cancel the endless animation.
     */
    private var findingGameAnimator: ValueAnimator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SettingsBinding.bind(view)
        with(viewBinding) {
            fancytoolbarSetting.setNavigationOnClickListener { pressBackOnActivity() }

            layoutSettingsShowtrafic.setOnClickListener { toggleTraffic(this) }
            layoutSettingsPersianlanguage.setOnClickListener { confirmPersian(this) }
            layoutSettingsEnglishlanguage.setOnClickListener { confirmEnglish(this) }
            layoutSettingsAzarilanguage.setOnClickListener { confirmAzariLanguage(this) }
            tvAppVersion.run {
                text = context.getPackageInfo()?.versionName
            }

            // The traffic and location rows appear only for the Google map style; every other
            // style hides both.
            when (appConfigService.mapStyle) {
                MapStyle.Google -> {
                    layoutSettingsShowtrafic.visibility = VISIBLE
                    locationSettingsArea.visibility = VISIBLE
                }
                else -> {
                    layoutSettingsShowtrafic.visibility = GONE
                    locationSettingsArea.visibility = GONE
                }
            }

            // Each part of the state is applied only when its own onLoad fires, so parts that are
            // not loaded leave their views as they are.
            settingsViewModel.observe(viewLifecycleOwner) { state ->
                state.locale.onLoad { locale ->
                    selectLocaleRadio(this@with, locale)
                }

                state.mapConfig.onLoad { config ->
                    updateTrafficCheckbox(this@with, config)
                }

                state.optionalUpdate.onLoad { updateInfo ->
                    showOptionalUpdate(this@with, updateInfo)
                }

            }

            // Any emission restarts the app with the stored locale.
            settingsViewModel.getRestartLiveData().observe(viewLifecycleOwner) {
                restartApp()
            }
            setupFindingGame(this)
        }

    }

    private fun selectLocaleRadio(binding: SettingsBinding, locale: String) {
        // Maps a locale code to its row and group: "en" to English, "iw" to Azari and "fa" to
        // Persian. The current row is made unclickable so it cannot reopen the dialog. Any other
        // code changes nothing.
        when (locale) {
            "en" -> {
                onRadioButtonClicked(binding.radiobuttonSettingsEnglish, 1)
                binding.layoutSettingsEnglishlanguage.isClickable = false
            }
            "iw" -> {
                onRadioButtonClicked(binding.radiobuttonSettingsAzari, 2)
                binding.layoutSettingsAzarilanguage.isClickable = false
            }
            "fa" -> {
                onRadioButtonClicked(binding.radiobuttonSettingsPersian, 0)
                binding.layoutSettingsPersianlanguage.isClickable = false
            }
        }
    }

    private fun updateTrafficCheckbox(binding: SettingsBinding, mapConfig: MapConfig) {
        binding.checkboxSettingsShowtrfic.isChecked = mapConfig.isTrafficEnabled
    }

    private fun showOptionalUpdate(binding: SettingsBinding, updateInfo: OptionalUpdateInfo) {
        binding.optionalUpdateLayout.visible()
        binding.downloadUpdateButton.setSafeOnClickListener {
            // runCatching swallows a failed launch, for example when no app can open the URL, so
            // the click does nothing.
            runCatching {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.latestVersionUrl))
                // A new task is needed because the browser opens outside this activity's task.
                browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(browserIntent)
            }
        }
    }

    // Animates the game button across the screen and opens the finding-driver game on click.
    private fun setupFindingGame(binding: SettingsBinding) {
        val config = settingsViewModel.getGameConfig()
        // The button shows only when enabled returns exactly true; a null config or a false result
        // hides it.
        if (config?.enabled(requireContext()) == true) {
            val anim = ValueAnimator.ofFloat(0f, 1f)
            anim.interpolator = LinearInterpolator()
            anim.repeatCount = ValueAnimator.INFINITE
            anim.repeatMode = ValueAnimator.RESTART
            anim.startDelay = 1000
            anim.duration = 3000
            anim.addUpdateListener {
                // The animator repeats forever until onDestroyView cancels it; this check skips
                // any update arriving once the fragment is detached instead of touching views
                // then.
                if (isAdded) {
                    // translateProportion runs from 1 down to 0. With a root width of 1000 and a
                    // button width of 100, translationX is 1100 at the start (off the right edge),
                    // 500 halfway through and -100 at the end (off the left edge). The button
                    // therefore crosses right to left every 3000 ms after a first 1000 ms delay.
                    val translateProportion = 1 - it.animatedValue as Float
                    binding.findingGameButton.translationX =
                        -binding.findingGameButton.width +
                        (binding.settingsRootLayout.width +
                                (binding.findingGameButton.width * 2)) *
                        translateProportion

                }
            }
            anim.start()
            findingGameAnimator = anim

            binding.findingGameButton.setSafeOnClickListener {
                log(SettingAnalytics.settingGameIcon)
                binding.findingGameViewContainer.fadeInAndVisible()
                binding.settingsRootLayout.gone()
                // An enabled config must carry non-null levels, speedDisplayMultiplier, dayStart
                // and dayEnd here. The three callbacks are left empty.
                if (gameComponent == null) {
                    gameComponent = BrateNorGameComponent(
                        binding.brateNorGameView,
                        requireContext(),
                        config.levels!!,
                        config.speedDisplayMultiplier!!,
                        config.dayStart!!,
                        config.dayEnd!!,
                        lifecycleScope,
                        {},
                        {},
                        {},
                    ).apply {
                        initialize()
                    }
                }
            }

            // Only hides the game view; the game component stays alive for the next visit.
            binding.gameBackButton.setSafeOnClickListener {
                binding.findingGameViewContainer.fadeOutAndGone()
                binding.settingsRootLayout.visible()
            }



        } else {
            binding.findingGameButton.gone()
        }
    }

    override fun onBackPressed(): Boolean {
        // While the game view is showing, the first back press closes the game and returns true to
        // consume it, instead of leaving the screen.
        if (with(viewBinding) { findingGameViewContainer.visibility == VISIBLE }) {
            with(viewBinding) {
                findingGameViewContainer.fadeOutAndGone()
                settingsRootLayout.visible()
            }
            return true
        }
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        // Cancelling first stops the update listener before the binding is set to null below.
        findingGameAnimator?.cancel()
        findingGameAnimator = null
        super.onDestroyView()
        binding = null
    }

    private fun restartApp() {
        // The stored locale preference is applied to the activity before the navigator restarts
        // the app, and then the current activity is finished.
        var localePref by localePref()
        activity?.run {
            this.updateLocale(localePref)
        }
        appNavigator.restartApp(requireActivity())
        activity?.finish()
    }

    override fun dispose() {
        // Detaches the four row listeners that onViewCreated set, so no click reaches this
        // fragment during teardown.
        viewBinding.run {
            layoutSettingsPersianlanguage.setOnClickListener(null)
            layoutSettingsEnglishlanguage.setOnClickListener(null)
            layoutSettingsShowtrafic.setOnClickListener(null)
            layoutSettingsAzarilanguage.setOnClickListener(null)
        }
        // Pauses the game and drops the reference, so a later click builds a fresh component.
        gameComponent?.paused()
        gameComponent = null
        super.dispose()
    }

    private fun toggleTraffic(binding: SettingsBinding) {
        with(binding) {
            // The checkbox is flipped first, and its new state is what gets sent, wrapped in a
            // MapConfig.
            checkboxSettingsShowtrfic.toggle()
            val currentValue = checkboxSettingsShowtrfic.isChecked
            settingsViewModel.mapConfigUpdated(MapConfig(currentValue))
        }
    }

    private fun confirmPersian(binding: SettingsBinding) {
        showLanguageDialog(object : AlertDialogHelper.DialogCallback {
            override fun onPositiveClicked() {
                // The selection and the locale change happen only on the positive button; the
                // negative button leaves both untouched.
                onRadioButtonClicked(binding.radiobuttonSettingsPersian, 0)
                settingsViewModel.changeLocale("fa")
            }

            override fun onNegativeClicked() {}
        })
    }

    private fun confirmEnglish(binding: SettingsBinding) {
        showLanguageDialog(object : AlertDialogHelper.DialogCallback {
            override fun onPositiveClicked() {
                onRadioButtonClicked(binding.radiobuttonSettingsEnglish, 1)
                settingsViewModel.changeLocale("en")
            }

            override fun onNegativeClicked() {}
        })
    }

    private fun confirmAzariLanguage(binding: SettingsBinding) {
        showLanguageDialog(object : AlertDialogHelper.DialogCallback {
            override fun onPositiveClicked() {
                onRadioButtonClicked(binding.radiobuttonSettingsAzari, 2)
                settingsViewModel.changeLocale("iw")
            }

            override fun onNegativeClicked() {}
        })
    }

    private fun showLanguageDialog(callback: AlertDialogHelper.DialogCallback) {
        // The dialog strings come from resources and are safe-called, so a missing resources
        // object passes nulls to the helper.
        AlertDialogHelper.show(
            activity,
            resources?.getString(R.string.settings_change_language),
            resources?.getString(R.string.setting_are_u_sure),
            resources?.getString(R.string.setting_no),
            resources?.getString(R.string.setting_yes),
            callback
        )
    }
}
