package com.valledex.gymworkout.data.enums

/** Height units; User keeps the ordinal (0 = cm, 1 = ft). */
enum class UnitHeight {
    CM,
    FT,
}
