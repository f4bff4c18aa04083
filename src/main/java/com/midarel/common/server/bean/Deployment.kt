/*
 * Serializable data class describing one deployment's contacts, coordinates, name and pictures;
 * tags, time and status have defaults and may be omitted.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Deployment(
        val contacts: ArrayList<Contact>,
        var lnglat: ArrayList<Double>,
        var location: String?,
        var name: String,
        val pictures: ArrayList<String>,
        val requiredPictures: HashMap<String, String>,
        var tags: ArrayList<String> = ArrayList(),
        val images: ArrayList<String>?,
        val time: Long = 0,
        val status: Boolean = false
) : Serializable {

}
