/*
 * Maps security record type codes 1 to 10 to constants that carry a label string resource and an
 * icon drawable for display.
 */
package com.midarel.constantlib.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.midarel.constantlib.R

/**
 * type is private, so a code reaches the enum only as input to enumKeyOf, and callers read labels
 * and icons through the public resource fields.
 */
enum class SecurityType(private val type:Int, @StringRes val stringResId:Int, @DrawableRes val iconDrawableRes:Int){
    SECURITY_TYPE_IMPORTANT(1,R.string.security_record_type_important_person,R.drawable.icon_important_person),
    SECURITY_TYPE_FOREIGN(2,R.string.security_record_type_foreign_person,R.drawable.icon_foreign_person),
    SECURITY_TYPE_INTRUSION(3,R.string.security_record_type_personnel_intrusion,R.drawable.icon_personnel_intrusion),
    SECURITY_TYPE_WITHOUT_MASK(4,R.string.security_record_type_without_mask,R.drawable.icon_without_mask),
    SECURITY_TYPE_STAFF_LEAVING(5,R.string.security_record_type_staff_leaving,R.drawable.icon_staff_leaving),
    SECURITY_TYPE_STAFF_AGGREGATION(6,R.string.security_record_type_staff_aggregation,R.drawable.icon_staff_aggregation),
    SECURITY_TYPE_AREA_INTRUSION(7,R.string.security_record_type_area_intrusion,R.drawable.icon_area_intrusion),
    SECURITY_TYPE_AREA_CAR_INTRUSION(8,R.string.security_record_type_area_car_intrusion,R.drawable.icon_area_car_intrusion),
    SECURITY_TYPE_SMOKE_DETECTOR_LINKAGE(9,R.string.security_record_type_smoke_detector_linkage,R.drawable.icon_without_mask),
    SECURITY_TYPE_FIRE_CONTROL_PASSAGEWAY_BLOCK(10,R.string.security_record_type_fire_control_passageway_block,R.drawable.icon_fire_control_passageway_block),
    ;

    companion object{
        fun enumKeyOf(type:Int):SecurityType {
            // Scans all ten constants; a code outside 1 to 10, such as 0, makes first throw
            // NoSuchElementException instead of returning null.
            return values().first { it.type == type }
        }
    }
}
