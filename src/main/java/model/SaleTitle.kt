package model

/** The title of a sale popup theme: a gradient text title or an image title. */
interface SaleTitle
