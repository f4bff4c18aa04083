/*
 * Stand-in for Huawei Scan Kit's OnResultCallback: the codes RemoteView found in a frame.
 */
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
