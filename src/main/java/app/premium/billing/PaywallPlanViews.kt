/*
 * Holds the views of one paywall plan card and fills them with price, loading and highlight text.
 * useShortPrice picks one of two layouts. When it is true, the price and its period go into
 * separate views, and the loading state adds animated icons, an icon-led call-to-action and
 * gradient shaders. When it is false, price and period are joined in priceText with spans. Each
 * method takes a Context for resources and writes straight to the held views.
 */
package app.premium.billing

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.dialog.CenteredImageSpan
import app.ui.dialog.CustomTypefaceSpan
import app.util2.show
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.customview.ShimmerTextView
import com.bumptech.glide.Glide
import me.grantland.widget.AutofitTextView
import java.util.Locale

/**
 * The caller supplies every view. periodLabelText and gradientPriceText may be null, and writes to
 * them are then skipped. iconAnimationList pairs each ImageView with the drawable resource loaded
 * into it.
 */
class PaywallPlanViews(
    val rootView: View,
    val useShortPrice: Boolean,
    val badgeIcon: ImageView,
    val backgroundImage: ImageView,
    planNameText: AutofitTextView,
    planPriceHintText: AutofitTextView,
    planDurationText: AutofitTextView,
    val planSavingsText: TextView,
    val priceText: TextView,
    dividerView: AutofitTextView,
    val shimmerTitleText: ShimmerTextView,
    val discountLabelText: TextView,
    val trialLabelText: TextView,
    val badgeText: TextView,
    val loadingProgressBar: ProgressBar,
    val loadingContainer: View,
    val periodLabelText: TextView?,
    val gradientPriceText: TextView?,
    val iconAnimationList: List<Pair<ImageView, Int>>
) {
    /**
     * The AutofitTextView and divider parameters are kept only through these properties, typed as
     * plain TextView and View.
     */
    val planNameText: TextView = planNameText
    val planPriceHintText: TextView = planPriceHintText
    val planDurationText: TextView = planDurationText
    val dividerView: View = dividerView
    
    fun setPriceText(context: Context, price: String) {
        val periodText = context.getString(R.string.text_year)
        // In short mode the price and "/period" go to two views, and the period is dropped if
        // periodLabelText is null.
        if (useShortPrice) {
            priceText.text = price
            periodLabelText?.text = "/$periodText"
        } else {
            val priceTextValue = "$price/$periodText"
            val spannable = SpannableString(priceTextValue)
            // The price opens the string, so priceStart is 0 and priceEnd is price.length. For
            // "$9.99" with a period of "year", the spans cover "$9.99" and leave "/year" unstyled.
            val priceStart = priceTextValue.indexOf(price)
            val priceEnd = priceStart + price.length
            
            val poppinsBoldTypeface = ResourcesCompat.getFont(context, R.font.poppins)
            spannable.setSpan(
                CustomTypefaceSpan(poppinsBoldTypeface ?: Typeface.DEFAULT),
                priceStart,
                priceEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // false means the dimension is read as pixels, not dip.
            spannable.setSpan(
                AbsoluteSizeSpan(
                    context.resources.getDimension(R.dimen.text_size_new_14sp).toInt(),
                    false
                ),
                priceStart,
                priceEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                priceStart,
                priceEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            priceText.text = spannable
        }
    }

    /**
     * The per-week price of the chosen plan, written like setPriceText with a "/week" suffix.
     */
    fun setPricePerWeek(context: Context, price: String) {
        val periodText = context.getString(R.string.text_week)
        // Same split as setPriceText, but in long mode the string gets no spans.
        if (useShortPrice) {
            priceText.text = price
            periodLabelText?.text = "/$periodText"
        } else {
            priceText.text = "$price/$periodText"
        }
    }

    /**
     * isCtaTrialActive decides in both modes whether the call-to-action is shown in capitals.
     */
    fun setLoadingState(context: Context, isCtaTrialActive: Boolean) {
        shimmerTitleText.setShowShimmer(true)
        loadingContainer.show()
        
        if (useShortPrice) {
            iconAnimationList.forEach { (imageView, drawableRes) ->
                Glide.with(context).load(drawableRes).into(imageView)
            }
            
            val ctaText = context.getString(R.string.upgrade_to_premium)
            val displayCtaText = if (isCtaTrialActive) {
                ctaText.uppercase(Locale.getDefault())
            } else {
                ctaText
            }
            
            val upgradeIcon = ContextCompat.getDrawable(context, R.drawable.img_theme_unlock2)
            if (upgradeIcon != null) {
                val iconSize = context.resources.getDimensionPixelSize(R.dimen.dp_22)
                val spaceWidth = context.resources.getDimensionPixelSize(R.dimen.dp_7)
                // Bounds must be set before the drawable goes into a span, or it has no size. The
                // icon is a dp_22 square, and spaceWidth is handed to CenteredImageSpan.
                upgradeIcon.setBounds(0, 0, iconSize, iconSize)
                // The leading object replacement character is drawn as the icon
                val spacedText = SpannableString("\uFFFC$displayCtaText")
                spacedText.setSpan(
                    CenteredImageSpan(upgradeIcon, spaceWidth),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                shimmerTitleText.text = spacedText
            } else {
                shimmerTitleText.text = displayCtaText
            }
            
            val gradientColorStart = ContextCompat.getColor(context, R.color.gradient_color_start)
            val gradientColorEnd = ContextCompat.getColor(context, R.color.gradient_color_end)
            gradientPriceText?.paint?.let { paint ->
                val colors = intArrayOf(
                    gradientColorStart,
                    gradientColorStart,
                    gradientColorEnd,
                    gradientColorEnd
                )
                // The start color holds over the first 42.9% of the line height, blends into the
                // end color by 80.8%, and the end color fills the rest.
                val positions = floatArrayOf(0.0f, 0.429f, 0.808f, 1.0f)
                // The gradient runs top to bottom over one line height, and CLAMP repeats the end
                // color on any lower lines. The !! matches the null check done by ?. above.
                val shader = LinearGradient(
                    0f, 0f, 0f, gradientPriceText!!.lineHeight.toFloat(),
                    colors, positions, Shader.TileMode.CLAMP
                )
                paint.setShader(shader)
            }
            
            val priceGradientColorStart = ContextCompat.getColor(context, R.color.color_white)
            val priceGradientColorEnd = ContextCompat.getColor(context, R.color.color_price_gradient_end)
            // null positions spread the two colors evenly, from white at the top to the end color
            // at one line height.
            priceText.paint.setShader(
                LinearGradient(
                    0f, 0f, 0f, priceText.lineHeight.toFloat(),
                    intArrayOf(priceGradientColorStart, priceGradientColorEnd),
                    null,
                    Shader.TileMode.CLAMP
                )
            )
        } else {
            // Long mode sets only caps and the background image, with no shaders or icons.
            shimmerTitleText.isAllCaps = isCtaTrialActive
            Glide.with(context)
                .load(R.drawable.img_paywall_bg)
                .fitCenter()
                .into(backgroundImage)
        }
    }

    /**
     * Adds spans to the given spannable in place and sets it on no view. In long mode it returns
     * with no change.
     */
    fun highlightPlanAndPrice(context: Context, spannable: SpannableString, planName: String, price: String) {
        if (!useShortPrice) return

        val fullText = spannable.toString()
        // Only the first match of planName is styled. If planName is absent, it is skipped and the
        // price is still handled.
        val periodStart = fullText.indexOf(planName)
        if (periodStart >= 0) {
            val periodEnd = periodStart + planName.length
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.premium_green_color)),
                periodStart,
                periodEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(context.resources.getDimension(R.dimen.dp_16).toInt(), false),
                periodStart,
                periodEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        // Both searches run on the original text, so a missing price adds no spans and leaves the
        // planName spans as they are.
        val priceStart = fullText.indexOf(price)
        if (priceStart >= 0) {
            val priceEnd = priceStart + price.length
            val typeface = ResourcesCompat.getFont(context, R.font.poppins_extra_bold)
                ?: Typeface.DEFAULT
            spannable.setSpan(
                CustomTypefaceSpan(typeface),
                priceStart,
                priceEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_white)),
                priceStart,
                priceEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
