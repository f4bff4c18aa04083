package com.midarel.common.server.bean

import com.midarel.common.model.ImageItem
import java.io.Serializable

/**
 * One photo slot of the deploy form: which picture is asked for (type is also the key its upload
 * is filed under), whether it must be given, the example picture and text shown in the help
 * dialog, and the photo the user took for it.
 */
class DeployPicInfo : Serializable {
    var type: String? = null
    var title: String? = null
    var description: String? = null
    var imgUrl: String? = null
    var isRequired: Boolean = false
    var photoItem: ImageItem? = null
}
