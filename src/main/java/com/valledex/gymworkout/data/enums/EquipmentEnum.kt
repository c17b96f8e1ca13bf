package com.valledex.gymworkout.data.enums

/**
 * The equipment a user trains with. value is the string resource shown for it (the labels of the
 * equipment step: no equipment, basic equipment, all equipment). Stored in Room by name.
 */
enum class EquipmentEnum(val value: Int) {
    NONE(2131821418),
    BASIC(2131820672),
    ALL(2131820612),
}
