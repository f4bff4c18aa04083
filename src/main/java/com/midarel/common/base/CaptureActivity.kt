/*
 * Full-screen camera screen that returns one captured photo or recorded video to its caller.
 * onCreate inflates the layout and configures the CustomCameraView: lifecycle binding, capture
 * mode, snapshot size limits and listeners. It then checks the storage, audio and camera
 * permissions and requests them through AndPermission when any is missing. A successful capture or
 * recording stores an ImageVideoBean under RESULT_DATA, sets RESULT_OK and finishes. The left
 * button or a permission denial finishes without setting a result, so the caller receives
 * RESULT_CANCELED.
 */
package com.midarel.common.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.hbzhou.open.flowcamera.CustomCameraView
import com.hbzhou.open.flowcamera.listener.ClickListener
import com.hbzhou.open.flowcamera.listener.FlowCameraListener
import com.otaliastudios.cameraview.CameraView
import com.midarel.common.R
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import java.io.File

class CaptureActivity : AppCompatActivity() {

    /**
     * True only when all three permissions were already held at the time of the check.
     */
    private var granted: Boolean = false
    /**
     * A single Intent is reused by both result paths.
     */
    private val data = Intent()

    companion object {
        // Key for the Serializable ImageVideoBean extra; callers read the result with the same
        // key.
        const val RESULT_DATA = "result_data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture)
        initJCamera()
        getPermissions()
    }

    private fun initJCamera() {
        findViewById<CustomCameraView>(R.id.jCameraView).setBindToLifecycle(this)
        findViewById<CustomCameraView>(R.id.jCameraView).setCaptureMode(259)
        //这里 设置截图的最大宽度和最大高度
        val videoPreview = findViewById<CustomCameraView>(R.id.jCameraView)
                .findViewById<CameraView>(com.hbzhou.open.flowcamera.R.id.video_preview)
        // The limits apply to the inner CameraView, reached through the library's own view id:
        // 1280 high by 720 wide.
        videoPreview.snapshotMaxHeight = 1280
        videoPreview.snapshotMaxWidth = 720
        findViewById<CustomCameraView>(R.id.jCameraView).setFlowCameraListener(object : FlowCameraListener {
            override fun captureSuccess(file: File) {
                // isRecord keeps its default of false, which marks a photo.
                data.putExtra(RESULT_DATA, ImageVideoBean(file.absolutePath))
                setResult(Activity.RESULT_OK, data)
                finish()
            }

            override fun recordSuccess(file: File) {
                // true marks a recorded video.
                data.putExtra(RESULT_DATA, ImageVideoBean(file.absolutePath, true))
                setResult(Activity.RESULT_OK, data)
                finish()
            }

            // Errors leave the screen open and set no result.
            override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
            }
        })

        findViewById<CustomCameraView>(R.id.jCameraView).setLeftClickListener(object : ClickListener {
            override fun onClick() {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        val decorView = window.decorView
        // These flags hide the status and navigation bars and let the content lay out beneath
        // them, and sticky immersive mode re-hides bars that are swiped in. Setting them in
        // onStart reapplies them each time the activity becomes visible.
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiOptions
    }

    private fun getPermissions() {
        // Below API 23 permissions are granted at install time, so no check or request runs.
        if (Build.VERSION.SDK_INT >= 23) {
            val storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val audioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
            val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            // All three must already be granted; if even one is missing, all three are requested.
            if (storagePermission == PackageManager.PERMISSION_GRANTED && audioPermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED) {
                granted = true
            } else {
                requestPermissions()
            }
        }
    }

    private fun requestPermissions() {
        // The granted branch does nothing extra because the camera was already configured in
        // onCreate.
        AndPermission.with(this)
                .runtime()
                .permission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA))
                .onGranted(Action<List<String>> {
                    // Storage permission are allowed.
                })
                .onDenied(object : Action<List<String>> {
                    override fun onAction(data: List<String>?) {
                        // Shows a short toast asking the user to enable the permissions in
                        // settings, then closes with no result.
                        Toast.makeText(this@CaptureActivity, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                })
                .start()

    }

}
