package com.midarel.common.model

/**
 * Current-carrying capacity in amperes of one wire of a given cross-section, for copper (cu) and
 * aluminium (al). ConfigConstants.MATERIAL_VALUE_MAP keys these by the diameter label.
 */
class WireMaterialDiameterValueModel(val cuValue: Int, val alValue: Int)
