/*
 * Shows a bottom sheet for saving a location as a home, work or custom favorite. When the view is
 * created it loads the type icons, asks the shared view model to fetch saved locations and reacts
 * to that state. On success it hides the types that already exist and preselects the icon from the
 * navigation arguments. Picking a type toggles the title input, the icon chooser and whether save
 * is enabled, and all of these steps write selectedIconId. Saving sends a title derived from that
 * id to the view model, and the add-result stream drives the loading, toast, dismiss and result
 * steps.
 */
package taxi.tap30.passenger.feature.favorite.addfavorite

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import favorite.LayoutResources
import app.resources2.ResourceIds
import app.resources2.StringResources
import app.di2.AttrRes
import app.resources2.addHomeFavoriteEvent
import app.resources2.addWorkFavoriteEvent
import app.resources2.dismissCreateFavoriteBottomSheetDialogEvent
import app.resources2.logAddCustomFavoriteEvent
import app.resources2.selectFavoriteIconChangeEvent

import app.favorite.args.AddFavoriteBottomSheetDialogScreenArgs
import app.favorite.args.FavoriteViewModel

import app.ui.widgets.getColorFromTheme

import views.gone
import viewutils.setAvailability
import views.visible

import analytics.log

import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success

import app.util3.loadIcon
import app.util3.setVisible

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationIcon.HOME
import taxi.tap30.SmartLocationIcon.STAR
import taxi.tap30.SmartLocationIcon.WORK
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.extension.viewBound
import favorite.viewbinding.DialogScreenAddFavoriteBinding

class AddFavoriteBottomSheetDialogScreen :
    BaseBottomSheetDialogFragment(LayoutResources.dialog_screen_add_favorite) {

    val navArgs by navArgs<AddFavoriteBottomSheetDialogScreenArgs>()
    /**
     * Koin's getSharedViewModel scopes the view model to the host activity, so the favorites state
     * is shared with other screens of that activity. The NONE lazy mode assumes access only from
     * the main thread.
     */
    val viewModel: FavoriteViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel() }
    val viewBinding by viewBound(DialogScreenAddFavoriteBinding::bind)
    /**
     * Stays -1 until showFavoriteLocations runs. Later selectIcon or an icon-chooser result
     * overwrites it, and onSaveClicked reads it both to pick the title and as the icon id to
     * store.
     */
    var selectedIconId = -1

    fun setupClickListeners() {
        viewBinding.addFavoriteCancelButton.setOnClickListener { onCancelClicked(it) }
        viewBinding.addFavoriteSaveButton.setOnClickListener { onSaveClicked(it) }
    }

    fun onCancelClicked(view: View) {
        log(dismissCreateFavoriteBottomSheetDialogEvent)

        dismiss()
    }

    /**
     * Both views fade over 300 ms. The start action makes a view visible before it fades in (only
     * when show is true). The end action sets it gone after it fades out (only when show is
     * false), so a hidden view still fades out before it leaves the layout.
     */
    fun animateInputVisibility(show: Boolean) {
        viewBinding.addFavoriteTitleInputLayout
            .animate()
            .setDuration(300)
            .alpha(if (show) 1f else 0f)
            .withStartAction { showTitleInputLayout(show) }
            .withEndAction { hideTitleInputLayout(show) }
            .start()


        viewBinding.addFavoriteChooseIconButton.animate()
            .setDuration(300)
            .alpha(if (!show) 0f else 1f)
            .withStartAction { showChooseIconButton(show) }
            .withEndAction { hideChooseIconButton(show) }
            .start()
    }

    fun hideTitleInputLayout(show: Boolean) {
        if (!show) {
            viewBinding.addFavoriteTitleInputLayout?.gone()
        }
    }

    fun showChooseIconButton(show: Boolean) {
        if (show) {
            viewBinding.addFavoriteChooseIconButton.visible()

            // The triangle is tinted with the theme's primary colour each time the chooser button
            // is shown.
            viewBinding.addFavoriteChooseIconButtonTriangle.setColorFilter(
                requireContext().getColorFromTheme(AttrRes.colorPrimary
                )
            )
            viewBinding.addFavoriteChooseIconButtonTriangle.visible()
        }
    }

    fun hideChooseIconButton(show: Boolean) {
        if (!show) {
            viewBinding.addFavoriteChooseIconButton?.gone()
            viewBinding.addFavoriteChooseIconButtonTriangle?.gone()
        }
    }

    fun showTitleInputLayout(show: Boolean) {
        if (show) {
            viewBinding.addFavoriteTitleInputLayout.visible()
            viewBinding.addFavoriteTitleInputLayout.requestFocus()
        }
    }

    /**
     * The title comes from the selected id, not from what is shown. For example, with HOME.id the
     * localized home title is used and any typed text is ignored. Any other id, including one
     * returned by the icon chooser, uses the typed title.
     */
    fun onSaveClicked(view: View) {
        val title = when {
            selectedIconId == HOME.id -> {
                log(addHomeFavoriteEvent)
                getString(StringResources.addfavorite_title_home)
            }

            selectedIconId == WORK.id -> {
                log(addWorkFavoriteEvent)
                getString(StringResources.addfavorite_title_work)
            }

            else -> {
                logAddCustomFavoriteEvent(viewBinding.addFavoriteTitleInput.text.toString())
                viewBinding.addFavoriteTitleInput.text.toString()
            }
        }

        viewModel.addFavorite(
            navArgs.location,
            title,
            viewBinding.addFavoriteDetailsInput.text?.toString()?.takeIf { !it.isBlank() },
            navArgs.smartLocationType,
            selectedIconId
        )
    }

    fun onHomeClicked(view: View) = selectIcon(HOME)

    fun onWorkClicked(view: View) = selectIcon(WORK)

    fun onOtherClicked(view: View) = selectIcon(STAR)

    /**
     * The chosen icon comes back through onResultProvided under IconSelectionRequest.
     */
    fun onChooseIconClicked(view: View) {
        findNavController().navigate(ResourceIds.action_select_favorite_icon)
        log(selectFavoriteIconChangeEvent)
    }

    /**
     * Home and work save without a title, so the button is enabled right away for them.
     */
    fun updateSaveButtonState(icon: SmartLocationIcon) {
        if (icon == HOME || icon == WORK) {
            viewBinding.addFavoriteSaveButton.isEnable(true)
        } else {
            // A custom favorite needs a title before it can be saved
            viewBinding.addFavoriteSaveButton.isEnable(false)
            // The watcher re-checks after every edit. A title of only spaces keeps save disabled,
            // and "Gym" enables it.
            viewBinding.addFavoriteTitleInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    viewBinding.addFavoriteSaveButton.isEnable(!editable.isBlank())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }
    }

    /**
     * Runs on every Success state of the favorites list. It first hides the types that already
     * exist, then preselects the icon from the arguments, then wires the type and save/cancel
     * listeners.
     */
    fun showFavoriteLocations(favorites: List<SmartLocation>) {
        selectedIconId = navArgs.smartLocationIcon.id

        hideExistingFavoriteTypes(favorites)

        selectIcon(navArgs.smartLocationIcon)

        viewBinding.addFavoriteHomeFavoriteTypeButton.setOnClickListener { onHomeClicked(it) }

        viewBinding.addFavoriteWorkFavoriteTypeButton.setOnClickListener { onWorkClicked(it) }

        viewBinding.addFavoriteOtherFavoriteTypeButton.setOnClickListener { onOtherClicked(it) }

        setupClickListeners()
    }

    // Home and work can be saved only once, so their type buttons are hidden when already present
    fun hideExistingFavoriteTypes(favorites: List<SmartLocation>) {
        // firstOrNull != null is only an existence check; duplicate home entries behave the same
        // as one.
        val hasHome = favorites.firstOrNull { it.iconId == HOME.id } != null
        if (hasHome) {
            viewBinding.addFavoriteHomeFavoriteTypeButton.gone()
        }

        val hasWork = favorites.firstOrNull { it.iconId == WORK.id } != null
        if (hasWork) {
            viewBinding.addFavoriteWorkFavoriteTypeButton.gone()
        }

        // If neither home nor work is still offered, the "other" button is hidden too. For
        // example, favorites that hold both HOME and WORK leave no type buttons at all.
        if (viewBinding.addFavoriteHomeFavoriteTypeButton.isGone && viewBinding.addFavoriteWorkFavoriteTypeButton.isGone) {
            viewBinding.addFavoriteOtherFavoriteTypeButton.gone()
        }
    }

    /**
     * For example, STAR shows the title input and chooser, marks "other" active and disables save
     * until a title is typed. HOME hides both views and enables save at once.
     */
    fun selectIcon(icon: SmartLocationIcon) {
        selectedIconId = icon.id

        animateInputVisibility(icon != HOME && icon != WORK)

        viewBinding.addFavoriteHomeFavoriteTypeButton.activeButton(icon == HOME)

        viewBinding.addFavoriteWorkFavoriteTypeButton.activeButton(icon == WORK)

        // Any icon other than HOME or WORK activates "other", so a custom icon passed in the
        // arguments is also shown under it.
        viewBinding.addFavoriteOtherFavoriteTypeButton.activeButton(icon != WORK && icon != HOME)

        updateSaveButtonState(icon)
    }

    fun loadIcons() {
        viewBinding.addFavoriteHomeFavoriteTypeButton.loadIcon(HOME.url)
        viewBinding.addFavoriteWorkFavoriteTypeButton.loadIcon(WORK.url)
        viewBinding.addFavoriteOtherFavoriteTypeButton.loadIcon(STAR.url)
        // The chooser button starts with the star icon until a chosen icon replaces it.
        viewBinding.addFavoriteChooseIconButton.loadIcon(STAR.url)
    }

    // Before Lollipop the hint is shown on the input itself instead of the layout
    fun fixDetailsHint() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            viewBinding.addFavoriteDetailsInputLayout.hint = ""
            viewBinding.addFavoriteDetailsInput.hint = getString(StringResources.favorite_address_details)
        }
    }

    /**
     * The spinner and the form container are always shown one at a time.
     */
    fun setLoading(loading: Boolean) {
        viewBinding.addFavoritePageLoading.setVisible(loading)
        viewBinding.addFavoriteContainerLayout.setVisible(!loading)
    }

    /**
     * Only IconSelectionRequest is handled here: the result is cast to SmartLocationIcon, its id
     * becomes the selection, and true marks the result as consumed. Button states and the title
     * requirement are left unchanged. Other requests go to the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        return if (request == IconSelectionRequest) {
            val icon = result as SmartLocationIcon
            selectedIconId = icon.id
            viewBinding.addFavoriteChooseIconButton.loadIcon(icon.url)
            true
        } else super.onResultProvided(request, result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fixDetailsHint()

        loadIcons()

        viewBinding.addFavoriteChooseIconButton.setOnClickListener { onChooseIconClicked(it) }

        // The fetch is started before subscribing, so the first state seen may already be Loading.
        viewModel.fetchSmartLocations(true)

        viewModel.subscribe { state ->

            with(state) {

                when (favoriteLocations) {

                    is Loading -> {
                        setLoading(true)
                    }

                    is Success -> {
                        setLoading(false)
                        showFavoriteLocations(favoriteLocations.data)
                    }

                    is Failure -> {
                        setLoading(false)
                        // Without the favorites list the sheet can't decide which types to offer,
                        // so it shows the error title and closes.
                        Toast.makeText(context, favoriteLocations.title, Toast.LENGTH_SHORT)
                            .show()
                        dismiss()
                    }

                    else -> {}
                }
            }
        }

        // The fragment is the lifecycle owner here, and null emissions are skipped.
        viewModel.addFavoriteSingleLive.observe(this) { state ->
            if (state == null) return@observe
            with(viewBinding) {
                // The type buttons are disabled while a save is in flight, so the selection can't
                // change mid-request.
                val isLoading = state is Loading
                addFavoriteHomeFavoriteTypeButton.setAvailability(!isLoading)
                addFavoriteWorkFavoriteTypeButton.setAvailability(!isLoading)
                addFavoriteOtherFavoriteTypeButton.setAvailability(!isLoading)

                when (state) {

                    is Loading -> {
                        addFavoriteSaveButton.showLoading(true)
                    }

                    is Success -> {
                        addFavoriteSaveButton.showLoading(false)

                        Toast.makeText(
                            context,
                            getString(StringResources.message_favorite_added_successfully_title),
                            Toast.LENGTH_SHORT
                        ).show()
                        dismiss()
                        // FavoriteAddedResult is used as both the request key and the value
                        // delivered to the caller.
                        setResult(FavoriteAddedResult, FavoriteAddedResult)
                    }

                    is Failure -> {
                        addFavoriteSaveButton.showLoading(false)
                        // A failure with no title shows no toast. The sheet stays open with save
                        // usable again, so the user can retry.
                        state.title?.let {
                            Toast.makeText(
                                context,
                                it,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    companion object {
        // Request key for the result of the icon chooser
        object IconSelectionRequest
    }
}
