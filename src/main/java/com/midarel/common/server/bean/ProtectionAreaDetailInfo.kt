/*
 * Immutable data class describing one protection area, with nested image and contact lists and
 * several integer state codes kept as raw numbers.
 */
package com.midarel.common.server.bean

/**
 * The image lists, contacts, description, startTime and expiryTime are nullable, so readers need
 * null checks, while lnglat must always be supplied. duration and childCount default to 0, so
 * callers may omit them. The class does not implement Serializable, and its equals, hashCode and
 * copy come from the data-class members generated over all twenty-four properties.
 */
data class ProtectionAreaDetailInfo(val id: String,
                                    val parentId: String,
                                    val spaceId: String,
                                    val name: String,
                                    val address: String,
                                    val areaImgs: ArrayList<ProtectionDetailImage>?,
                                    val floorImgs: ArrayList<ProtectionDetailImage>?,
                                    val areaState: Int,
                                    val armedState: Int,
                                    val location: String,
                                    val lnglat: ArrayList<Double>,
                                    val description: String?,
                                    val contacts: List<ProtectionContact>?,
                                    val enabled: Boolean,
                                    val haveDevice: Int,
                                    val stateCount: Int,
                                    val startTime: Long?,
                                    val expiryTime: Long?,
                                    val payState: Int,
                                    val leftDays: Int,
                                    val duration: Int = 0,
                                    val createdTime: Long,
                                    val appType: String,
                                    val childCount: Int = 0)
