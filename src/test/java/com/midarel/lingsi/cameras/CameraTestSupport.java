package com.midarel.lingsi.cameras;

import com.midarel.lingsi.start.StartFlowSupport;

import com.google.gson.Gson;
import com.midarel.common.server.bean.CameraConfigDetailInfo;

/**
 * What the camera tests share (the few lines of start.StartFlowSupport they need): the server
 * stand-in on the sample data, reached through the app's own base-URL setting, and a main looper
 * run until a condition holds while the requests run on RxJava's io threads.
 */
final class CameraTestSupport extends StartFlowSupport {

    private CameraTestSupport() {
    }

    /** The camera's settings as the server's config answer carries them (what CameraSettingPresenter passes on). */
    static CameraConfigDetailInfo config(String json) {
        return new Gson().fromJson(json, CameraConfigDetailInfo.class);
    }

}
