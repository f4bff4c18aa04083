/*
 * Stand-in for FlowCamera's FlowCameraListener (com.hbzhou.open.flowcamera, served only from
 * JitPack): the photo or video CustomCameraView took, or why it could not.
 */
package com.hbzhou.open.flowcamera.listener;

import java.io.File;

public interface FlowCameraListener {
    void captureSuccess(File file);

    void recordSuccess(File file);

    void onError(int videoCaptureError, String message, Throwable cause);
}
