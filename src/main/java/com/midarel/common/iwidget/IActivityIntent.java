package com.midarel.common.iwidget;

import android.content.Intent;

/**
 * View-side navigation hooks a presenter calls on its view. Declared in Java so implementers may
 * take the intent as Intent or Intent?.
 * <p>
 * The default bodies are hooks only: the screens that are asked to navigate override them and
 * call super first, then start or finish themselves (see CameraSettingActivity), so a default
 * that navigated would start the target twice.
 */
public interface IActivityIntent {

    /**
     * 启动界面
     */
    default void startAC(Intent intent) {
    }

    /**
     * 关闭界面
     */
    default void finishAc() {
    }
}
