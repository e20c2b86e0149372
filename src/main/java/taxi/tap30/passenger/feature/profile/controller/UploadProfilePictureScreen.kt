/*
 * Lets the user crop the image named by the "uri" argument and upload it as the profile picture.
 * The crop view loads the image in onStart and gets this fragment as its completion listener in
 * onResume. Pressing save asks for a 125 by 125 crop. The crop result's bitmap is written to a
 * file and handed to the shared view model, whose upload state then shows and hides a loading
 * dialog, shows any failure message, and pops back on success.
 */
package taxi.tap30.passenger.feature.profile.controller

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsExceptionEvent
import analytics.report
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.FileNotFoundException
import resource.fold
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.extension.viewBound
import app.resources10.ProfileViewModel
import taxi.tap30.passenger.feature.profile.R
import binding.UploadProfilePictureBinding
import app.resources10.toFile

class UploadProfilePictureScreen : BaseFragment(), CropImageView.OnCropImageCompleteListener {

    val viewModel by sharedViewModel<ProfileViewModel>()

    override val layoutId: Int = R.layout.controller_uploadprofilepicture

    private val binding by viewBound { UploadProfilePictureBinding.bind(it) }
    private var loadingDialog = LoadingDialog()

    override val applyTopMargin: Boolean = false

    /**
     * Parsed only on first access; requireArguments throws if the fragment was created without
     * arguments.
     */
    private val imageUri: Uri by lazy {
        Uri.parse(requireArguments().getString("uri"))
    }

    lateinit var saveTextView: TextView
    lateinit var cropImageView: CropImageView
    internal var errorSnackBar: TopErrorSnackBar? = null

    private fun onSaveClicked(view: View) {
        // The cropped bitmap arrives asynchronously in onCropImageComplete, through the listener
        // registered in onResume.
        cropImageView.getCroppedImageAsync(
            saveSize,
            saveSize
        )
    }

    override fun onDestroy() {
        errorSnackBar?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared view model outlives this view, so its upload state is cleared here rather
        // than left for the next visit.
        viewModel.clearUpload()
    }

    override fun onResume() {
        super.onResume()
        cropImageView.setOnCropImageCompleteListener(this)
    }

    override fun onStart() {
        super.onStart()

        // Reloaded on every start, so returning to the screen shows the image again from the same
        // URI.
        cropImageView.setImageUriAsync(imageUri)
        cropImageView.showProgressBar = true
        cropImageView.autoZoomEnabled = true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        cropImageView = binding.cropimageviewUploadprofilepicture
        saveTextView = binding.textviewUploadprofilepictureSave
        saveTextView.setOnClickListener {
            onSaveClicked(
                it
            )
        }
        viewModel.observe(viewLifecycleOwner) {
        }
        viewModel.uploadImageState.observe(
            viewLifecycleOwner,
            Observer {
                // Null states are ignored, and a failure without a message only hides the loading
                // dialog.
                it?.fold(
                    doOnLoading = {
                        showLoading()
                    },
                    doOnFail = { _, message ->
                        hideLoading()
                        message?.let {
                            showError(it)
                        }
                    },
                    doOnSuccess = {
                        hideLoading()
                        navigateBack()
                    }
                )
            }
        )
    }

    override fun onCropImageComplete(
        view: CropImageView?,
        result: CropImageView.CropResult?
    ) {
        // The block runs only when the result carries no error. With an error nothing happens and
        // the screen stays open.
        result?.error ?: run {
            try {
                val imageFile = result?.bitmap?.toFile(requireContext())!!
                // The upload's progress comes back through uploadImageState, observed in
                // onViewCreated.
                viewModel.updateUserImage(imageFile)
            } catch (exception: FileNotFoundException) {
                "Unusual error occurred, could not write image into file... $exception".also {
                    report(AnalyticsExceptionEvent(exception))
                }
                // If the bitmap can't be written, the exception is reported to analytics and the
                // screen closes without uploading.
                navigateBack()
            }
        }
    }

    private companion object {
        /**
         * Requested width and height, in pixels, of the cropped picture.
         */
        const val saveSize = 125
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    fun showLoading() {
        // Repeated loading states must not open a second dialog.
        if (loadingDialog.isShowing()) return
        loadingDialog.show(
            activity,
            getString(R.string.uploadprofilepicture_message)
        )
    }

    fun hideLoading() {
        loadingDialog.hide()
    }
}
