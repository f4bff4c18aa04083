/*
 * Immutable wrapper holding the principal record for a registered vehicle.
 */
package com.midarel.common.server.bean

data class RegisteredVehicleInfo(
	val principal: PrincipalInfo
)
