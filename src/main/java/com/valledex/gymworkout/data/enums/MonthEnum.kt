package com.valledex.gymworkout.data.enums

/** Months in Calendar.MONTH order, so each ordinal equals its Calendar.MONTH value. */
enum class MonthEnum {
    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER,
}
