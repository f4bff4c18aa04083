/*
 * Stand-in for FlowCamera's ClickListener: a tap on one of CustomCameraView's buttons.
 */
package com.hbzhou.open.flowcamera.listener;

public interface ClickListener {
    void onClick();
}
