/*
 * Empty Serializable class with no members, so its instances carry no state.
 */
package com.midarel.common.model

import java.io.Serializable

class AfterData : Serializable {
}
