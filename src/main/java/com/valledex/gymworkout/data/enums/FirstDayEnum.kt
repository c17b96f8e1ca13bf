package com.valledex.gymworkout.data.enums

/**
 * First day of the week; the "first_day" preference stores the ordinal and defaults to 1
 * (Monday).
 */
enum class FirstDayEnum {
    SUNDAY,
    MONDAY,
    SATURDAY,
}
