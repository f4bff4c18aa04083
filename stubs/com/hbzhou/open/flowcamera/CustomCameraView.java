/*
 * Stand-in for FlowCamera's CustomCameraView (com.hbzhou.open.flowcamera, served only from
 * JitPack): a com.otaliastudios CameraView (id R.id.video_preview) with a back button and a
 * capture button. A tap takes a photo, a long press starts a video and the next tap stops it (as
 * the capture mode allows); the files go to the app's pictures or movies folder and are handed to
 * the FlowCameraListener. The camera is a device: with none, CameraView reports the error.
 */
package com.hbzhou.open.flowcamera;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.hbzhou.open.flowcamera.listener.ClickListener;
import com.hbzhou.open.flowcamera.listener.FlowCameraListener;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;

import java.io.File;

public class CustomCameraView extends FrameLayout {

    /** Capture modes: photos only, videos only, or both. */
    private static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    private static final int BUTTON_STATE_ONLY_RECORDER = 258;
    private static final int BUTTON_STATE_BOTH = 259;

    private final CameraView cameraView;
    private final TextView captureButton;
    private int captureMode = BUTTON_STATE_BOTH;
    private FlowCameraListener flowCameraListener;
    private ClickListener leftClickListener;

    public CustomCameraView(Context context) {
        this(context, null);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        cameraView = new CameraView(context);
        cameraView.setId(R.id.video_preview);
        addView(cameraView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView back = button(context, "\u2039");
        LayoutParams backParams = new LayoutParams(dp(56), dp(56), Gravity.BOTTOM | Gravity.START);
        backParams.setMargins(dp(32), 0, 0, dp(40));
        addView(back, backParams);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });

        captureButton = button(context, "\u25CB");
        LayoutParams captureParams = new LayoutParams(dp(72), dp(72), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        captureParams.setMargins(0, 0, 0, dp(32));
        addView(captureButton, captureParams);
        captureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording stops on the next tap here, while FlowCamera's button records only
                // while held and stops on release.
                if (cameraView.isTakingVideo()) {
                    cameraView.stopVideo();
                } else if (captureMode != BUTTON_STATE_ONLY_RECORDER) {
                    cameraView.takePictureSnapshot();
                }
            }
        });
        captureButton.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (captureMode == BUTTON_STATE_ONLY_CAPTURE || cameraView.isTakingVideo()) {
                    return false;
                }
                cameraView.takeVideoSnapshot(new File(folder(Environment.DIRECTORY_MOVIES),
                        "VID_" + System.currentTimeMillis() + ".mp4"));
                captureButton.setText("\u25A0");
                return true;
            }
        });

        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                File file = new File(folder(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
                result.toFile(file, new FileCallback() {
                    @Override
                    public void onFileReady(File saved) {
                        if (flowCameraListener == null) {
                            return;
                        }
                        if (saved != null) {
                            flowCameraListener.captureSuccess(saved);
                        } else {
                            flowCameraListener.onError(CameraException.REASON_PICTURE_FAILED, "picture not saved", null);
                        }
                    }
                });
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                captureButton.setText("\u25CB");
                if (flowCameraListener != null) {
                    flowCameraListener.recordSuccess(result.getFile());
                }
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                captureButton.setText("\u25CB");
                if (flowCameraListener != null) {
                    flowCameraListener.onError(exception.getReason(), String.valueOf(exception.getMessage()), exception);
                }
            }
        });
    }

    /** Opens the camera while owner is resumed and releases it with owner. */
    public void setBindToLifecycle(LifecycleOwner owner) {
        cameraView.setLifecycleOwner(owner);
    }

    public void setCaptureMode(int mode) {
        captureMode = mode;
    }

    public void setFlowCameraListener(FlowCameraListener listener) {
        flowCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    private File folder(String type) {
        File dir = getContext().getExternalFilesDir(type);
        if (dir == null) {
            dir = getContext().getCacheDir();
        }
        dir.mkdirs();
        return dir;
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(32);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
