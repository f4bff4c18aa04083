/*
 * Stand-in for Huawei Scan Kit's OnLightVisibleCallBack: whether RemoteView offers its torch.
 */
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
