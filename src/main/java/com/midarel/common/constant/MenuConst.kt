package com.midarel.common.constant

/**
 * menu单独标志常量
 */
object MenuConst {
    /**
     * 场景-默认视图 比如最近使用
     */
    const val MENU_DEFAULT_VIEW = "menu_default_view"

    /**
     * 工单-场景-默认视图 比如最近使用
     */
    const val MENU_WORK_ORDER = "menu_work_order"

    /**
     * 在线控制-中的标签 标签管理
     */
    const val MENU_ONLINE_CONTROL = "menu_online_control"

    /**
     * 碰一碰功能
     */
    const val MENU_NEARLY_DEVICE = "menu_nearly_device"

    /**
     * 扫一扫功能
     */
    const val MENU_SCAN = "menu_scan"

    /**
     * 联系人功能
     */
    const val MENU_CONTACT = "menu_contact"

    /**
     * detail页面-修改部署信息
     */
    const val MENU_DETAIL_MODIFY_DEPLOY_INFO = "menu_detail_modify_deploy_info"

    /**
     * detail页面-修改初始配置
     */
    const val MENU_DETAIL_MODIFY_INIT_CONFIG = "menu_detail_modify_init_config"

    /**
     * detail页面-查看子设备
     */
    const val MENU_DETAIL_SUB_DEVICE_LIST = "menu_detail_sub_device_list"
}
