/*
 * Opens PhotoPreviewActivity for one record's capture photo. It passes a one-item list under
 * extra_image_list and start index 0 under extra_image_position.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import com.midarel.common.server.bean.AccessControlRecordListBean
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import java.io.Serializable

internal class CapturePhotoClickListener(
    private val item: AccessControlRecordListBean,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val list = ArrayList<String?>()
        // The adapter attaches this listener only when passPhoto is non-blank, so the entry is a
        // real URL.
        list.add(item.passPhoto)
        val intent = Intent(context, PhotoPreviewActivity::class.java).apply {
            // ArrayList is Serializable, so this cast always succeeds.
            putExtra("extra_image_list", list as? Serializable)
            putExtra("extra_image_position", 0)
        }
        context.startActivity(intent)
    }
}
