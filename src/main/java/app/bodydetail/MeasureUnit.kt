package app.bodydetail

/** What the height / weight picker edits: a weight in kg or lb, or a height in cm or ft. */
enum class MeasureUnit {
    POINT_KG,
    POINT_CM,
}
