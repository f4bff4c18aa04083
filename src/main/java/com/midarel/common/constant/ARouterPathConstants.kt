/*
 * Holds the route path strings that name the app's screens, so every caller uses the same value
 * for a given screen. The paths fall under two first segments, /app and /linsDeploy. Within /app,
 * some paths sit under /app/activity and the rest under /app/lingsi/ui/activity. Each const val is
 * copied into the code that uses it at compile time, so a changed value takes effect only after
 * that code is rebuilt.
 */
package com.midarel.common.constant

/**
 * aroute路径名
 */
object ARouterPathConstants {
    /**
     * Scanner screen under /app. ACTIVITY_SCAN_INPUT has a similar name but points to a different
     * screen under /linsDeploy.
     */
    const val ACTIVITY_SCAN = "/app/lingsi/ui/activity/ScanActivity"
    const val ACTIVITY_VIDEO_PLAY = "/app/activity/VideoPlayActivity"
    const val ACTIVITY_CAMERA_DETAIL_ACTIVITY = "/app/activity/CameraDetailActivity"
    const val ACTIVITY_LINS_LOGIN_ACTIVITY = "/app/lingsi/ui/activity/LoginActivity"
    const val ACTIVITY_LINS_SWITCH_MERCHANT_ACTIVITY = "/app/lingsi/ui/activity/SwitchMerchantActivity"
    const val ACTIVITY_LINS_SPLASH_ACTIVITY = "/app/lingsi/ui/activity/SplashActivity"
    const val ACTIVITY_LINS_FINGER_IDENTIFICATION_ACTIVITY = "/app/lingsi/ui/activity/FingerIdentificationActivity"
    const val ACTIVITY_LINS_DEVICE_SETTING_SPACE_ACTIVITY = "/app/lingsi/ui/activity/DeviceSettingSpaceActivity"
    const val ACTIVITY_LINS_DEPLOY_MAP_ACTIVITY = "/app/lingsi/ui/activity/DeployMapActivity"
    const val ACTIVITY_LINS_WORK_ORDER_DETAIL = "/app/lingsi/ui/activity/WorkOrderDetailActivity"
    const val ACTIVITY_LINS_DEVICE_DETAIL_ACTIVITY = "/app/lingsi/ui/activity/DeviceDetailActivity"
    /**
     * From here through ACTIVITY_LINS_DEPLOY_CAMERA_NET_CONFIG_ACTIVITY, the values sit under
     * /linsDeploy/lins_deploy rather than /app.
     */
    const val ACTIVITY_LINS_DEPLOY_SENSOR_DETAIL_ACTIVITY = "/linsDeploy/lins_deploy/ui/activity/DeploySensorDetailActivity"
    const val ACTIVITY_LINS_DEPLOY_SENSOR_INSTALL_GUIDE_ACTIVITY = "/linsDeploy/lins_deploy/ui/activity/DeploySensorInstallGuideActivity"
    const val ACTIVITY_LINS_DEPLOY_MAIN = "/linsDeploy/lins_deploy/ui/activity/MainActivity"
    const val ACTIVITY_LINS_DEPLOY_CAMERA_CONFIG_SELECT_ACTIVITY = "/linsDeploy/lins_deploy/ui/activity/CameraDeployConfigSelectActivity"
    /**
     * This name lacks the LINS_ prefix used by its neighbours, yet its path is under /linsDeploy
     * like theirs.
     */
    const val ACTIVITY_CAMERA_WIFI_CONFIG_SELECT_ACTIVITY = "/linsDeploy/lins_deploy/ui/activity/CameraWifiConfigSelectActivity"
    const val ACTIVITY_LINS_DEPLOY_SENSOR_ADD_CONTACT = "/linsDeploy/lins_deploy/ui/activity/DeviceContactsActivity"
    const val ACTIVITY_LINS_DEPLOY_SENSOR_INITIAL_CONFIG_MODIFY = "/linsDeploy/lins_deploy/ui/activity/InitialConfigurationModifyActivity"
    const val ACTIVITY_LINS_DEPLOY_DEPLOY_TAG_ADD_ACTIVITY = "/linsDeploy/lins_deploy/ui/activity/DeployTagAddActivity"
    const val ACTIVITY_LINS_DEPLOY_PERFECT_INFO_ACTIVITY = "/linsDeploy/lins_deploy/ui/activity/DeployPerfectInfoActivity"
    const val ACTIVITY_SCAN_INPUT = "/linsDeploy/lins_deploy/ui/activity/DeployScanInputActivity"
    const val ACTIVITY_SCAN_RESULT_ERROR = "/linsDeploy/lins_deploy/ui/activity/ScanErrorResultActivity"
    const val ACTIVITY_LINS_DEPLOY_CAMERA_NET_CONFIG_ACTIVITY = "/linsDeploy/lins_deploy/ui/activity/CameraDeployNetConfigActivity"
    /**
     * The value's last segment is spelt CameraDeoployInfoSettingActivity, and the constant name
     * repeats that spelling. Anything matched against this route must use the text exactly as
     * written here.
     */
    const val ACTIVITY_LINS_CAMERA_DEOPLOYINFO_SETTING_ACTIVITY = "/app/lingsi/ui/activity/CameraDeoployInfoSettingActivity"
    /**
     * The path ends in CameraIdentifyAllActivity, not in a screen name built from the constant's
     * own words. Go by the value, not the name.
     */
    const val ACTIVITY_LINS_CAMERA_REALTIME_CAPTURE_ACTIVITY = "/app/lingsi/ui/activity/CameraIdentifyAllActivity"
    /**
     * Sits under /app/activity with the video and camera-detail routes, not under
     * /app/lingsi/ui/activity.
     */
    const val ACTIVITY_CAMERA_NATIONAL_DETAIL_ACTIVITY = "/app/activity/CameraNationalDetailActivity"

    //我的-关于灵思
    const val ACTIVITY_MY_ABOUT = "/app/lingsi/ui/activity/MyAboutActivity"
}
