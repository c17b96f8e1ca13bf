package com.valledex.gymworkout.data.enums

/** Pages of the exercise information pager: instructions, then past records. */
enum class DetailInformationEnum {
    INSTRUCTION_PAGE,
    RECORDS_PAGE,
}
