/*
 * Backs a profile screen by turning use-case calls into observable results. It loads, streams and
 * saves the profile, resends email verification, uploads a picture and logs out. Each use case
 * runs on the IO dispatcher inside runCatching, and its outcome becomes an Idle, Loading, Success
 * or Failure resource. Lasting results go into ProfileViewState, while one-shot results go to
 * saveProfileAction, uploadImageState and resendEmail. applyProfile is the shared sink for
 * profiles from loading, streaming and saving. onCreate starts the stream and viewCreated triggers
 * a fresh load.
 */
package app.resources10

import androidx.lifecycle.LiveData
import app.api.ThrowableErrorParser
import dispatcher.CoroutineDispatcherProvider
import app.datamodel.ProfileReader
import app.passenger.toProfileDataStore
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import app.common.SingleLiveEvent
import app.user2.GetProfileUseCase
import app.user2.LogoutUseCase
import app.user2.ResendEmailVerificationUseCase
import profile.usecase.UpdateProfile
import profile.usecase.UpdateProfilePicture
import push.ChabokAgent
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.ProfileImageUpdateEvent
import viewmodel.base.StatefulViewModel
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileViewModel(
  private val errorParser: ThrowableErrorParser,
  private val updateProfile: UpdateProfile,
  private val deleteAccount: LogoutUseCase,
  private val chabokAgent: ChabokAgent,
  private val updateProfilePicture: UpdateProfilePicture,
  private val getProfile: GetProfileUseCase,
  private val resendEmailVerification: ResendEmailVerificationUseCase,
  private val profileStreamUseCase: ProfileReader,
  coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
  StatefulViewModel<ProfileViewModel.ProfileViewState>(ProfileViewModel.ProfileViewState(), coroutineDispatcherProvider) {
  val saveProfileAction =
    SingleLiveEvent<Resource<Profile>?>().apply { value = Idle }
  val uploadImageState =
    SingleLiveEvent<Resource<ProfileImageUpdateEvent>?>().apply { value = Idle }
  private val resendEmailState = SingleLiveEvent<Resource<String>>().apply { value = Idle }
  val resendEmail: LiveData<Resource<String>> = resendEmailState
  /**
   * Clears to null rather than Idle, which is why the event types are nullable; observers must
   * accept null.
   */
  fun clearSaved() {
    saveProfileAction.value = null
  }

  fun clearUpload() {
    uploadImageState.value = null
  }

  fun getProfile() = launch {
    val currentState = currentState
    // Drops the call while a load is in progress, so repeated viewCreated calls don't start
    // parallel fetches.
    if (currentState.profileData is Loading) {
      return@launch
    }
    applyState {
      copy(profileData = Loading)
    }
    withContext(ioDispatcher()) {
      runCatching {
        getProfile.coroutine(Unit)
      }
    }.onSuccess { profile ->
      applyProfile(profile.toProfileDataStore())
    }.onFailure {
      applyState {
        copy(profileData = Failure(it, errorParser.parse(it)))
      }
      "Unusual error occurred, unable to load profile... $it"
    }
  }

  fun needsEmailVerification(profile: Profile): Boolean {
    return !profile.email.isNullOrBlank() && !profile.emailVerified
  }

  fun observeProfile() {
    launch {
      withContext(ioDispatcher()) {
        // The collect suspends for as long as the stream emits, so every call to observeProfile
        // adds one more collector.
        profileStreamUseCase.profileStream().collect { profile ->
          applyProfile(profile)
        }
      }
    }
  }

  fun saveProfile(profileUpdate: EditProfile) {
    // Set synchronously before launching, so observers see Loading at once.
    saveProfileAction.value = Loading
    launch {
      withContext(ioDispatcher()) { runCatching { updateProfile.updateProfile(profileUpdate) } }.onSuccess { user ->
        user.profile?.toProfileDataStore()?.let {
          saveProfileAction.value = Success(it)
          applyProfile(it)
        }
      }.onFailure {
        saveProfileAction.value = Failure(it, errorParser.parse(it))
      }
    }
  }

  suspend fun applyProfile(profile: Profile) {
    applyState {
      copy(
        needsEmailVerification = needsEmailVerification(profile),
        profileData = Success(profile)
      )
    }
    // Runs on the UI dispatcher because resendEmailState is set through value. A pending Success
    // or Failure survives only while verification is still needed and an email exists.
    withContext(uiDispatcher()) {
      if (!needsEmailVerification(profile) || profile.email == null)
        resendEmailState.value = Idle
    }
  }

  override fun onCreate() {
    super.onCreate()
    observeProfile()
  }

  fun onLogoutClicked() {
    launch {
      // chabokAgent.logout and the restart flag run only after the logout use case succeeds.
      withContext(ioDispatcher()) { runCatching { deleteAccount.execute() } }.onSuccess {
        chabokAgent.logout()
        applyState {
          copy(shouldBeRestarted = true)
        }
      }.onFailure {
        it.printStackTrace()
        "Could not logout... $it"
      }
    }
  }

  fun onSaveProfile(text: String, editType: EditType) {
    when (editType) {
      EditType.FIRST_NAME -> saveProfile(EditProfile(firstName = text))
      EditType.LAST_NAME -> saveProfile(EditProfile(lastName = text))
      EditType.EMAIL -> {
        // A new, non-blank email posts Success(text) before the save completes. Re-entering the
        // current email, or a blank one, posts nothing.
        if (text != currentState.profileData.data?.email && !text.isBlank()) {
          resendEmailState.value = Success(text)
        }
        saveProfile(EditProfile(email = text))
      }
    }
  }

  fun resendVerification() {
    val emailVerified = currentState.profileData.data?.emailVerified
    // A null flag means no profile data; that case falls through to the email check, which
    // returns.
    if (emailVerified == true) {
      return
    }
    // Prevents a second request while one is in flight.
    if (resendEmailState.value is Loading)
      return
    val email = currentState.profileData.data?.email ?: return
    resendEmailState.value = Loading
    launch {
      withContext(ioDispatcher()) { runCatching { resendEmailVerification.execute(email) } }.onSuccess {
        resendEmailState.value = Success(email)
      }.onFailure {
        it.printStackTrace()
        resendEmailState.value = Failure(it, errorParser.parse(it))
      }
    }
  }

  /**
   * Resets the restart flag so the restart is not triggered again on the next state emission.
   */
  fun restartingApp() {
    applyState {
      copy(shouldBeRestarted = false)
    }
  }

  fun updateHearingImpaired(hearingImpaired: Boolean) {
    saveProfile(EditProfile(hearingImpaired = hearingImpaired))
  }

  fun updateInWheelChair(metaData: Boolean) {
    saveProfile(EditProfile(inWheelchair = metaData))
  }

  fun updateUserImage(imageFile: File) {
    launch {
      // Unlike saveProfile, Loading is set inside the coroutine. The result is then posted back on
      // the UI dispatcher.
      uploadImageState.value = Loading
      withContext(ioDispatcher()) {
        runCatching {
          updateProfilePicture.execute(imageFile)
        }
      }.also {
        withContext(uiDispatcher()) {
          it.onSuccess {
            uploadImageState.value = Success(ProfileImageUpdateEvent)
          }.onFailure {
            it.printStackTrace()
            uploadImageState.value = Failure(it, errorParser.parse(it))
          }
        }
      }
    }
  }

  /**
   * Defaults give no restart, no pending verification and Idle profile data until the first load
   * or stream emission.
   */
  data class ProfileViewState(
    val shouldBeRestarted: Boolean = false,
    val needsEmailVerification: Boolean = false,
    val profileData: Resource<Profile> = Idle
  )

  fun viewCreated() {
    getProfile()
  }
}
