/*
 * Tags which deploy or detail flow a DeployCheckResultBean came from.
 */
package com.midarel.common.server.bean

enum class DeployInfoOrigin{
    DeployCamera,
    DeploySensor,
    CameraDetail,
    SensorDetail,
    DeployLock,
}
