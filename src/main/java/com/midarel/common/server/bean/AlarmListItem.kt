/*
 * Holds one alarm record with its device, merchant, rule, trigger event, card, location and space
 * details. It replaces data-class equality so that two items match whenever their ids match.
 */
package com.midarel.common.server.bean

data class AlarmListItem(
    val createdTime: Long,
    val device: AlarmDevice?,
    val id: String,
    val lnglat: ArrayList<Double> = arrayListOf(),
    val merchantId: String,
    val merchant: AlarmMerchant?,
    val rule: Rule?,
    val status: String,
    val triggerEvent: AlarmDetailEvent?,
    val type: String,
    val name: String,
    val updatedTime: Long,
    val card: AlarmCard?,
    val location: String?,
    val spaceIds: List<String>?,
    val space: SpaceIds?,
    var myFavoriteId: String? = null
) {
    // Items are identified by id only
    override fun equals(other: Any?): Boolean {
        if (other is AlarmListItem) {
            return id == other.id
        }
        // Values that are not an AlarmListItem fall back to reference equality, which never
        // matches this item.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashing the id alone keeps hashCode consistent with the id-based equals for sets and
        // maps, even when myFavoriteId changes.
        return id.hashCode()
    }
}
