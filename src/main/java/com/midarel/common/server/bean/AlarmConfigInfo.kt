/*
 * Both config lists default to new empty ArrayLists, so callers may omit either.
 */
package com.midarel.common.server.bean

data class AlarmConfigInfo(
    val typesConfig: ArrayList<TypesConfigBean> = ArrayList<TypesConfigBean>(),
    val processConfig: ArrayList<ProcessConfigBean> = ArrayList<ProcessConfigBean>()
)
