/*
 * Describes one camera entry in a list: identifiers, name, address, distance, status, cover image,
 * upgrade flag and an optional merchant, with equality and hashing over every field.
 */
package com.midarel.common.server.bean

data class CameraListInfo(
    val id: String,
    val sn: String,
    val cid: String,
    val name: String,
    val address: String,
    val distance: Double,
    val status: Int,
    val coverImg: String,
    val hasUpgradeVersion: Boolean,
    val merchant: Merchant?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CameraListInfo) {
            // distance is compared with compareTo rather than ==, so NaN equals NaN and 0.0
            // differs from -0.0, which matches how Double.hashCode treats them.
            return id == other.id && sn == other.sn && cid == other.cid && name == other.name && address == other.address && distance.compareTo(other.distance) == 0 && status == other.status && coverImg == other.coverImg && hasUpgradeVersion == other.hasUpgradeVersion && merchant == other.merchant
        }
        return false
    }

    override fun hashCode(): Int {
        // Folds each field in declaration order with the factor 31; a null merchant adds 0, and
        // the Boolean adds 1 or 0.
        var result = id.hashCode()
        result = 31 * result + sn.hashCode()
        result = 31 * result + cid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + status
        result = 31 * result + coverImg.hashCode()
        result = 31 * result + (if (hasUpgradeVersion) 1 else 0)
        result = 31 * result + (merchant?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CameraListInfo(id=$id, sn=$sn, cid=$cid, name=$name, address=$address, distance=$distance, status=$status, coverImg=$coverImg, hasUpgradeVersion=$hasUpgradeVersion, merchant=$merchant)"
    }


}
