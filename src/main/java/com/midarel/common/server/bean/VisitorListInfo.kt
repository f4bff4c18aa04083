package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Status is a raw code with gaps (-1, 0, 1, 11 to 14, 21); unlisted values are not mapped here.
 * visitTime and expireTime are plain Long values, with no unit fixed in this class.
 */
data class VisitorListInfo(
    val name: String,
    /**
     * 手机号
     */
    val mobile: String?,
    /**
     * * 理由
     */
    val reason: String?,
    /**
     * 密码到达时间
     */
    val visitTime: Long,
    /**
     * * 密码过期时间,
     */
    val expireTime: Long,
    /**
     *  短密码
     */
    val shortCode: String,
    /**
     * 长密码
     */
    val code: String,
    /**
     * 密码有效期
     */
    val validLength: Int,
    /**
     * 状态：
     * -1已拒绝
     * 0等待审核
     * 1已通过
     * 11等待获取密码
     * 12已经授权 密钥已创建
     * 13已失效，密钥已过期
     * 14可用次数已全部用完
     * 21最后一次密码回滚
     */
    val status: Int,
    /**
     * 商户名称
     */
    val merchantName: String
):Serializable
