package com.valledex.gymworkout.data.enums

/** Weight units; User keeps the ordinal (0 = kg, 1 = lb). */
enum class UnitWeight {
    KG,
    LB,
}
