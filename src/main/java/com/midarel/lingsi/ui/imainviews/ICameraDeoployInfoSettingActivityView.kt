/*
 * Declares the deployment fields a settings screen must show: name, position, tags, map image,
 * contact, place, orientation, direction and installation mode, plus progress-dialog and toast
 * support.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface ICameraDeoployInfoSettingActivityView : IProgressDialog, IToast {
    fun updateDeviceName(name: String)
    fun updateDeviceDeployPosition(position: String)
    fun updateDeviceTags(all: MutableList<String>)
    /**
     * The snapshot is nullable, so loading the map image must cope with a missing value.
     */
    fun loadMapImage(snapshot: String?)
    fun updateContact(contact: String)
    fun updateDevicePlace(place: String)
    fun updateOrientations(value: String)
    fun updateDirection(value: String)
    fun updateInstallationMode(value: String)
}
