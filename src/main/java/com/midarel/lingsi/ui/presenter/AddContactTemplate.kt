/*
 * Callable that appends a Template wrapping the given ContactItem to the caller-owned list, once
 * per invocation.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.server.bean.ContactItem
import com.midarel.common.server.bean.Template

class AddContactTemplate(private val list: ArrayList<Template>) : (ContactItem) -> Boolean {

    override fun invoke(it: ContactItem): Boolean {
        // The result is ArrayList.add's, which is always true.
        return list.add(
            Template(
                "",
                "上报联系人",
                listOf(),
                1,
                "contact_mobile",
                it
            )
        )
    }
}
