/*
 * Exposes DeviceDetailPresenter's deployCheckResultBean as a Kotlin mutable property reference
 * bound to one presenter, reading and writing it through that receiver.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.server.bean.DeployCheckResultBean

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class DeployCheckResultReference(presenter: DeviceDetailPresenter?) : MutablePropertyReference0Impl(presenter, DeviceDetailPresenter::class.java, "deployCheckResultBean", "getDeployCheckResultBean()Lcom/midarel/common/server/bean/DeployCheckResultBean;", 0) {
    /**
     * The cast to a non-null DeployCheckResultBean means a null or other type throws.
     */
    override fun set(value: Any?) {
        (receiver as DeviceDetailPresenter).deployCheckResultBean = value as DeployCheckResultBean
    }

    override fun get(): Any? {
        return (receiver as DeviceDetailPresenter).deployCheckResultBean
    }

}
