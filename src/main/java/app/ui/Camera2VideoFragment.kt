/*
 * Shows a live camera preview, records MPEG-4 video at a frame rate picked on a slider, and passes
 * the recording, or a video picked from storage, to SelectVideoActivity by file path. onResume
 * starts a background handler thread and opens the first camera, either at once or once the
 * texture is available. openCamera sizes the preview and the slider from the camera's
 * characteristics, under a one-permit semaphore that onPause also takes while closing. Tapping
 * record swaps the preview-only capture session for one that also feeds a MediaRecorder. Tapping
 * again stops the take, inspects the file, and either rotates it with FFmpeg or opens the next
 * screen. The companion's fpsRange feeds every capture request.
 */
package app.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaRecorder
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.provider.OpenableColumns
import android.util.Log
import android.util.Range
import android.util.Size
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.example.exoplayerslowmotion.AutoFitTextureView
import com.example.exoplayerslowmotion.SelectVideoActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.material.slider.Slider
import com.safedk.android.utils.Logger
import com.slomo.lapse.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import billing.BillingState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.FragmentCamera2VideoBinding
import com.google.android.material.slider.Slider.OnChangeListener as EventListener2
import com.arthenica.mobileffmpeg.AsyncFFmpegExecuteTask
import com.arthenica.mobileffmpeg.FFmpeg
import mediapicker.MediaPickerDialog
import preferences.AppPreferences
import app.graphics.TypedProvider
import settings.MediaPickerSettings
import sizing.SizeUtils
import smartdevelop.ir.eram.showcaseviewlib.GuideView

class Camera2VideoFragment : Fragment(), View.OnClickListener,
    ActivityCompat.OnRequestPermissionsResultCallback, EventListener2, MaxAdViewAdListener {
    /**
     * Holds the views bound in onCreateView. It is null again after onDestroyView, so the
     * binding!! uses in this class only work while the view exists.
     */
    @JvmField var binding: FragmentCamera2VideoBinding? = null
    /**
     * Path of the file MediaRecorder writes. setUpMediaRecorder fills it only when it is null or
     * empty, and the stop branch of onClick clears it, so each take gets a new name.
     */
    var  outputPath: String? = null
    /**
     * Set to the recorded file's path once the stop branch finds a video track that carries a
     * frame rate.
     */
    @JvmField var  sourcePath: String? = null
    /**
     * Request builder for whichever session is current: TEMPLATE_PREVIEW after
     * createCameraPreviewSession, TEMPLATE_RECORD after a take starts. updatePreview, the flash
     * button and onValueChange all change it and send it again.
     */
    var previewRequestBuilder: CaptureRequest.Builder?=null
    @JvmField var textureView: AutoFitTextureView?=null
    @JvmField var rangePicker: Slider?=null
    @JvmField var videoButton: LottieAnimationView?=null

    /**
     * Hidden by openCamera when the camera reports no flash. It is also the view that
     * ButtonReenableTask is posted on, one second after a tap on the record button.
     */
    var flashButton: AppCompatImageView?=null
    @JvmField var recordedVideoButton: AppCompatImageView?=null
    lateinit var  orientationListener: OrientationListener
    /**
     * Whether the torch is on. updatePreview writes it into each preview request as
     * FLASH_MODE_TORCH or FLASH_MODE_OFF.
     */
    var flashEnabled: Boolean=false

    @JvmField var cameraDevice: CameraDevice?=null

    @JvmField var captureSession: CameraCaptureSession?=null
    var previewSize: Size?=null
    var videoSize: Size?=null
    @JvmField var mediaRecorder: MediaRecorder?=null
    /**
     * Decides whether a tap on the record button stops a take or starts one.
     */
    @JvmField var isRecording = false
    /**
     * Thread and handler on which capture sessions report and repeating requests run. Both are
     * created in onResume, and onPause quits the thread, joins it and clears the fields.
     */
    var backgroundThread: HandlerThread?=null
    var backgroundHandler: Handler?=null
    /**
     * Read from the characteristics in openCamera. setUpMediaRecorder sets an orientation hint
     * only when this is 90 or 270.
     */
    var sensorOrientation: Int?=null

    /**
     * Assumed true until openCamera reads FLASH_INFO_AVAILABLE. When it is false, the flash button
     * is hidden and a tap on it only shows a toast.
     */
    var hasFlash:Boolean=true
    lateinit var appPreference: AppPreferences
    /**
     * Bounds of the FPS slider. They start at 0 and 30, and openCamera only widens them from the
     * high-speed ranges, so values from an earlier open carry over to the next.
     */
    var maxFps=0
    var minFps = 30

    /**
     * Read in the stop branch of onClick to pick the FFmpeg rotation filter, using the degree
     * ranges listed there.
     */
    @JvmField var videoRotation = 0
    var productSelector: BillingState? = null
    val surfaceTextureListener: TextureView.SurfaceTextureListener =
        TextureListener(this)
    /**
     * One permit shared by openCamera and onPause. openCamera takes it with a 2500 ms timeout.
     * onPause blocks for it while closing the session, device and recorder, so a close waits for
     * an open that still holds the permit.
     */
    @JvmField val cameraOpenCloseLock = Semaphore(1)
    val stateCallback: CameraDevice.StateCallback =
        CameraStateCallback(this)

    /**
     * Registered while the fragment is constructed, because registerForActivityResult must be
     * called before the fragment is created. A granted storage permission opens the media picker,
     * and a denial does nothing.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            showMediaPicker()
        }
    }


    /**
     * Fits the preview buffer to the texture view when the display is rotated by 90 or 270
     * degrees. For rotation 0 or 180 the identity matrix is set, which also clears any earlier
     * transform. Nothing changes while the view, previewSize or the activity is missing.
     */
    fun configureTransform(viewWidth: Int, viewHeight: Int) {
        val activity: Activity? = activity
        if (null == textureView || null == previewSize || null == activity) {
            return
        }
        val rotation = activity.windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // Width and height are swapped because the buffer is compared with the view in its rotated
        // form.
        val bufferRect = RectF(0f, 0f, previewSize!!.height.toFloat(), previewSize!!.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (1 == rotation || 3 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            // Scales the buffer so it covers the whole view. Example: a view of 1920×1080 and a
            // preview of 1280×720 give max(1080/720, 1920/1280) = 1.5.
            val scale = Math.max(
                viewHeight.toFloat() / previewSize!!.height,
                viewWidth.toFloat() / previewSize!!.width
            )
            matrix.postScale(scale, scale, centerX, centerY)
            // 90 × (rotation − 2) gives −90 degrees for ROTATION_90 (value 1) and +90 for
            // ROTATION_270 (value 3).
            matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
        }
        textureView!!.setTransform(matrix)
    }

    /**
     * Converts a recorded file with one FFmpeg command on the shared AsyncTask thread pool,
     * writing to file. The callback object is built from code 2, this fragment and that file. The
     * loader overlay is shown before the task starts, and it is hidden here only if starting the
     * task throws.
     */
    fun runFfmpeg(file: File, cmd: String) {
        try {
            binding!!.frameLayoutLoder.visibility =  View.VISIBLE
            val callback = androidx.privacysandbox.ads.adservices.java.internal.ActionDispatcher(2, this, file)
            // Each run takes the next id from the library's shared counter, so concurrent
            // executions get distinct ids.
            val executionId = FFmpeg.executionIdCounter.incrementAndGet()
            AsyncFFmpegExecuteTask(
                executionId,
                cmd,
                callback
            ).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR
            )
        } catch (e: Exception) {
            binding!!.frameLayoutLoder.visibility =  View.GONE
            Log.e("error", "camera2Video " + e.message)
        }
    }


    /**
     * If the camera or audio permission is missing, asks for both and returns. Otherwise it opens
     * the first camera, first sizing the slider, texture view and transform from that camera's
     * characteristics. The device itself arrives later through stateCallback.
     */
    fun openCamera(width: Int, height: Int) {
        var permissionsGranted = true
        for (permission in PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsGranted = false
                break
            }
        }
        // The loop above stops at the first permission that is not granted.
        if (!permissionsGranted) {
            var rationaleRequired = false
            for (permission in PERMISSIONS) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        permission
                    )
                ) {
                    rationaleRequired = true
                    break
                }
            }
            // Either way the request uses code 1, which onRequestPermissionsResult handles as
            // REQUEST_VIDEO_PERMISSIONS.
            if (rationaleRequired) {
              PERMISSIONS.let {
                  ActivityCompat.requestPermissions(
                    requireActivity(),
                    it,
                    1
                )
              }
            } else {
                ActivityCompat.requestPermissions(requireActivity(), PERMISSIONS, 1)
            }
        } else {
            val activity: Activity? = activity
            // With a detached or finishing activity, no camera is opened and the permit is not
            // touched.
            if (null == activity || activity.isFinishing) {
                return
            }
            val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            var permitHeld = false
            try {

                // On timeout, the RuntimeException goes to the generic handler below, which does
                // not release the permit because permitHeld is still false.
                if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                    throw RuntimeException("Time out waiting to lock camera opening.")
                }
                permitHeld = true
                // Always the first id in the list. An empty list throws an index exception, which
                // the generic handler logs after giving back the permit.
                val cameraId = manager.cameraIdList[0]

                val characteristics =
                    manager.getCameraCharacteristics(cameraId)
                // The !! throws a NullPointerException if the key is absent, and the handler below
                // turns that into the error dialog.
                hasFlash =
                    characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)!!
                if (!hasFlash){
                    flashButton!!.visibility = View.INVISIBLE
                }
                val map = characteristics
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)

                // Scans the high-speed ranges for the lowest lower bound and the highest upper
                // bound. Example: [30,120], [120,120] and [30,240] give minFps 30 and maxFps 240.
                for (item in map!!.highSpeedVideoFpsRanges) {
                    if (item.lower <= minFps) minFps = item.lower
                    if (item.upper >= maxFps) maxFps = item.upper
                }
                // Without any high-speed range, maxFps stays 0 and becomes twice minFps, so such a
                // device gets a slider from 30 to 60 on its first open.
                if (maxFps == 0) maxFps = minFps * 2
                rangePicker!!.valueFrom = minFps.toFloat()
                rangePicker!!.valueTo = maxFps.toFloat()
                binding!!.textViewLow.text = "$minFps FPS"
                binding!!.textViewHigh.text = "$maxFps FPS"
                sensorOrientation =
                    characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)

                // The recording size is picked from the encoder's output sizes. The preview size
                // is then chosen from the texture's sizes, against the view size and that video
                // size.
                videoSize =
                    SizeUtils.chooseVideoSize(map.getOutputSizes(MediaRecorder::class.java))
                previewSize = SizeUtils.chooseOptimalSize(
                    map.getOutputSizes(SurfaceTexture::class.java),
                    width,
                    height,
                    videoSize
                )
                // Check the orientation and set the size accordingly
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Landscape gives the texture view the preview's own width-to-height ratio.
                    // The portrait branch below swaps the two values.
                    val ratioWidth = previewSize!!.width
                    val ratioHeight = previewSize!!.height
                    if (ratioWidth < 0 || ratioHeight < 0) {
                        throw IllegalArgumentException("Size cannot be negative.")
                    }
                    textureView!!.ratioWidth = ratioWidth
                    textureView!!.ratioHeight = ratioHeight
                    textureView!!.requestLayout()
                } else {
                    val ratioWidth = previewSize!!.height
                    val ratioHeight = previewSize!!.width
                    if (ratioWidth < 0 || ratioHeight < 0) {
                        throw IllegalArgumentException("Size cannot be negative.")
                    }
                    textureView!!.ratioWidth = ratioWidth
                    textureView!!.ratioHeight = ratioHeight
                    textureView!!.requestLayout()
                }

                // The transform needs previewSize, which is set just above.
                configureTransform(width, height)
                // A fresh recorder is made on each open. onPause releases it, and
                // setUpMediaRecorder configures it before each take.
                mediaRecorder = MediaRecorder().apply {
                    setOnErrorListener  { _, _, _ -> }
                }
                // CameraManager.openCamera requires CAMERA. Returning here leaves the recorder
                // created but no device opened, and gives back the permit.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    cameraOpenCloseLock.release()
                    return
                }
                // On success, the permit is still held when this returns. This method does not
                // release it.
                manager.openCamera(cameraId, stateCallback, null)

            }  catch (e: CameraAccessException) {
                // The permit is released, a toast is shown, and the whole activity is finished.
                cameraOpenCloseLock.release()
                Toast.makeText(activity, "Cannot access the camera.", Toast.LENGTH_SHORT).show()
                activity.finish()
            } catch (e: NullPointerException) {
                // Null characteristics, a null stream map or a null flash button land here. The
                // permit is released and a dialog shows the camera error text.
                cameraOpenCloseLock.release()
                val text = getString(R.string.camera_error)
                MessageDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("message", text)
                    }
                }.show(childFragmentManager, "dialog")

            } catch (e: InterruptedException) {
                // Only tryAcquire can be interrupted, and that happens before the permit is held,
                // so nothing is released.
                throw RuntimeException("Interrupted while trying to lock camera opening.")
            }catch (e:Exception){
                // Releases only when the permit was actually taken, for example for an empty id
                // list or a negative size. A timeout arrives here with permitHeld false.
                if (permitHeld) cameraOpenCloseLock.release()
                Log.i("error", "camera2video " + e.message)
            }
        }
    }

    /**
     * Opens the in-app media picker for one video, handing it a VideoPickerCallback with code 2 to
     * receive the selection.
     */
    fun showMediaPicker() {
        val outputFormat = Bitmap.CompressFormat.JPEG
        val fragmentReference = WeakReference(this)
        val maxSelectableCount = 1
        // maxSelectableCount is fixed at 1, so this is always 1.
        val maxSelectable: Int? = if (maxSelectableCount >= 1) maxSelectableCount else null
        val selectedVideo = VideoPickerCallback(this, 2)
        // The Pictures folder under the app's external files directory. The !! throws when that
        // directory is unavailable.
        val picturesPath = fragmentReference.get()!!.requireActivity()
            .application.getExternalFilesDir(null)!!.path + "/Pictures"
        val mediaPickerSettings =
            MediaPickerSettings(
                2,
                maxSelectable,
                4,
                true,
                false,
                1280f,
                720f,
                outputFormat,
                85,
                picturesPath
            )

        // The settings travel in the dialog's arguments under KEY_SETTINGS, while the callback is
        // set directly on the instance.
        MediaPickerDialog().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_SETTINGS", mediaPickerSettings)
            }
            callback = selectedVideo

        }.show(fragmentReference.get()!!.parentFragmentManager, "UwMediaPicker")
    }

    /**
     * Configures the fragment's recorder for one take and prepares it; mediaRecorder must already
     * exist. MediaRecorder needs its sources set before the output format, and the encoders, size
     * and file after it, with prepare last, so these calls must keep this order.
     */
    fun setUpMediaRecorder() {
        // Returns at once when the fragment is detached.
        val activity:Activity? = activity ?: return

        mediaRecorder!!.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            // Only a missing path gets a new one: <cacheDir>/<current millis>.mp4, or just
            // <millis>.mp4 if the cache directory is null.
            if (outputPath.isNullOrEmpty()) {
                val cacheDir = requireActivity().cacheDir
                outputPath = (if (cacheDir == null) "" else cacheDir.absolutePath + "/") +
                        System.currentTimeMillis() + ".mp4"
            }
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC)
            setVideoSize(videoSize!!.width, videoSize!!.height)
            setOutputFile(outputPath)
            setVideoEncodingBitRate(160000000)
        }
        mediaRecorder?.setAudioSamplingRate(16000)
        val rotation: Int = activity!!.windowManager.defaultDisplay.rotation
        Log.e("setUpMediaRecorder",resources.configuration.orientation.toString())
        // Example: a sensor at 90 and a display at ROTATION_0 give a hint of 90, while a sensor at
        // 270 gives 270. Any other sensor value sets no hint.
        when (sensorOrientation) {
            90 -> mediaRecorder!!.setOrientationHint(DEFAULT_ORIENTATIONS[rotation])
            270 -> mediaRecorder!!.setOrientationHint(INVERSE_ORIENTATIONS[rotation])
        }
        // After prepare the recorder's input surface exists, and the record branch of onClick
        // reads it as a capture target.
        mediaRecorder!!.prepare()
    }


    /**
     * Replaces any open session with a preview-only one whose request targets the texture. It does
     * nothing unless the device, an available texture and previewSize all exist. The builder is
     * stored for updatePreview and the flash button, and the new session reports to
     * CaptureSessionCallback with code 0.
     */
    fun createCameraPreviewSession() {
        if (null != cameraDevice && textureView!!.isAvailable && null != previewSize) {
            try {
                // The old session is closed and cleared before a new one is created on the same
                // device.
                if (captureSession != null){
                    captureSession!!.close()
                    captureSession = null
                }
                val texture: SurfaceTexture? = textureView!!.surfaceTexture
                // The buffer size must match previewSize, the size that the texture view's ratio
                // and configureTransform were computed from.
                texture!!.setDefaultBufferSize(previewSize!!.width, previewSize!!.height)
                previewRequestBuilder = cameraDevice!!.createCaptureRequest(
                    CameraDevice.TEMPLATE_PREVIEW
                )
                val previewSurface = Surface(texture)
                previewRequestBuilder!!.addTarget(previewSurface)
                cameraDevice!!.createCaptureSession(
                    listOf(previewSurface),
                    CaptureSessionCallback(this, 0),
                    backgroundHandler
                )
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes the current fpsRange and flash state into the stored request and makes it the
     * session's repeating request on the background handler. It returns without change while no
     * device is open.
     */
    fun updatePreview() {
        try {
            if (null == cameraDevice)  return
            // fpsRange lives in the companion, so every instance reads the last slider value.
            // Example: a slider value of 120 gives [120,120], a fixed 120 FPS target for
            // auto-exposure.
            previewRequestBuilder!!.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange)
            if (flashEnabled){
                previewRequestBuilder!!.set(
                    CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_TORCH
                )
            } else{
                previewRequestBuilder!!.set(
                    CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_OFF)

            }

            val thread = HandlerThread("CameraPreview")
            thread.start()
            thread.quitSafely()
            // Before a session exists there is nothing to send to, but the values set above stay
            // in the builder.
            if (captureSession != null && previewRequestBuilder != null){
                try {
                    captureSession!!.setRepeatingRequest(previewRequestBuilder!!.build(), null, backgroundHandler)
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * A plain alert showing the text passed under "message" in its arguments, with an OK button.
     * requireArguments throws if it is shown without arguments.
     */
    class MessageDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(requireActivity()).apply {
                setMessage(requireArguments().getString("message"))
                setPositiveButton(
                    android.R.string.ok,
                    DialogOkListener(this@MessageDialogFragment, 0)
                )

            }.create()
        }

        companion object {
            const val dialogStyle = 0
        }
    }
    /**
     * Callbacks of the banner listener set in onViewCreated for non-premium users. They only log
     * or do nothing.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        Log.i("ad ", "ad loaded")

    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
       Log.i("ad","ad failed to load")
    }

    override fun onAdDisplayed(maxAd: MaxAd) {

    }

    override fun onAdHidden(p0: MaxAd) {

    }

    override fun onAdClicked(maxAd: MaxAd) {
    }

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
        Log.i("ad ", "ad failed to display")

    }

    override fun onAdCollapsed(p0: MaxAd) {

    }

    override fun onAdExpanded(maxAd: MaxAd) {

    }

    /**
     * The FPS slider's chosen value becomes a fixed range, used by the running preview at once and
     * by the record request of the next take.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // The value is truncated, so 119.7 becomes the range [119,119].
        fpsRange = Range.create(value.toInt(), value.toInt())
        if (captureSession != null && previewRequestBuilder != null) {
            try {
                updatePreview()
            } catch (e: Exception) {
                Log.i("error", "camera2video " + e.message)
            }
        }
    }
    /**
     * Inflates the layout and binds each required child by id, in a fixed order. The first missing
     * child stops the lookup, and its resource name goes into the thrown NullPointerException.
     * Example: with the chronometer absent, the message names R.id.chronometer.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_camera2_video, container, false)
        // Id of the view that is looked up last, reported when it is missing
        var missingId = R.id.ad_view_banner
        val adView = ViewBindings.findChildViewById<MaxAdView>(root, R.id.ad_view_banner)
        if (adView != null) {
            missingId = R.id.chronometer
            val chronometer = ViewBindings.findChildViewById<Chronometer>(root, R.id.chronometer)
            if (chronometer != null) {
                missingId = R.id.frameLayout
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, R.id.frameLayout)
                if (frameLayout != null) {
                    missingId = R.id.frameLayoutLoder
                    val frameLayoutLoder = ViewBindings.findChildViewById<FrameLayout>(root, R.id.frameLayoutLoder)
                    if (frameLayoutLoder != null) {
                        missingId = R.id.imageViewFlash
                        val imageViewFlash = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.imageViewFlash)
                        if (imageViewFlash != null) {
                            missingId = R.id.imageViewRecordedVideo
                            val imageViewRecordedVideo =
                                ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.imageViewRecordedVideo)
                            if (imageViewRecordedVideo != null) {
                                missingId = R.id.imageViewVideo
                                val imageViewVideo =
                                    ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.imageViewVideo)
                                if (imageViewVideo != null) {
                                    missingId = R.id.rangePicker
                                    val slider = ViewBindings.findChildViewById<Slider>(root, R.id.rangePicker)
                                    if (slider != null) {
                                        missingId = R.id.relativeParent
                                        val relativeParent =
                                            ViewBindings.findChildViewById<RelativeLayout>(root, R.id.relativeParent)
                                        if (relativeParent != null) {
                                            missingId = R.id.textViewHigh
                                            val textViewHigh =
                                                ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.textViewHigh)
                                            if (textViewHigh != null) {
                                                missingId = R.id.textViewLow
                                                val textViewLow =
                                                    ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.textViewLow)
                                                if (textViewLow != null) {
                                                    missingId = R.id.texture
                                                    val texture =
                                                        ViewBindings.findChildViewById<AutoFitTextureView>(root, R.id.texture)
                                                    if (texture != null) {
                                                        missingId = R.id.video
                                                        val video =
                                                            ViewBindings.findChildViewById<LottieAnimationView>(root, R.id.video)
                                                        if (video != null) {
                                                            // The root must be a ConstraintLayout, or the cast
                                                            // throws.
                                                            binding = FragmentCamera2VideoBinding(
                                                                root as ConstraintLayout, adView, chronometer,
                                                                frameLayout, frameLayoutLoder, imageViewFlash,
                                                                imageViewRecordedVideo, imageViewVideo, slider,
                                                                relativeParent, textViewHigh, textViewLow,
                                                                texture, video, 2
                                                            )
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Later binding!! uses throw until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Starts billing with the product ids from remote config, wires the click and slider
     * listeners, loads the banner for non-premium users, and shows the record hint once. It runs
     * after onCreateView, so binding is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FirebaseRemoteConfig.getInstance()
        productSelector = BillingState(1)
        Log.i(
            "sma_allProducts value==",
            FirebaseRemoteConfig.getInstance().getString("sma_allProducts").split(",").toList().toString()
        )
        // The comma-separated config value becomes the product list; for example, "a,b" gives
        // ["a", "b"].
        productSelector!!.extra =
            FirebaseRemoteConfig.getInstance().getString("sma_allProducts").split(",").toList()
        productSelector!!.startConnection(
            requireActivity(),
            JsonLambda.ListValidatorFirst,
            VideoPickerCallback(this, 0)
        )
        val adRequest = AdRequest.Builder().build()

        // The !! makes a missing preferences object fail here.
        appPreference= TypedProvider.getPreferences(requireContext())!!

        // These are the same views the binding holds. The fields are what the camera and click
        // code use.
        textureView = view.findViewById<View>(R.id.texture) as AutoFitTextureView
        videoButton = view.findViewById<View>(R.id.video) as LottieAnimationView
        videoButton!!.setOnClickListener(this)
        flashButton = view.findViewById<View>(R.id.imageViewFlash) as AppCompatImageView
        flashButton!!.setOnClickListener(this)
        // This local shadows the videoButton field: it is the gallery button, while the field
        // keeps the Lottie record button.
        val videoButton = view.findViewById<View>(R.id.imageViewVideo) as AppCompatImageView
        videoButton.setOnClickListener(this)
        rangePicker = view.findViewById<View>(R.id.rangePicker) as Slider
        rangePicker!!.addOnChangeListener(this)
        Log.i(
            "sma_allProducts value==",
            FirebaseRemoteConfig.getInstance().getString("sma_allProducts").split(",").toList().toString()
        )
        if (!appPreference.isPremium(false)) {
            FirebaseRemoteConfig.getInstance().getBoolean("sm_convertToPro")
        }

        recordedVideoButton = view.findViewById<View>(R.id.imageViewRecordedVideo) as AppCompatImageView
        recordedVideoButton!!.setOnClickListener(this)
        // The banner loads with this fragment as its listener, except for premium users
        if (!appPreference.isPremium(false)) {
            binding!!.adViewBanner.setListener(this)
            binding!!.adViewBanner.loadAd()
        }


        rangePicker!!.setLabelFormatter(com.applovin.impl.adview.MergedCallback(12))
        // Enabled in onResume and disabled in onPause.
        orientationListener = OrientationListener(this, context)


        // Show the record hint only until it has been marked as shown
        if (Integer.parseInt(appPreference.getString("isSpotlightViewShown")) == 0){
            // Shown only while the stored value parses as 0. parseInt throws if the value is not a
            // decimal number.
            val spotlightContext = requireContext()
            val target = binding!!.video as LottieAnimationView
            val spotlightListener = HintDismissListener(this)
            val spotlightView = GuideView(spotlightContext, target)
            spotlightView.mGravity = 1
            spotlightView.dismissType = 1
            spotlightView.pointerType = 1
            val density = spotlightContext.resources.displayMetrics.density
            spotlightView.setTitle(null)
            spotlightView.setContentText("Tap to record your videos")
            spotlightView.mGuideListener = spotlightListener
            spotlightView.show()
            // Written right after show, so the hint appears once even if it is never dismissed.
            appPreference.putString("isSpotlightViewShown","1")
        }


        // DEVICE RUNNING ON EXYNOS CHIPSET
        if (Build.HARDWARE.contains("exynos", ignoreCase = false)){
            // The match is case-sensitive. Hiding the slider also hides both labels and leaves
            // fpsRange at its current value.
            binding!!.textViewLow.visibility = View.GONE
            rangePicker?.visibility = View.GONE
            binding!!.textViewHigh.visibility = View.GONE
        }
    }

    /**
     * The background thread must exist before openCamera, since session creation and repeating
     * requests post to its handler.
     */
    override fun onResume() {
        super.onResume()
        orientationListener.enable()
        backgroundThread = HandlerThread("CameraBackground")
        backgroundThread!!.start()
        backgroundHandler = Handler(backgroundThread!!.looper)
        // When the texture is not ready yet, surfaceTextureListener, which wraps this fragment, is
        // installed in place of the direct open.
        if (textureView!!.isAvailable) {
            openCamera(textureView!!.width, textureView!!.height)
        } else {
            textureView!!.surfaceTextureListener = surfaceTextureListener
        }
    }

    /**
     * Closes everything under the camera lock in the order session, device, recorder, then stops
     * the background thread before super.onPause.
     */
    override fun onPause() {
        orientationListener.disable()
        try {
            // Blocks until openCamera's permit is free, so a close cannot start in the middle of
            // an open.
            cameraOpenCloseLock.acquire()
            if (null != captureSession) {
                captureSession!!.close()
                captureSession = null
            }
            if (null != cameraDevice) {
                cameraDevice!!.close()
                cameraDevice = null
            }
            if (null != mediaRecorder) {
                mediaRecorder!!.release()
                mediaRecorder = null
            }
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera closing.")
        } finally {
            cameraOpenCloseLock.release()
        }
        // quitSafely lets queued messages finish and join waits for the thread to end. The fields
        // are cleared only if the join is not interrupted.
        backgroundThread!!.quitSafely()
        try {
            backgroundThread!!.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        super.onPause()
    }

     /**
      * Handles the system document picker launched with code 10. The chosen video is copied into
      * the cache directory, and SelectVideoActivity opens in a new task with that copy's path
      * while this activity finishes.
      */
     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            data?.data?.also { uri ->
                // Perform operations on the document using its URI.

                requireContext().contentResolver.takePersistableUriPermission(uri,Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Function to copy the video to app-specific storage
                fun copyVideoToAppStorage(context: Context, uri: Uri): String? {
                    var videoPath: String? = null
                    val contentResolver = context.contentResolver
                    try {
                        // For that one provider authority, the persistable grant also includes
                        // write access.
                        if (uri.authority == "com.google.android.apps.photos.contentprovider") {
                            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        }
                        // Only the first row is read. An empty cursor or a null query result
                        // leaves videoPath null.
                        val cursor = contentResolver.query(uri, null, null, null, null)
                        cursor?.use { // Use block to auto close the cursor
                            if (it.moveToFirst()) {
                                val nameIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                                val sizeIndex = it.getColumnIndexOrThrow(OpenableColumns.SIZE)
                                val fileName = it.getString(nameIndex)
                                val fileSize = it.getLong(sizeIndex)

                                // Create the file in the app's cache directory
                                val inputStream: InputStream? = contentResolver.openInputStream(uri)
                                // File(fileName).name keeps only the last path segment, so
                                // "a/b/clip.mp4" becomes clip.mp4 in the cache. A file of that
                                // name already there is overwritten.
                                val destinationFile = File(context.cacheDir, File(fileName).name)
                                val outputStream = FileOutputStream(destinationFile)
                                val buffer = ByteArray(1024)
                                var bytesRead: Int
                                try {
                                    // read returns −1 at the end of the stream. With a null input
                                    // stream, it!! throws, the catch below logs it, and null is
                                    // returned.
                                    while (inputStream?.read(buffer, 0, buffer.size).also { bytesRead = it!! } != -1) {
                                        outputStream.write(buffer, 0, bytesRead)
                                    }
                                } finally {
                                    inputStream?.close()
                                    outputStream.close()
                                }

                                // Set only after both streams have closed without error.
                                videoPath  = destinationFile.absolutePath
                                Log.d("Video Copy", "Video copied to: $videoPath")


                            }
                        }
                    } catch (e: Exception) {
                        Log.e("Video Copy Error", "Error copying video: ${e.message}", e)
                    }
                    return videoPath
                }
                val path = copyVideoToAppStorage(requireContext(),uri)
                    Log.e("file path","onActivityResult: path $path ")
                    val intent = Intent(requireActivity(), SelectVideoActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK starts the next screen in a cleared task.
                    // This activity is also finished below.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    // A null path (no row, or the copy failed) opens nothing and keeps this screen.
                    if (path == null) return@also
                    intent.putExtra("path", path)
                // The intent is started only when the copy produced a path.
                startActivityWithLog(this,intent)
                    requireActivity().finish()

            }
        }

    }



    /**
     * Routes taps. The record button starts or stops a take, the recorded-video button opens a PIN
     * sheet, the gallery button opens a picker, and the flash button toggles the torch.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.video ->{

                // When Dialogs.enabled is false, only an alert is shown and no take starts or
                // stops.
                if (Dialogs.enabled){
                    if (isRecording) {
                        // The button stays disabled here. A ButtonReenableTask is posted on
                        // flashButton with a 1000 ms delay.
                        videoButton!!.isEnabled = false
                        flashButton!!.postDelayed(ButtonReenableTask(this,0), 1000)

                        isRecording = false
                        videoButton!!.setAnimation(R.raw.play_new)
                        videoButton!!.playAnimation()
                        // Resets the chronometer's base to now and stops it, so it reads zero.
                        binding!!.chronometer.base = SystemClock.elapsedRealtime()
                        binding!!.chronometer.stop()
                        // Errors from stop are ignored, for example when no frames were written,
                        // so the reset below still runs.
                        try {
                            mediaRecorder!!.stop()

                        }
                        catch (_: Exception){
                        }
                        if (mediaRecorder == null)
                            mediaRecorder= MediaRecorder()
                        // reset returns the recorder to its idle state, so setUpMediaRecorder can
                        // configure it again for the next take.
                        mediaRecorder?.reset()
                        requireActivity()
                        // The extractor checks that the take produced a video track with a frame
                        // rate. If setDataSource throws an IOException, no conversion or
                        // navigation happens, but the finally block still runs.
                        val mediaExtractor = MediaExtractor()
                        try {
                            mediaExtractor.setDataSource(outputPath!!)
                            for (i1 in 0 until mediaExtractor.trackCount) {
                                val trackFormat = mediaExtractor.getTrackFormat(i1)
                                val mime =
                                    trackFormat.getString(MediaFormat.KEY_MIME)!!
                                if (mime.startsWith("video/", false) &&
                                    trackFormat.containsKey(MediaFormat.KEY_FRAME_RATE)
                                ) {
                                    sourcePath =   outputPath
                                    rangePicker!!.isEnabled = true
                                   Log.e("before file","$outputPath")
                                    // The FFmpeg copy goes to a new name in the cache. The filter
                                    // depends on videoRotation: 75..150 uses transpose=1 (90°
                                    // clockwise), 160..249 uses two transpose=2 passes (180°), and
                                    // 251..349 uses transpose=2 (90° counterclockwise). Any other
                                    // value, for example 0, 155, 250 or 355, opens
                                    // SelectVideoActivity with the file as recorded. Every
                                    // conversion encodes video at 40 Mbit/s.
                                    val file = File("${requireContext().cacheDir}/${System.currentTimeMillis()}.mp4")

                                    // Check the rotation of the video
                                    if (videoRotation in 75..150) {
                                        // Rotate video to vertical
                                        runFfmpeg(
                                            file,
                                            "-i ${outputPath!!} -max_muxing_queue_size 4096 -vf transpose=1 -b:v 40M ${file.path}"
                                        )
                                    } else if (videoRotation in 160..200) {
                                        // Rotate video to upside down
                                        runFfmpeg(
                                            file,
                                            "-i ${outputPath!!} -max_muxing_queue_size 4096 -vf transpose=2,transpose=2 -b:v 40M ${file.path}"
                                        )
                                    } else if (videoRotation in  201..249){
                                        // Rotate video to upside down
                                        runFfmpeg(
                                            file,
                                            "-i ${outputPath!!} -max_muxing_queue_size 4096 -vf transpose=2,transpose=2 -b:v 40M ${file.path}"
                                        )

                                    }else if (videoRotation in  251..349){
                                        // Rotate left side up or right side up
                                        runFfmpeg(
                                            file,
                                            "-i ${outputPath!!} -max_muxing_queue_size 4096 -vf transpose=2 -b:v 40M ${file.path}"
                                        )

                                    }
                                    else {
                                        // No rotation or unknown rotation, proceed as is
                                        val intent = Intent(activity, SelectVideoActivity::class.java)
                                        // The intent takes the path before the finally block
                                        // clears outputPath.
                                        intent.putExtra("path", outputPath)
                                        startActivityWithLog(this,intent)
                                    }
                                }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            // Runs on every exit: the extractor is freed and a preview-only
                            // session replaces the record session.
                            mediaExtractor.release()
                            // The FFmpeg command strings already hold the path, so clearing it
                            // does not affect a conversion that is already started, and the next
                            // take gets a fresh name.
                            outputPath =  null
                            createCameraPreviewSession()
                        }
                    } else {
                        // Starting a take also disables the button for one second, through
                        // ButtonReenableTask with code 1.
                        videoButton!!.isEnabled = false
                        flashButton!!.postDelayed(ButtonReenableTask(this,1), 1000)
                        // Without a ready device, texture and previewSize no session is built,
                        // though the slider below is still disabled.
                        if (null != cameraDevice && textureView!!.isAvailable && null != previewSize) {
                            try {
                                captureSession?.apply {
                                    close()
                                    captureSession = null
                                }

                                // Must run before mediaRecorder.surface is read below, because the
                                // recorder's input surface exists only after prepare.
                                setUpMediaRecorder()
                                val surfaceTexture = textureView!!.surfaceTexture
                                surfaceTexture!!.setDefaultBufferSize(
                                    previewSize!!.width,
                                    previewSize!!.height
                                )

                                // A record template replaces the preview builder, and fpsRange is
                                // set on it so the take uses the slider's rate.
                                previewRequestBuilder = cameraDevice!!.createCaptureRequest(
                                    CameraDevice.TEMPLATE_RECORD
                                )

                                previewRequestBuilder!!.set(
                                    CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,fpsRange
                                )
                                val surfaces = ArrayList<Surface>()
                                val previewSurface =  Surface(surfaceTexture)
                                surfaces.add(previewSurface)
                                previewRequestBuilder!!.addTarget(previewSurface)
                                // Both surfaces are targets of the request and outputs of the
                                // session, so a request built from this builder fills the preview
                                // and the encoder together. The session reports to
                                // CaptureSessionCallback with code 1.
                                val recorderSurface: Surface = mediaRecorder!!.surface
                                surfaces.add(recorderSurface)
                                previewRequestBuilder!!.addTarget(recorderSurface)
                                cameraDevice!!.createCaptureSession(surfaces, CaptureSessionCallback(this,1), backgroundHandler)
                            } catch (e: CameraAccessException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }catch (_: Exception){

                            }
                        }
                        // The slider stays disabled until the stop branch finds a usable video
                        // track.
                        rangePicker!!.isEnabled = false
                    }
                }else{
                   Dialogs.showAlert(requireContext(),"Your device does not support recording feature")
                }

            }

            R.id.imageViewRecordedVideo ->{

                // The listener is a static field on PinDialogFragment. It is set to a
                // VideoPickerCallback with code 1 before the sheet is shown.
                PinDialogFragment.onPinEnteredListener = VideoPickerCallback(this,1)
                val bottomSheetFragment = PinDialogFragment()
                bottomSheetFragment.show(childFragmentManager, "PinBottomSheetDialog")


            }

            R.id.imageViewVideo ->{
                // From API level S on, the system document picker is used and its result returns
                // to onActivityResult with code 10. Older versions need READ_EXTERNAL_STORAGE for
                // the in-app picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val pickIntent = Intent(Intent.ACTION_OPEN_DOCUMENT, null)
                    pickIntent.type = "video/*"
                    pickIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    pickIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                    startActivityForResultWithLog(this, pickIntent, 10)
                } else {
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        // The result goes to permissionLauncher, whose grant opens the picker.
                        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                    } else {
                        // Permission has already been granted
                       showMediaPicker()
                    }
                }
            }

            R.id.imageViewFlash ->{
                try {
                    if (hasFlash){
                        try {
                            if (flashEnabled){
                                previewRequestBuilder!!.set(
                                    CaptureRequest.FLASH_MODE,
                                    CaptureRequest.FLASH_MODE_OFF
                                )

                                captureSession!!.setRepeatingRequest(previewRequestBuilder!!.build(), null, backgroundHandler)
                                flashButton!!.setImageResource(R.drawable.ic_flash_off)
                            }else{
                                previewRequestBuilder!!.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
                                captureSession!!.setRepeatingRequest(previewRequestBuilder!!.build(), null, backgroundHandler)
                                flashButton!!.setImageResource(R.drawable.ic_flash_on)
                            }
                            // The icon and the state change only after setRepeatingRequest succeeds.
                            // A missing session throws, and both stay unchanged.
                            flashEnabled = !flashEnabled

                        }catch ( e: CameraAccessException) {
                            e.printStackTrace()
                        }

                    }else{
                        // hasFlash is false only after openCamera has read the characteristics.
                        Toast.makeText(requireContext(), "your device does not supported", Toast.LENGTH_LONG).show()
                    }
                }catch (e:Exception){
                    Log.i("error", "camera2video " + e.message)
                }
            }
        }
    }

    /**
     * Code 1 comes from openCamera. A denied result, or a result count different from PERMISSIONS,
     * shows the permission dialog once. A full grant does nothing in this method.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<kotlin.String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_VIDEO_PERMISSIONS -> if (grantResults.size == PERMISSIONS.size) {
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        val text = getString(R.string.permission_request)
                        MessageDialogFragment().apply {
                            arguments = Bundle().apply {
                                putString("message", text)
                            }
                        }.show(childFragmentManager, "dialog")
                        break
                    }
                }
            } else {
                val text = getString(R.string.permission_request)
                MessageDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("message", text)
                    }
                }.show(childFragmentManager, "dialog")
            }
             // Calls showMediaPicker once per granted entry, so two granted results open it twice.
             REQUEST_OPEN_GALLERY -> for (result in grantResults) {
                 if (result == PackageManager.PERMISSION_GRANTED) {
                     showMediaPicker()
                 }
             }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        /**
         * Shared by all instances and kept across fragment recreation. It starts at a fixed 30
         * FPS.
         */
        @JvmField var fpsRange: Range<Int> = Range.create(30, 30)
        /**
         * Orientation hints in degrees for each display rotation: DEFAULT for a sensor at 90 and
         * INVERSE for a sensor at 270, as used in setUpMediaRecorder.
         */
        val DEFAULT_ORIENTATIONS = SparseIntArray()
        val INVERSE_ORIENTATIONS = SparseIntArray()
        /**
         * Both permissions must be granted before openCamera goes on to open the device.
         */
        val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        private const val REQUEST_VIDEO_PERMISSIONS = 1
        private const val REQUEST_OPEN_GALLERY = 2
        init {
            DEFAULT_ORIENTATIONS.append(Surface.ROTATION_0, 90)
            DEFAULT_ORIENTATIONS.append(Surface.ROTATION_90, 0)
            DEFAULT_ORIENTATIONS.append(Surface.ROTATION_180, 270)
            DEFAULT_ORIENTATIONS.append(Surface.ROTATION_270, 180)
        }

        init {
            INVERSE_ORIENTATIONS.append(Surface.ROTATION_0, 270)
            INVERSE_ORIENTATIONS.append(Surface.ROTATION_90, 180)
            INVERSE_ORIENTATIONS.append(Surface.ROTATION_180, 90)
            INVERSE_ORIENTATIONS.append(Surface.ROTATION_270, 0)
        }

        /**
         * Logs a fixed line, then starts the intent for a result. A null intent is only logged.
         */
        @JvmStatic
        fun startActivityForResultWithLog(fragment: Fragment, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Logs a fixed line, then starts the intent without a result. A null intent is only
         * logged.
         */
        @JvmStatic
        fun startActivityWithLog(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }

}
