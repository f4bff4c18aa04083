/*
 * Appends a Template carrying the given text to the caller-owned list per call, built like
 * AddContactTemplate's but with "inputs" in place of "contact_mobile".
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.server.bean.Template

class AddEventDescriptionTemplate(private val list: ArrayList<Template>) : (String) -> Boolean {

    override fun invoke(it: String): Boolean {
        return list.add(
            Template(
                "",
                "事件描述",
                listOf(),
                1,
                "inputs",
                it
            )
        )
    }
}
