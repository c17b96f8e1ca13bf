/*
 * Builds a copy of a neutral anatomy image with the chosen muscle groups tinted red. renderOverlay
 * maps focus areas to muscle groups and looks up each group's seed points for the body type. It
 * flood-fills the skin-toned region around each seed on the template pixels, merges every region
 * into one mask and then tints the masked pixels. Decoded templates, per-seed fill results and
 * finished bitmaps are cached in this object, and renderOverlay is synchronized so those shared
 * maps are filled by one caller at a time.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.LruCache
import app.workout.util.AppUtils
import kotlin.math.abs

object MuscleHighlighter {

    private class Template(val width: Int, val height: Int, val pixels: IntArray) {
        /**
         * Fill results per seed, filled lazily by renderOverlay; they hold pixel indices into
         * pixels, so they only match this template's dimensions.
         */
        val compartments = mutableMapOf<SeedBounds, IntArray>()
    }

    /**
     * Seed coordinates are in the 656x614 frame that floodFill scales from to the real template
     * size; any group not listed for a body type highlights nothing.
     */
    private fun getFocusRegions(focusArea: FocusArea, isMale: Boolean): List<SeedBounds> {
        if (isMale) {
            return when (focusArea) {
                FocusArea.QUADS -> (131 to 155).toRegions(187 to 155)
                FocusArea.CHEST -> (90 to 146).toRegions(227 to 146, 429 to 159, 561 to 159)
                FocusArea.TRICEPS -> (456 to 168).toRegions(534 to 168)
                FocusArea.SHOULDERS -> (73 to 200).toRegions(244 to 200)
                FocusArea.BICEPS -> (426 to 201).toRegions(564 to 201)
                FocusArea.ABS -> (49 to 253).toRegions(269 to 253, 62 to 264, 255 to 263, 386 to 262, 603 to 262, 398 to 271, 591 to 271)

                FocusArea.HAMSTRINGS -> (145 to 182).toRegions(172 to 182, 144 to 203, 174 to 203, 144 to 227, 174 to 227, 146 to 263, 171 to 263)
                FocusArea.CALVES -> (121 to 205).toRegions(197 to 205, 120 to 251, 197 to 251)

                FocusArea.BACK -> (465 to 212).toRegions(525 to 212)
                FocusArea.SHOULDER_BACK -> (478 to 144).toRegions(511 to 144, 120 to 116, 196 to 116)

                FocusArea.GLUTS -> (485 to 262).toRegions(504 to 262)
                FocusArea.LATS -> (466 to 302).toRegions(523 to 302)
                FocusArea.LOWER_BACK -> (457 to 252).toRegions(533 to 252, 110 to 293, 208 to 294)
                FocusArea.FOREARMS -> (142 to 327).toRegions(175 to 327, 478 to 393, 512 to 393)
                FocusArea.ADDUCTORS -> (116 to 340).toRegions(201 to 340, 134 to 383, 183 to 383, 106 to 384, 212 to 384)
                FocusArea.REAR_DELT -> (450 to 377).toRegions(468 to 376, 522 to 376, 539 to 377)
                FocusArea.CALVES_BACK -> (448 to 469).toRegions(466 to 468, 524 to 468, 542 to 468)
                // Groups with no region of their own on the anatomy image.
                else -> emptyList()
            }
        } else {
            return when (focusArea) {
                FocusArea.QUADS -> listOf(SeedBounds(145, 155, 120, 200), SeedBounds(174, 155, 120, 200))
                FocusArea.CHEST -> (99 to 132).toRegions(220 to 132, 437 to 136, 554 to 136)
                FocusArea.TRICEPS -> (466 to 154).toRegions(525 to 154, 453 to 157, 538 to 157)
                FocusArea.SHOULDERS -> (90 to 174).toRegions(229 to 174)
                FocusArea.BICEPS -> (408 to 184).toRegions(583 to 184, 425 to 169, 566 to 169)
                FocusArea.ABS -> (57 to 239).toRegions(262 to 239, 59 to 262, 260 to 263, 391 to 242, 600 to 242, 382 to 240, 609 to 240, 402 to 237, 589 to 237)

                FocusArea.HAMSTRINGS -> (145 to 198).toRegions(174 to 198, 148 to 218, 171 to 218, 146 to 238, 173 to 238, 148 to 278, 171 to 278)
                FocusArea.CALVES -> (121 to 254).toRegions(198 to 254)

                FocusArea.BACK -> (468 to 204).toRegions(522 to 204)
                FocusArea.SHOULDER_BACK -> listOf(SeedBounds(495, 110, 70, 160), SeedBounds(495, 170, 100, 235))
                FocusArea.GLUTS -> listOf(SeedBounds(485, 269, 245, 292), SeedBounds(504, 269, 245, 292))
                FocusArea.LATS -> (460 to 309).toRegions(531 to 309)
                FocusArea.LOWER_BACK -> (451 to 264).toRegions(540 to 264, 102 to 298, 217 to 298)
                FocusArea.FOREARMS -> (139 to 329).toRegions(180 to 329, 485 to 354, 506 to 354)
                FocusArea.ADDUCTORS -> (111 to 351).toRegions(208 to 351, 124 to 318, 195 to 318, 126 to 400, 193 to 400)
                FocusArea.REAR_DELT -> (452 to 390).toRegions(471 to 381, 520 to 382, 539 to 390)
                FocusArea.CALVES_BACK -> (443 to 485).toRegions(461 to 490, 530 to 490, 548 to 485)
                else -> emptyList()
            }
        }
    }

    /**
     * Every point gets the same bounds 0 and 614, the full reference height used by floodFill, so
     * the whole image height is open to the fill.
     */
    private fun Pair<Int, Int>.toRegions(vararg others: Pair<Int, Int>): List<SeedBounds> {
        val list = ArrayList<SeedBounds>(others.size + 1)
        list.add(SeedBounds(this.first, this.second, 0, 614))
        for (pair in others) {
            list.add(SeedBounds(pair.first, pair.second, 0, 614))
        }
        return list
    }

    /**
     * Keyed by isMale, so at most two templates are decoded and then kept for the life of the
     * process.
     */
    private val templates = mutableMapOf<Boolean, Template>()

    /**
     * The budget is in bytes because sizeOf reports allocationByteCount: a 256 MB heap gives
     * 8,388,608 bytes, and a 656x614 ARGB_8888 overlay takes 1,611,136, so five fit.
     */
    private val bitmapCache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 32).toInt()) {
        override fun sizeOf(key: String, value: Bitmap) = value.allocationByteCount
    }

    @Synchronized
    fun renderOverlay(context: Context, focusAreas: List<Int>, isMale: Boolean): Bitmap {
        val muscles = AppUtils.getMusclesForFocusAreas(focusAreas)
        // Sorting makes the key independent of input order: CHEST and ABS for a male body give
        // "true:ABS, CHEST".
        val cacheKey = "$isMale:${muscles.sortedBy { it.name }.joinToString { it.name }}"
        // A hit returns the same Bitmap instance every earlier caller received, so callers share
        // it.
        bitmapCache[cacheKey]?.let { return it }

        val template = templates.getOrPut(isMale) {
            val gender = if (isMale) "male" else "female"
            // Load the neutral anatomy template for the selected body type.
            val templateAsset = "${gender}muscle/${gender}_muscle_00.webp"

            // If opening or decoding fails, the exception escapes getOrPut before anything is
            // stored, so the next call tries loading again.
            context.assets.open(templateAsset).use { inputStream ->
                val bitmap = BitmapFactory.decodeStream(inputStream)
                    ?: throw IllegalArgumentException("Missing neutral anatomy template")
                val pixels = IntArray(bitmap.width * bitmap.height)
                bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                // The pixels are already copied into the array, so the decoded bitmap is no longer
                // needed.
                Template(bitmap.width, bitmap.height, pixels).also { bitmap.recycle() }
            }
        }

        val width = template.width
        val height = template.height
        // Tinting works on a copy because fills for new seeds and later renders must read the
        // untouched template pixels.
        val outputPixels = template.pixels.copyOf()
        val combinedHighlightMask = BooleanArray(outputPixels.size)
        val floodFillVisited = BooleanArray(outputPixels.size)
        // These scratch buffers are reused by every seed in this render; a stack as long as the
        // pixel count is enough because each index is pushed at most once per fill.
        val stack = IntArray(outputPixels.size)

        muscles.forEach { muscleName ->
            getFocusRegions(muscleName, isMale).forEach { seed ->
                val compartment = template.compartments.getOrPut(seed) {
                    floodFill(
                        template.pixels,
                        width,
                        height,
                        seed,
                        floodFillVisited,
                        stack
                    )
                }
                // Overlapping regions from different groups merge in the mask, so a shared pixel
                // is tinted only once.
                for (idx in compartment) combinedHighlightMask[idx] = true
            }
        }

        for (i in outputPixels.indices) {
            if (combinedHighlightMask[i]) {
                // A skin pixel with red 200 becomes (238, 50, 50), so the original shading
                // survives through the green and blue channels.
                val r = Color.red(outputPixels[i])
                // Tint highlighted pixels red, keeping alpha and shading
                outputPixels[i] = Color.argb(Color.alpha(outputPixels[i]), 238, r / 4, r / 4)
            }
        }

        return Bitmap.createBitmap(outputPixels, width, height, Bitmap.Config.ARGB_8888).also {
            bitmapCache.put(cacheKey, it)
        }
    }

    private fun floodFill(
        pixels: IntArray,
        width: Int,
        height: Int,
        seed: SeedBounds,
        visited: BooleanArray,
        stack: IntArray
    ): IntArray {
        val originalWidth = 656
        val originalHeight = 614
        // Integer scaling from the reference frame: with a template width of 1312, seed x 145 maps
        // to 290.
        val sx = (seed.x * width) / originalWidth
        val sy = (seed.y * height) / originalHeight
        val startY = (seed.top * height) / originalHeight
        // endY is exclusive and clamped to the image height; rows outside startY until endY are
        // never read or filled.
        val endY = minOf(height, (seed.bottom * height) / originalHeight)

        // The buffer is shared across seeds, so marks from the previous fill must be cleared
        // first.
        visited.fill(false)
        val result = mutableListOf<Int>()
        var stackPtr = 0
        var initialSeed: Int? = null

        // A pixel is marked when it is pushed, not when it is popped, which keeps duplicates off
        // the stack.
        fun queuePixel(idx: Int) {
            if (!visited[idx] && isSkinTone(pixels[idx])) {
                visited[idx] = true
                stack[stackPtr++] = idx
            }
        }

        // Start from the first skin-toned pixel within two pixels of the seed point
        outer@ for (dy in -2..2) {
            // Scans the 5x5 window row by row, so a seed that lands on an outline pixel still
            // starts inside the nearby skin region.
            for (dx in -2..2) {
                val nsx = sx + dx
                val nsy = sy + dy
                if (nsx in 0 until width && nsy in startY until endY) {
                    if (isSkinTone(pixels[nsy * width + nsx])) {
                        initialSeed = (nsy * width) + nsx
                        break@outer
                    }
                }
            }
        }

        // The empty result is still stored in compartments, so a seed with no nearby skin pixel is
        // not searched again for this template.
        if (initialSeed == null) return intArrayOf()
        visited[initialSeed] = true
        stack[stackPtr++] = initialSeed

        // Depth-first fill over the four neighbours, stopping at non-skin pixels such as outlines
        // and at the band's top and bottom rows.
        while (stackPtr > 0) {
            val idx = stack[--stackPtr]
            result.add(idx)
            val ix = idx % width
            val iy = idx / width
            if (ix > 0) queuePixel(idx - 1)
            if (ix < width - 1) queuePixel(idx + 1)
            if (iy > startY) queuePixel(idx - width)
            if (iy < endY - 1) queuePixel(idx + width)
        }
        return result.toIntArray()
    }

    /**
     * Accepts opaque, near-grey pixels: (190, 185, 195) passes, while (190, 170, 190) fails
     * because green differs from red by 20.
     */
    private fun isSkinTone(color: Int) = Color.alpha(color) > 200 && Color.red(color) in 175..215 &&
            abs(Color.red(color) - Color.green(color)) < 8 && abs(Color.red(color) - Color.blue(color)) < 8
}
