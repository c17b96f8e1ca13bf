/*
 * Four sale popup variants that differ only in the SaleTheme they supply. Each one sets the
 * background, couple image, title style, subtitle colour and overlay, and says whether a top
 * shadow shows.
 */
package app.billing

import com.valledex.gymworkout.R

/** Sale popup, case 1 of remote case_show_ui_sale_premium: dark purple with an orange text title. */
class SaleCase1Fragment : SalePopupFragment() {
    /**
     * Case 1 pairs the dark overlay with a text title. Its gradient runs from orange start to
     * orange end, with the SALE line in yellow, and it shows the top shadow.
     */
    override val theme = SaleTheme(
        background = R.drawable.bg_sale_case1,
        couple = R.drawable.img_sale_couple,
        title = TextTitle(R.string.sale_title_special, R.color.sale_title_orange_start, R.color.sale_title_orange_end, R.color.sale_title_yellow),
        subtitleColor = R.color.sale_subtitle_light,
        overlay = R.drawable.bg_sale_overlay_dark,
        showTopShadow = true
    )
}

/** Case 2: red with an image title. */
class SaleCase2Fragment : SalePopupFragment() {
    /**
     * Case 2 has the same couple image and dark overlay as case 1, but an image title at the
     * shared title dimensions and no top shadow.
     */
    override val theme = SaleTheme(
        background = R.drawable.bg_sale_case2,
        couple = R.drawable.img_sale_couple,
        title = ImageTitle(R.drawable.img_sale_title1, R.dimen.sale_title_image_width, R.dimen.sale_title_image_height),
        subtitleColor = R.color.sale_subtitle_light,
        overlay = R.drawable.bg_sale_overlay_dark,
        showTopShadow = false
    )
}

/** Case 3: blue with a blue text title. */
class SaleCase3Fragment : SalePopupFragment() {
    /**
     * Case 3 uses the light couple image and light overlay. Its text title has a blue gradient and
     * a red SALE line, and it keeps the top shadow.
     */
    override val theme = SaleTheme(
        background = R.drawable.bg_sale_case3,
        couple = R.drawable.img_sale_couple_light,
        title = TextTitle(R.string.sale_title_limited, R.color.sale_title_blue_start, R.color.sale_title_blue_end, R.color.sale_title_red),
        subtitleColor = R.color.sale_subtitle_light,
        overlay = R.drawable.bg_sale_overlay_light,
        showTopShadow = true
    )
}

/** Case 4: light cream with an image title and dark subtitle. */
class SaleCase4Fragment : SalePopupFragment() {
    /**
     * Case 4 is the only case with a dark subtitle colour. It reuses case 3's light images and
     * case 2's title size, with a second title image.
     */
    override val theme = SaleTheme(
        background = R.drawable.bg_sale_case4,
        couple = R.drawable.img_sale_couple_light,
        title = ImageTitle(R.drawable.img_sale_title2, R.dimen.sale_title_image_width, R.dimen.sale_title_image_height),
        subtitleColor = R.color.sale_subtitle_dark,
        overlay = R.drawable.bg_sale_overlay_light,
        showTopShadow = false
    )
}
