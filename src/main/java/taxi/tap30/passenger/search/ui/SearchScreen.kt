/*
 * Runs a full-screen place search: typed text or a speech recognition result is sent to the view
 * model as a query, the resulting Resource states are drawn as a results list or a no-result
 * panel, and a chosen item is returned through setResult before the back stack is popped. An
 * initial query with null text is fired from onCreate, before any view exists. Results arrive
 * through subscribeOnView only after onViewCreated, where the list's adapter is installed before
 * observation starts. Every query uses the camera location from the navigation arguments, or the
 * view model's own location when that argument is null.
 */
package taxi.tap30.passenger.search.ui

import analytics.log
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.fadeInAndVisible
import app.util3.fadeOutAndGone
import ui.click.setSafeOnClickListener
import analytics.selectSearchResultEvent
import keyboard.hideSoftKeyboardWithClearFocus
import keyboard.onSearch
import keyboard.showKeyboard
import app.mapper.toCoordinates
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resource.Failure
import resource.Loading
import resource.Resource
import resource.Success
import search.SearchItemAdapter
import search.SearchScreenArgs
import app.search2.SearchResultItem
import searchmodule.R
import app.resources13.SearchMapViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.SearchResultNto
import taxi.tap30.passenger.extension.viewBound
import app.search.binding.ScreenSearchFullScreenBinding
import views.gone

class SearchScreen : BaseFragment() {

    val navArgs: SearchScreenArgs by navArgs()
    /**
     * The view model is created lazily with two true flags and the camera location. Its first
     * access is in onCreate, so the navigation arguments must already be readable there.
     */
    val viewModel: SearchMapViewModel by viewModel {
        parametersOf(true, true, navArgs.cameraLocation)
    }

    override val layoutId: Int = R.layout.screen_search_fullscreen

    val viewBinding by viewBound(ScreenSearchFullScreenBinding::bind)
    override val applyTopMargin: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null text with the resolved location starts a search before the user types anything; the
        // same location fallback is repeated in the text watcher and the speech result handler.
        viewModel.searchQuery(null, navArgs.cameraLocation ?: viewModel.location)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val createdView = super.onCreateView(inflater, container, savedInstanceState)

        // The shared-element enter transition is set only on API 21 and above; older devices open
        // the screen without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val transition = TransitionInflater.from(context).inflateTransition(R.transition.move)
            sharedElementEnterTransition = transition
        }

        return createdView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupResultsList()
        observeViewModel()
        setupSearchInput()
        setupVoiceButton()

        focusSearchInput()
        // Going back this way still sets a result, a GetSearchResponse wrapping null, before the
        // screen is popped.
        viewBinding.searchScreenBackButton.setSafeOnClickListener { finishWithResult(null) }
        viewBinding.searchScreenInput.hint = navArgs.searchText

        if (navArgs.removeTopMargin) viewBinding.dummyView.gone()
    }

    fun setupVoiceButton() {
        view?.let {
            // The voice icon is made visible only when some activity can handle the speech intent,
            // but the click listener below is attached either way.
            if (voiceIntent.resolveActivity(it.context.packageManager) != null) {
                viewBinding.searchBarVoiceIcon.visibility = View.VISIBLE
            }

            viewBinding.searchBarVoiceIcon.setOnClickListener { startVoiceRecognition(this) }

            // Starting by voice does not check the resolver; if no handler exists,
            // startVoiceRecognition catches the exception.
            if (navArgs.initiateByVoice) {
                startVoiceRecognition(this)
            }
        }
    }

    fun observeViewModel() = subscribeOnView(viewModel) {
        renderSearchResults(it.searchResultItemLocations)
    }

    /**
     * Loading switches the adapter to its loading state and shows the list. A successful empty
     * list shows the no-result panel with default text, and a Failure shows it with the failure's
     * title. Any other Resource subtype leaves the screen unchanged.
     */
    fun renderSearchResults(results: Resource<List<SearchResultItem>>) {
        when {
            results is Loading -> {
                (viewBinding.searchRecyclerView.adapter as? SearchItemAdapter)?.showLoading()
                viewBinding.searchRecyclerView.scheduleLayoutAnimation()
                showResults()
            }
            results is Success -> {
                if (results.data.isEmpty()) showNoResult(null)
                else {
                    showResults()
                    (viewBinding.searchRecyclerView.adapter as? SearchItemAdapter)?.let {
                        it.showItems(results.data)
                        viewBinding.searchRecyclerView.scheduleLayoutAnimation()
                    }
                }
            }
            results is Failure -> showNoResult(results.title)
        }
    }

    fun setupResultsList() {
        // A tap finishes the screen first, which pops the back stack, and logs the selection event
        // only afterwards.
        viewBinding.searchRecyclerView.adapter = SearchItemAdapter { result ->
            finishWithResult(result)

            log(selectSearchResultEvent)
        }
        viewBinding.searchRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    // Shows the keyboard right away if the input is already laid out, otherwise after its next layout.
    fun focusSearchInput() {
        viewBinding.searchScreenInput.let { searchInput ->
            if (ViewCompat.isLaidOut(searchInput) && !searchInput.isLayoutRequested) {
                showKeyboard(viewBinding.searchScreenInput)
                viewBinding.searchScreenInput.requestFocus()
            } else {
                searchInput.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself on its first callback, so the keyboard is
                        // shown and focus is requested only once.
                        v.removeOnLayoutChangeListener(this)
                        showKeyboard(viewBinding.searchScreenInput)
                        viewBinding.searchScreenInput.requestFocus()
                    }
                })
            }
        }
    }

    fun setupSearchInput() {
        viewBinding.searchScreenInput.onSearch({})

        viewBinding.searchScreenInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This watcher fires on every edit, including the programmatic setText from a
                // speech result, and sends the whole current text as the query.
                viewModel.searchQuery(s.toString(), navArgs.cameraLocation ?: viewModel.location)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    fun showNoResult(title: String?) {
        viewBinding.searchRecyclerView.fadeOutAndGone()
        viewBinding.searchNoResultLayout.root.fadeInAndVisible()
        // A null title, from an empty success or a Failure without a title, falls back to the
        // default no-result description string.
        if (title != null)
            viewBinding.searchNoResultLayout.searchNoResultDescription.text = title
        else
            viewBinding.searchNoResultLayout.searchNoResultDescription.text =
                    resources.getString(R.string.search_noresult_description)
    }

    fun showResults() {
        viewBinding.searchNoResultLayout.root.fadeOutAndGone()
        viewBinding.searchRecyclerView.fadeInAndVisible()
    }

    override fun hideKeyboard() {
        super.hideKeyboard()
        viewBinding.searchScreenInput.hideSoftKeyboardWithClearFocus()
    }

    fun finishWithResult(result: SearchResultItem?) {
        // Only a real selection is reported to the view model. The response carries either a
        // SearchResultNto built from the item's id, its location converted to coordinates and its
        // title, or null when nothing was chosen.
        if (result != null) viewModel.userSelectedResult(result)

        setResult(GetSearchRequest, GetSearchResponse(result?.let {
            val location = SearchResultNto(it.id.id, it.location.toCoordinates(), it.title)

            return@let location
        }))
        // The keyboard is hidden and its focus cleared before navigating back.
        hideKeyboard()
        findNavController().popBackStack()
    }

    /**
     * The intent is built on first use and reads its locale and prompt from string resources, so
     * it needs an attached fragment; it is first touched in setupVoiceButton.
     */
    val voiceIntent: Intent by lazy intent@{
        return@intent Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, getString(R.string.speech_recognition_locale))
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_recognition_prompt))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled recognition or one that returns no data changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return

        // The first candidate longer than one character is used. For example, the candidates "a"
        // and "ab" give "ab"; if there are no candidates, or only one-character ones, nothing
        // happens.
        val queryText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.
            firstOrNull { it.length > 1 }
        if (queryText != null) {
            viewBinding.searchScreenInput.setText(queryText)
            viewModel.searchQuery(queryText, navArgs.cameraLocation ?: viewModel.location)
        }
    }

    fun startVoiceRecognition(screen: SearchScreen) {
        // The keyboard is hidden before the recognizer opens. Any exception from starting it, such
        // as a missing handler, is printed and swallowed.
        screen.hideKeyboard()
        try {
            screen.startActivityForResult(screen.voiceIntent, VOICE_RECOGNITION_REQUEST_CODE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val VOICE_RECOGNITION_REQUEST_CODE = 12875
    }
}
