/*
 * Serializable person record with every field starting null, except id and spaceIds. Most setters
 * are private, so callers outside the class can assign only contact, name, id and spaceIds.
 */
package com.midarel.common.server.bean

import java.io.Serializable

class RegisteredPersonInfo : Serializable {
    var address: String? = null
        private set
    var age: Int? = null
        private set
    var ageRange: String? = null
        private set
    var career: String? = null
        private set
    var certificateNumber: String? = null
        private set
    var certificateType: String? = null
        private set
    var contact: String? = null
    var educationLevel: String? = null
        private set
    var faceId: String? = null
        private set
    var gender: String? = null
        private set
    var image: String? = null
        private set
    var maritalStatus: String? = null
        private set
    var name: String? = null
    var nation: String? = null
        private set
    var nativePlace: NativePlace? = null
        private set
    var nativePlaceAddress: String? = null
        private set
    var remark: String? = null
        private set
    var updatedTime: Long? = null
        private set
    /**
     * id defaults to an empty string instead of null, so callers can read it without a null check.
     */
    var id: String = ""
    /**
     * spaceIds starts as an empty mutable list. Because it is a var, callers can also swap in a
     * whole new list.
     */
    var spaceIds = arrayListOf<String>()
}
