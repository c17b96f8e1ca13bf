/*
 * Per-variant resources and title style that the sale popup reads.
 */
package app.billing

import model.SaleTitle

data class SaleTheme(
    val background: Int,
    val couple: Int,
    val title: SaleTitle,
    val subtitleColor: Int,
    val overlay: Int,
    val showTopShadow: Boolean
)
