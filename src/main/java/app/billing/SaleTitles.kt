package app.billing

import model.SaleTitle

/**
 * A text title: textRes drawn with a gradient from startColor to endColor, followed by the "SALE"
 * line and underline in saleColor (colour resources).
 */
data class TextTitle(
    val textRes: Int,
    val startColor: Int,
    val endColor: Int,
    val saleColor: Int
) : SaleTitle

/** An image title: imageRes shown at widthRes x heightRes (dimension resources). */
data class ImageTitle(
    val imageRes: Int,
    val widthRes: Int,
    val heightRes: Int
) : SaleTitle
