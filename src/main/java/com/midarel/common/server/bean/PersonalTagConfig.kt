/*
 * Holds three TagModel lists that default to empty, plus an identityGroups list that callers must
 * pass, possibly null.
 */
package com.midarel.common.server.bean

import com.midarel.common.model.TagModel

import java.util.ArrayList

class PersonalTagConfig(val identities: ArrayList<TagModel> = ArrayList(),
                        val appearance: ArrayList<TagModel> = ArrayList(),
                        val custom: ArrayList<TagModel> = ArrayList(),
                        val identityGroups: ArrayList<IdentityGroupsBean>?)
