/*
 * blePassword can be set from outside, but band can be set only inside the class.
 */
package com.midarel.common.model

class BluetoothData {

    var band: String? = null
        private set
    var blePassword: String? = null
}
