/*
 * Holds a fixed exercise catalog and the helpers that turn its entries into display data. Each
 * build function returns newly constructed lists of sets, equipment, muscles, exercise details or
 * training groups on every call. buildTrainingExercises needs a Context because it resolves group
 * names through getString, and getDistinctExercises flattens its groups into one list keyed by
 * exercise name id. getExerciseImageUrl derives an asset path with toImageSlug and records the
 * outcome in the shared imageAvailability map, while findMuscleImage picks from a URL list built
 * by listFemaleMuscleImages or listMaleMuscleImages. formatPrice and getStringInLocale are
 * standalone text helpers for prices and per-locale strings.
 */
package app.ui.dialog

import prefs.AppPrefs
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.model.Equipment
import com.valledex.gymworkout.data.model.Muscle
import com.valledex.gymworkout.data.model.Set
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.data.model.WorkoutExerciseDetail
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * A singleton, so imageAvailability is its only state, and every caller in the process shares it.
 * Every other member computes its result from its arguments, from resources or assets, from
 * AppPrefs, or from literals written in its body.
 */
object ExerciseCatalog {

    /**
     * Maps an asset path such as exercise/image/ex_push_up.webp to whether opening it succeeded.
     * Within this object only getExerciseImageUrl reads or writes it. It grows by one entry per
     * distinct path checked, and nothing here removes entries, so a failed lookup stays remembered
     * until some caller clears the map.
     */
    val imageAvailability: LinkedHashMap<String, Boolean> = LinkedHashMap()

    /**
     * Turns a display name into the lowercase token used in asset file names, in two passes.
     * Example: "Push Up (Wide)" loses " (Wide)" in the first pass, becomes "Push_Up" in the
     * second, and is returned as "push_up". An empty input, or one made only of separators or
     * parenthesised parts, gives an empty string: "--" becomes "_", and trimming then leaves
     * nothing.
     */
    fun toImageSlug(raw: String): String {
        // Removes each parenthesised part together with the whitespace on both sides of it. The
        // lazy .*? stops at the first closing parenthesis, so "A (x) (y)" loses the two groups
        // separately and becomes "A". A group between two words takes both spaces with it, so "A
        // (x) B" becomes "AB". An opening parenthesis with no closing one is not matched here and
        // is left for the next pass.
        val base = raw
            .replace("\\s*\\(.*?\\)\\s*".toRegex(), "")
        // Collapses each run of whitespace, hyphens, parentheses and asterisks into a single
        // underscore, then strips underscores from both ends and lowercases. "Bench - Press*"
        // becomes "Bench_Press_" and then "bench_press". Kotlin's lowercase() uses the invariant
        // locale, so the slug, and with it the asset path, does not change with the device
        // language.
        return base
            .replace("[\\s\\-()*]+".toRegex(), "_")
            .trim('_')
            .lowercase()
    }

    /**
     * Returns one WorkoutExercise per exercise across all training groups, in the order of first
     * appearance. When the same name id appears in several groups, the entry from the earliest
     * group wins. The EquipmentEnum.NONE groups are listed first, so an exercise such as
     * 2131820650, which appears in a NONE group and in a BASIC group, comes back with NONE
     * equipment and the sets from buildEmptySets.
     */
    fun getDistinctExercises(context: Context): ArrayList<WorkoutExercise> {
        // The Context is needed only because buildTrainingExercises resolves each group's name
        // with getString. All groups are rebuilt on every call.
        val trainingList = buildTrainingExercises(context)
        // Flat list of every group's exercises, duplicates included, in group order and then list
        // order.
        val exercises = ArrayList<WorkoutExercise>()
        for (item in trainingList) {
            if (item is TrainingExercise) {
                // addAll appends the group's own WorkoutExercise objects, not copies, so the flat
                // list and the groups share elements.
                exercises.addAll(item.workoutExercises)
            }
        }
        // Holds the name keys already taken. HashSet.add returns false for a repeat, and that is
        // what makes later duplicates get skipped.
        val seen = HashSet<Int>()
        // Receives the first entry met for each key, keeping the order from the flat list.
        val distinct = ArrayList<WorkoutExercise>()
        for (ex in exercises) {
            // Only the lookup key is remapped. The WorkoutExercise added to the result keeps its
            // own exerciseName, so the output holds whichever of the two ids is met first.
            var nameId = ex.exerciseName
            // both names stand for the same exercise
            if (nameId == 2131821486) nameId = 2131821494
            // An entry is added only when its key is new. This also drops repeats inside a single
            // group.
            if (seen.add(nameId)) distinct.add(ex)
        }
        // A new list whose elements are the objects of the freshly built groups. Nothing else
        // keeps a reference to those groups, so callers may change the entries freely.
        return distinct
    }

    /**
     * Formats price so it looks like raw, a price string that already contains an amount. The text
     * before the first digit and after the last digit is kept verbatim. Only the span between them
     * is rebuilt from price, using separators and a fraction count inferred from raw and from the
     * ISO 4217 code. Example: raw "US$1,234.56", price 999.5 and code "USD" give prefix "US$", two
     * fraction digits, '.' as decimal and ',' as grouping, and the result "US$999.50".
     */
    fun formatPrice(raw: String, price: BigDecimal, code: String?): String {
        // A blank raw returns at once, before price or code are looked at, so callers get an empty
        // string rather than a formatted fallback.
        if (raw.isBlank()) return ""
        // Scans forward for the first digit; start stays -1 when raw has none. Character.isDigit
        // also accepts non-ASCII decimal digits, so those bound the number span as well.
        var start = -1
        // Indices run from 0 to length - 1, and break keeps the first hit.
        for (i in raw.indices) {
            if (Character.isDigit(raw[i])) {
                start = i
                break
            }
        }
        // Scans backward for the last digit, so text on both sides of the number survives. In
        // "12,50 €/mo", end points at the '0' and the suffix becomes " €/mo".
        var end = -1
        var i = raw.length - 1
        // Walks down to index 0 inclusive. When raw holds at least one digit, end ends up greater
        // than or equal to start.
        while (i >= 0) {
            if (Character.isDigit(raw[i])) {
                end = i
                break
            }
            i--
        }
        // Fraction count used when no currency can be resolved. The branch below and the lookup
        // further down both fall back to it.
        var digits = 2
        // With no digit in raw, a prefix and suffix cannot be located. raw's text is then dropped
        // entirely, and the output comes only from the default locale's currency format.
        if (start == -1 || end == -1) {
            // no number in the text: fall back to a plain currency format
            val currency = if (code != null) {
                // The try covers only the lookup. A null code skips it and leaves currency null.
                try {
                    Currency.getInstance(code)
                } catch (e: Exception) {
                    null
                }
            } else null
            // getCurrencyInstance works from the default locale, which decides symbol placement,
            // spacing and separators in this branch.
            val fmt = NumberFormat.getCurrencyInstance()
            // Setting the currency changes the symbol but keeps the locale's layout, so the same
            // code can render differently on devices with different languages.
            if (currency != null) fmt.currency = currency
            // Minimum and maximum fraction digits are set equal so that trailing zeros print: with
            // two digits, 5 is shown with ".00" or ",00" according to the locale.
            fmt.maximumFractionDigits = currency?.defaultFractionDigits ?: 2
            // With no currency resolved, both limits fall back to 2.
            fmt.minimumFractionDigits = currency?.defaultFractionDigits ?: 2
            fmt.isGroupingUsed = true
            // price is rounded half-up to the fraction count before formatting. With code "JPY"
            // (zero digits), 1234.5 becomes 1235. With no code, 2.345 becomes 2.35.
            return fmt.format(price.setScale(currency?.defaultFractionDigits ?: digits, RoundingMode.HALF_UP))
        }
        // raw is cut into three pieces around the digit span. Separators and spaces inside the
        // span stay in number and are analysed below.
        val prefix = raw.substring(0, start)
        // number runs from the first digit to the last one inclusive, so it starts and ends with a
        // digit. For "-1.234,50 €" it is "1.234,50", and the minus sign stays in the prefix.
        val number = raw.substring(start, end + 1)
        // Empty when raw ends in a digit.
        val suffix = raw.substring(end + 1)
        // Fraction digits come from code when one is given, otherwise from the currency of the
        // default locale. For example, "KWD" gives 3, "EUR" 2 and "JPY" 0. A bad code, or a
        // default locale without a supported country, makes getInstance throw, and digits stays at
        // 2.
        try {
            digits = if (code != null) Currency.getInstance(code).defaultFractionDigits else Currency.getInstance(
                Locale.getDefault()
            ).defaultFractionDigits
        } catch (ignored: Exception) {
        }
        // Currency reports -1 for codes without a defined fraction count. Clamping turns that into
        // whole-number formatting instead of passing -1 on to setScale and DecimalFormat.
        if (digits < 0) digits = 0
        // Maps the no-break space, the narrow no-break space and the thin space to a plain space.
        // A number grouped with any of them is then tallied under ' ' below, and the length
        // arithmetic is unchanged because each replacement is one character for one.
        val normalized = number.replace('\u00A0', ' ').replace('\u202F', ' ').replace('\u2009', ' ')
        // Positions of the last '.' and ',', or -1 when absent. Only the last occurrence matters,
        // because a decimal separator must be the rightmost mark.
        val lastDot = normalized.lastIndexOf('.')
        val lastComma = normalized.lastIndexOf(',')
        // Stays null when digits is 0, or when the digits after every mark look like grouping.
        var decimalSep: Char? = null
        // A currency without fractional units skips detection entirely. With code "JPY", "1.234"
        // has its dot treated as grouping, ',' becomes the decimal candidate, and price 1234 is
        // printed as "1.234".
        if (digits > 0) {
            // The decimal separator is chosen in this order. First, a '.' followed by exactly
            // digits characters. Next, a ',' followed by exactly digits characters. Next,
            // whichever of the two comes last when both appear. Last, the only one present, unless
            // the characters after it number exactly the group size of the default locale's
            // pattern; then it counts as grouping. Example with digits 2: "1,234.56" picks '.',
            // "1.234,56" picks ',' and "1,234" picks none. The last two steps also accept a single
            // separator whose tail length differs from digits.
            val groupSize = DecimalFormat().groupingSize
            // Traces with digits 2 and a group size of 3. "12,50" has no dot and two digits after
            // the comma, so the second test picks ','. "1.5" has one digit after the dot, which
            // matches neither digits nor the group size, so the fourth test picks '.'. "1.234" has
            // three digits after the dot, equal to the group size, so nothing is picked.
            if (lastDot >= 0 && normalized.length - lastDot - 1 == digits) decimalSep =
                '.' else if (lastComma >= 0 && normalized.length - lastComma - 1 == digits) decimalSep =
                ',' else if (lastDot >= 0 && lastComma >= 0) decimalSep =
                if (lastDot > lastComma) '.' else ',' else if (lastDot >= 0 && normalized.length - lastDot - 1 != groupSize) decimalSep =
                '.' else if (lastComma >= 0 && normalized.length - lastComma - 1 != groupSize) decimalSep = ','
        }
        // Characters that may act as grouping marks: dot, comma, the three special spaces, a plain
        // space, an apostrophe and a right single quotation mark. Trace: raw "CHF 1'234.50" gives
        // number "1'234.50", and the dot is the decimal because two digits follow it. The
        // apostrophe counts once and becomes the grouping mark, so price 1234.5 returns "CHF
        // 1'234.50". The list order also breaks ties in the loop below.
        val allowed = listOf('.', ',', '\u00A0', '\u202F', '\u2009', ' ', '\'', '\u2019')
        // Finds the allowed character that occurs most often in number, not counting the decimal
        // separator. For "1 234 567,89" with ',' as decimal, the dot and the comma count 0 and the
        // space counts 2, so the space becomes the grouping candidate.
        var bestSep: Char? = null
        var bestCount = 0
        // Each candidate is counted over the whole number string, one pass per candidate.
        for (sep in allowed) {
            var count = 0
            for (k in 0 until normalized.length) {
                val c = normalized[k]
                // Skipping the decimal character keeps it from competing for the grouping role. In
                // "1,234.56" only the comma is counted.
                if (c == sep && (decimalSep == null || c != decimalSep)) {
                    count++
                }
            }
            // Strict > keeps the earlier character on a tie. With digits 0, "1.234,567" counts one
            // dot and one comma, so the dot is chosen because it comes first in allowed.
            if (count > bestCount) {
                bestCount = count
                // Only a count above zero replaces null, so bestSep stays null when no allowed
                // character other than the decimal one appears.
                bestSep = sep
            }
        }
        // A counted character is always taken first. The branches after it only run when bestSep
        // is null.
        val groupingCandidate: Char? = if (bestSep != null) {
            bestSep
        } else if (decimalSep == '.') {
            if (normalized.contains(',')) ',' else null
        } else if (decimalSep == ',' && normalized.contains('.')) {
            '.'
        } else {
            null
        }
        // When no decimal separator was found, '.' is assumed, or ',' when '.' is the grouping
        // candidate.
        val decimalCandidate = decimalSep ?: if (groupingCandidate == '.') ',' else '.'
        // Without a grouping candidate, the grouping symbol is the opposite of the decimal one:
        // ',' when the decimal is '.', and '.' otherwise. The two never end up equal.
        var groupingSep = '.'
        // Example: "1,234" with digits 2. No decimal is found, because three digits follow the
        // comma. The comma becomes the grouping candidate, decimalCandidate becomes '.', and price
        // 1234 comes out as "1,234.00".
        if (groupingCandidate != null) {
            groupingSep = groupingCandidate
        } else if (decimalCandidate == '.') {
            groupingSep = ','
        }
        // Starts from the default locale's symbols and overrides only the two separators, so the
        // minus sign, the zero digit and the other symbols still follow the device locale.
        val symbols = DecimalFormatSymbols().apply {
            // These two settings are what DecimalFormat prints, whatever separators the locale
            // itself would use.
            decimalSeparator = decimalCandidate
            groupingSeparator = groupingSep
        }
        // Uses the default locale's pattern, so the output group size follows the device rather
        // than raw. An input grouped in pairs is rebuilt in the pattern's group size.
        val format = DecimalFormat()
        // Applying the symbols after construction replaces the locale's symbols but keeps the
        // pattern.
        format.decimalFormatSymbols = symbols
        // Grouping is forced on even for patterns that would not group.
        format.isGroupingUsed = true
        // digits is at least 0 here because of the clamp above. Equal minimum and maximum print
        // exactly digits places: 12.5 gives "12.50" with digits 2 and "13" with digits 0.
        format.maximumFractionDigits = digits
        format.minimumFractionDigits = digits
        // Rounding happens here with HALF_UP, before DecimalFormat sees the value. Because the
        // scale already equals the fraction limit, the format's own half-even default has nothing
        // left to round: 2.345 at two places gives 2.35 rather than 2.34.
        val out = format.format(price.setScale(digits, RoundingMode.HALF_UP))
        // prefix and suffix are reattached unchanged, so any currency symbol, spacing or words
        // around the digits in raw survive. A negative price puts the locale's minus sign right
        // after the prefix, as in "US$-5.00".
        return prefix + out + suffix
    }

    fun listFemaleMuscleImages(context: Context): ArrayList<String> {
        // Asset paths are relative to the assets root, with no leading slash.
        val assets = context.assets
        val folder = "femalemuscle"
        val result = ArrayList<String>()
        try {
            // A null listing is treated like an empty folder, and an empty folder gives an empty
            // result.
            val files = assets.list(folder) ?: emptyArray()
            val webpFiles = ArrayList<String>()
            // The extension test is case-sensitive, so a file ending in ".WEBP" is left out.
            for (f in files) if (f.endsWith(".webp")) webpFiles.add(
                f
            )
            for (f in webpFiles) result.add("file:///android_asset/$folder/$f")
            return result
        } catch (e: IOException) {
            e.printStackTrace()
            return ArrayList()
        }
    }

    /**
     * Follows the same steps as listFemaleMuscleImages for the malemuscle folder. Either list can
     * be passed to findMuscleImage.
     */
    fun listMaleMuscleImages(context: Context): ArrayList<String> {
        val assets = context.assets
        // Only this folder name differs from the female listing, so URLs from the two lists never
        // coincide.
        val folder = "malemuscle"
        val result = ArrayList<String>()
        try {
            // A null listing counts as empty.
            val files = assets.list(folder) ?: emptyArray()
            val webpFiles = ArrayList<String>()
            for (f in files) if (f.endsWith(".webp")) webpFiles.add(
                f
            )
            // Builds the same URL form as the female listing, with malemuscle as the folder
            // segment.
            for (f in webpFiles) result.add("file:///android_asset/$folder/$f")
            return result
        } catch (e: IOException) {
            // On failure, findMuscleImage given this empty list returns an empty string.
            e.printStackTrace()
            return ArrayList()
        }
    }

    /**
     * Returns the asset URL of an exercise's picture, or null when no such asset can be opened.
     * The name goes through toImageSlug, so "Push Up (Wide)" looks for
     * exercise/image/ex_push_up.webp. Names that produce the same slug share one file and one
     * cache entry.
     */
    fun getExerciseImageUrl(context: Context, name: String): String? {
        // The path is relative to the assets root. The same string serves as the cache key and as
        // the tail of the returned URL.
        val fileName = "exercise/image/ex_" + toImageSlug(name) + ".webp"
        // The cache is checked first. A stored false returns null without touching the assets, so
        // only the first call per path opens a file.
        val cached = imageAvailability[fileName]
        if (cached != null) {
            // A cached true rebuilds the URL from the path, so a cache hit and a fresh check
            // return identical strings.
            return if (cached) "file:///android_asset/$fileName" else null
        }

        // The value of the try expression is the function's result: the URL on success, null in
        // the catch.
        return try {
            // Opening and closing the stream is only an existence test. use {} closes it at once,
            // and nothing is read.
            context.assets.open(fileName).use {}
            // Recorded only after open succeeded.
            imageAvailability[fileName] = true
            "file:///android_asset/$fileName"
        } catch (e: Exception) {
            imageAvailability[fileName] = false
            null
        }
    }

    /**
     * Builds an android.resource URI from a package name written into the string and a numeric
     * resource id. For example, 42 gives that package root followed by "/42".
     * buildTrainingExercises uses it for every group's icon and image.
     */
    fun getResourceUri(resId: Int): String {
        // resId is written in decimal, and nothing checks that such a resource exists.
        return "android.resource://com.valledex.gymworkout/$resId"
    }

    /**
     * Picks the muscle picture for an exercise from images, a URL list from listFemaleMuscleImages
     * or listMaleMuscleImages. The ids that AppPrefs.getLinkedIds returns for exerciseName are
     * scanned in its order, and a matching id yields a number from 1 to 8 that selects the file
     * ending _muscle_0N.webp. The result is the matching URL, otherwise the _muscle_00 one,
     * otherwise an empty string.
     */
    fun findMuscleImage(exerciseName: Int, images: ArrayList<String>): String {
        // Stays null until some linked id falls into one of the groups below.
        var code: Int? = null

        // the first linked id that maps to a muscle group decides the image
        for (s in AppPrefs.getLinkedIds(exerciseName)) {
            // Ids not listed give null, and the scan moves on to the next linked id. For the eight
            // entries of buildMainMuscles the code is the Muscle index plus one: 2131820647 at
            // index 0 gives 1, and 2131820992 at index 7 gives 8. The other two entries of
            // buildMuscles, 2131820839 and 2131821021, share codes 5 and 6.
            code = when (s) {
                2131820594, 2131820730, 2131821021, 2131821054 -> 6
                2131820595, 2131820839, 2131822014 -> 5
                2131820607, 2131820750, 2131821037, 2131821201, 2131821498 -> 7
                2131820635, 2131820716, 2131820986, 2131821716 -> 3
                2131820647, 2131821228, 2131821715, 2131821935 -> 1
                2131820760, 2131820767, 2131821457, 2131821671 -> 4
                // 2131820993 is also read by buildTrainingExercises as the name of the first group
                // at each equipment level.
                2131820992, 2131820993 -> 8
                2131821600, 2131821602, 2131822019 -> 2
                else -> null
            }
            // Stops at the first mapped id, so later linked ids never change the image, even when
            // they map elsewhere.
            if (code != null) break
        }

        // 0 means that no linked id matched or that the linked list was empty, and it selects the
        // _muscle_00 image.
        val idx = code ?: 0
        // Pads to two digits: code 6 gives "_muscle_06.webp", and 0 gives "_muscle_00.webp".
        val suffix = "_muscle_" + idx.toString().padStart(2, '0') + ".webp"
        // The first URL with that ending wins, so when several files share an ending, the list
        // order decides.
        for (url in images) {
            // Matching by suffix ignores whatever comes before _muscle_NN in the file name.
            if (url.endsWith(suffix)) return url
        }
        // Falls back to the _muscle_00 image when no file carries the chosen number. For idx 0
        // this repeats the search above and finds nothing new.
        for (url in images) {
            if (url.endsWith("_muscle_00.webp")) return url
        }
        // Reached when images is empty or has no _muscle_00 file. Callers receive an empty string,
        // not null.
        return ""
    }

    /**
     * Reads resId in the given locale without changing the app's current configuration. A copy of
     * the configuration gets the locale, and a separate configuration context resolves the string.
     * A missing resource gives an empty string; other exceptions still propagate.
     */
    fun getStringInLocale(context: Context, resId: Int, locale: Locale): String =
        try {
            // The copy constructor gives a separate Configuration, so setting the locale on it
            // leaves the context's own configuration object as it was.
            val config = Configuration(context.resources.configuration).apply { setLocale(locale) }
            // createConfigurationContext returns a new Context on each call, so every lookup
            // builds its own Resources for the requested locale.
            context.createConfigurationContext(config).resources.getString(resId)
        } catch (e: Resources.NotFoundException) {
            ""
        }

    // ---- Default sets ----

    fun buildDefaultSets() = arrayListOf<Set>(
        Set(0, 1, 8, 8, false),
        Set(1, 1, 8, 8, false),
        Set(2, 1, 8, 8, false),
        Set(3, 1, 8, 8, false)
    )

    /**
     * The same four sets as buildDefaultSets, numbered 0 to 3, differing only in the fourth
     * constructor argument: 0 instead of 8. buildTrainingExercises gives these to every
     * EquipmentEnum.NONE exercise and the default sets to BASIC and ALL ones. Each call creates
     * new Set objects, so editing one exercise's sets leaves the others unchanged.
     */
    fun buildEmptySets() = arrayListOf<Set>(
        Set(0, 1, 8, 0, false),
        Set(1, 1, 8, 0, false),
        Set(2, 1, 8, 0, false),
        Set(3, 1, 8, 0, false)
    )

    // ---- Equipment ----

    fun buildEquipment() = arrayListOf<Equipment>(
        Equipment(2131820718, 2131165777, false),
        Equipment(2131820903, 2131165768, false),
        Equipment(2131820670, 2131165765, false),
        Equipment(2131820738, 2131165766, false),
        Equipment(2131821626, 2131165781, false),
        Equipment(2131820977, 2131165769, false),
        Equipment(2131821182, 2131165773, false),
        Equipment(2131821456, 2131165778, false),
        Equipment(2131821214, 2131165776, false),
        Equipment(2131821209, 2131165775, false),
        Equipment(2131821206, 2131165774, false),
        Equipment(2131821578, 2131165780, false),
        Equipment(2131820896, 2131165767, false),
        Equipment(2131821478, 2131165779, false),
        Equipment(2131821929, 2131165783, false),
        Equipment(2131821123, 2131165772, false),
        Equipment(2131821065, 2131165771, false),
        Equipment(2131821012, 2131165770, false),
        Equipment(2131821670, 2131165782, false)
    )

    // ---- Muscles ----

    fun buildMuscles() = arrayListOf<Muscle>(
        Muscle(0, 2131820647, false),
        Muscle(1, 2131821602, false),
        Muscle(2, 2131820635, false),
        Muscle(3, 2131820760, false),
        Muscle(4, 2131820595, false),
        Muscle(5, 2131820730, false),
        Muscle(6, 2131821201, false),
        Muscle(7, 2131820992, false),
        Muscle(8, 2131820839, false),
        Muscle(9, 2131821021, false)
    )

    /**
     * The first eight entries of buildMuscles (indices 0 to 7) without the last two, returned as a
     * read-only List rather than an ArrayList, with new Muscle objects on each call. These indices
     * are not the codes findMuscleImage uses: each is one less, so 2131820647 is index 0 here but
     * code 1 there.
     */
    fun buildMainMuscles(): List<Muscle> = listOf(
        Muscle(0, 2131820647, false),
        Muscle(1, 2131821602, false),
        Muscle(2, 2131820635, false),
        Muscle(3, 2131820760, false),
        Muscle(4, 2131820595, false),
        Muscle(5, 2131820730, false),
        Muscle(6, 2131821201, false),
        Muscle(7, 2131820992, false)
    )

    // ---- Exercise details ----

    fun buildExerciseDetails() = arrayListOf<WorkoutExerciseDetail>(
        WorkoutExerciseDetail(
            id = 0,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820992),
            titleRes = 2131820727, descriptionRes = 2131820728, tipsRes = 2131820729
        ),
        WorkoutExerciseDetail(
            id = 1,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821021, 2131821037),
            titleRes = 2131821009, descriptionRes = 2131821010, tipsRes = 2131821011
        ),
        WorkoutExerciseDetail(
            id = 2,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821600, 2131821716, 2131820760),
            titleRes = 2131821463, descriptionRes = 2131821464, tipsRes = 2131821465
        ),
        WorkoutExerciseDetail(
            id = 4,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820760, 2131821600, 2131821716),
            titleRes = 2131821495, descriptionRes = 2131821496, tipsRes = 2131821497
        ),
        WorkoutExerciseDetail(
            id = 5,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821021, 2131821498, 2131821037),
            titleRes = 2131820663, descriptionRes = 2131820664, tipsRes = 2131820665
        ),
        WorkoutExerciseDetail(
            id = 7,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821021, 2131821037),
            titleRes = 2131822002, descriptionRes = 2131822003, tipsRes = 2131821020
        ),
        WorkoutExerciseDetail(
            id = 8,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821037, 2131821021, 2131821228),
            titleRes = 2131821616, descriptionRes = 2131821617, tipsRes = 2131821618
        ),
        WorkoutExerciseDetail(
            id = 9,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821021, 2131821037),
            titleRes = 2131820900, descriptionRes = 2131820901, tipsRes = 2131820902
        ),
        WorkoutExerciseDetail(
            id = 10,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821021, 2131820594),
            titleRes = 2131821002, descriptionRes = 2131822001, tipsRes = 2131821004
        ),
        WorkoutExerciseDetail(
            id = 11,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821037, 2131820750),
            titleRes = 2131821660, descriptionRes = 2131821661, tipsRes = 2131821662
        ),
        WorkoutExerciseDetail(
            id = 12,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821021, 2131820594),
            titleRes = 2131820972, descriptionRes = 2131820973, tipsRes = 2131820974
        ),
        WorkoutExerciseDetail(
            id = 13,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820760, 2131821600, 2131821716),
            titleRes = 2131820886, descriptionRes = 2131820887, tipsRes = 2131820888
        ),
        WorkoutExerciseDetail(
            id = 14,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820760, 2131821600, 2131821716),
            titleRes = 2131821495, descriptionRes = 2131821496, tipsRes = 2131821497
        ),
        WorkoutExerciseDetail(
            id = 15,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820760, 2131821600, 2131821716),
            titleRes = 2131821146, descriptionRes = 2131821147, tipsRes = 2131821148
        ),
        WorkoutExerciseDetail(
            id = 16,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821716, 2131821600),
            titleRes = 2131821718, descriptionRes = 2131821719, tipsRes = 2131821720
        ),
        WorkoutExerciseDetail(
            id = 17,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820760, 2131821716),
            titleRes = 2131821932, descriptionRes = 2131821933, tipsRes = 2131821934
        ),
        WorkoutExerciseDetail(
            id = 18,
            equipmentRes = 2131821478,
            muscleRes = arrayListOf<Int>(2131820647, 2131820716, 2131821715),
            secondaryMuscleRes = arrayListOf<Int>(2131821478),
            tertiaryMuscleRes = arrayListOf<Int>(2131821478),
            titleRes = 2131821479, descriptionRes = 2131821480, tipsRes = 2131821481
        ),
        WorkoutExerciseDetail(
            id = 19,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820716, 2131820986),
            titleRes = 2131821968, descriptionRes = 2131821969, tipsRes = 2131821970
        ),
        WorkoutExerciseDetail(
            id = 20,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821228),
            secondaryMuscleRes = arrayListOf<Int>(2131820718),
            titleRes = 2131820651, descriptionRes = 2131820652, tipsRes = 2131820653
        ),
        WorkoutExerciseDetail(
            id = 21,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131822019, 2131821600),
            titleRes = 2131820855, descriptionRes = 2131820856, tipsRes = 2131820857
        ),
        WorkoutExerciseDetail(
            id = 22,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821715, 2131821600),
            titleRes = 2131821687, descriptionRes = 2131821688, tipsRes = 2131821689
        ),
        WorkoutExerciseDetail(
            id = 23,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820595),
            secondaryMuscleRes = arrayListOf<Int>(2131820718),
            titleRes = 2131821520, descriptionRes = 2131821521, tipsRes = 2131821522
        ),
        WorkoutExerciseDetail(
            id = 24,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820595),
            secondaryMuscleRes = arrayListOf<Int>(2131820718),
            titleRes = 2131821937, descriptionRes = 2131821938, tipsRes = 2131821939
        ),
        WorkoutExerciseDetail(
            id = 25,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820595),
            titleRes = 2131821537, descriptionRes = 2131821538, tipsRes = 2131821539
        ),
        WorkoutExerciseDetail(
            id = 26,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820595),
            secondaryMuscleRes = arrayListOf<Int>(2131820718),
            titleRes = 2131821044, descriptionRes = 2131821045, tipsRes = 2131821046
        ),
        WorkoutExerciseDetail(
            id = 27,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820595),
            titleRes = 2131820848, descriptionRes = 2131820849, tipsRes = 2131820850
        ),
        WorkoutExerciseDetail(
            id = 28,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820595),
            titleRes = 2131821604, descriptionRes = 2131821609, tipsRes = 2131821610
        ),
        WorkoutExerciseDetail(
            id = 29,
            equipmentRes = 2131820670,
            muscleRes = arrayListOf<Int>(2131821498, 2131821021),
            secondaryMuscleRes = arrayListOf<Int>(2131820670),
            tertiaryMuscleRes = arrayListOf<Int>(2131820670),
            titleRes = 2131821632, descriptionRes = 2131821633, tipsRes = 2131821634
        ),
        WorkoutExerciseDetail(
            id = 30,
            equipmentRes = 2131820670,
            muscleRes = arrayListOf<Int>(2131820760, 2131821600, 2131821716),
            secondaryMuscleRes = arrayListOf<Int>(2131820670, 2131820977),
            tertiaryMuscleRes = arrayListOf<Int>(2131820670, 2131820977),
            titleRes = 2131820680, descriptionRes = 2131820681, tipsRes = 2131820682
        ),
        WorkoutExerciseDetail(
            id = 31,
            equipmentRes = 2131820670,
            muscleRes = arrayListOf<Int>(2131820647, 2131821715, 2131820716),
            secondaryMuscleRes = arrayListOf<Int>(2131820670),
            tertiaryMuscleRes = arrayListOf<Int>(2131820670),
            titleRes = 2131820700, descriptionRes = 2131820701, tipsRes = 2131820702
        ),
        WorkoutExerciseDetail(
            id = 32,
            equipmentRes = 2131820670,
            muscleRes = arrayListOf<Int>(2131821600),
            secondaryMuscleRes = arrayListOf<Int>(2131820670),
            tertiaryMuscleRes = arrayListOf<Int>(2131820670),
            titleRes = 2131821436, descriptionRes = 2131821437, tipsRes = 2131821438
        ),
        WorkoutExerciseDetail(
            id = 33,
            equipmentRes = 2131820670,
            muscleRes = arrayListOf<Int>(2131821021, 2131821228, 2131821498, 2131821037),
            secondaryMuscleRes = arrayListOf<Int>(2131820670),
            tertiaryMuscleRes = arrayListOf<Int>(2131820670),
            titleRes = 2131820872, descriptionRes = 2131820873, tipsRes = 2131820874
        ),
        WorkoutExerciseDetail(
            id = 34,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820760, 2131821600, 2131821716),
            tertiaryMuscleRes = arrayListOf<Int>(2131820718),
            titleRes = 2131821495, descriptionRes = 2131821496, tipsRes = 2131821497
        ),
        WorkoutExerciseDetail(
            id = 35,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820647, 2131821715, 2131820716),
            titleRes = 2131821533, descriptionRes = 2131821534, tipsRes = 2131821535
        ),
        WorkoutExerciseDetail(
            id = 36,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821021, 2131821498),
            titleRes = 2131821683, descriptionRes = 2131821684, tipsRes = 2131821685
        ),
        WorkoutExerciseDetail(
            id = 37,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821021, 2131821498, 2131821037),
            titleRes = 2131820862, descriptionRes = 2131820863, tipsRes = 2131820864
        ),
        WorkoutExerciseDetail(
            id = 38,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821716),
            titleRes = 2131821166, descriptionRes = 2131821167, tipsRes = 2131821168
        ),
        WorkoutExerciseDetail(
            id = 39,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820716, 2131820986),
            titleRes = 2131821203, descriptionRes = 2131821204, tipsRes = 2131821205
        ),
        WorkoutExerciseDetail(
            id = 41,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820647, 2131820716, 2131821715),
            titleRes = 2131822021, descriptionRes = 2131822022, tipsRes = 2131822023
        ),
        WorkoutExerciseDetail(
            id = 42,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821716, 2131820760),
            titleRes = 2131820774, descriptionRes = 2131820775, tipsRes = 2131820776
        ),
        WorkoutExerciseDetail(
            id = 43,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821600),
            titleRes = 2131821443, descriptionRes = 2131821444, tipsRes = 2131821445
        ),
        WorkoutExerciseDetail(
            id = 44,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821600),
            titleRes = 2131821195, descriptionRes = 2131821196, tipsRes = 2131821197
        ),
        WorkoutExerciseDetail(
            id = 45,
            muscleRes = arrayListOf<Int>(2131820992),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131820905, descriptionRes = 2131820906, tipsRes = 2131820907
        ),
        WorkoutExerciseDetail(
            id = 46,
            muscleRes = arrayListOf<Int>(2131821021, 2131821228, 2131821498, 2131821037),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131820876, descriptionRes = 2131820877, tipsRes = 2131820878
        ),
        WorkoutExerciseDetail(
            id = 47,
            muscleRes = arrayListOf<Int>(2131820760, 2131821716, 2131821600),
            secondaryMuscleRes = arrayListOf<Int>(2131820903, 2131820977),
            titleRes = 2131820684, descriptionRes = 2131820685, tipsRes = 2131820686
        ),
        WorkoutExerciseDetail(
            id = 48,
            muscleRes = arrayListOf<Int>(2131821498, 2131821021),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131821636, descriptionRes = 2131821637, tipsRes = 2131821638
        ),
        WorkoutExerciseDetail(
            id = 49,
            muscleRes = arrayListOf<Int>(2131820647, 2131821715, 2131821600),
            secondaryMuscleRes = arrayListOf<Int>(2131821038),
            titleRes = 2131821159, descriptionRes = 2131821160, tipsRes = 2131821161
        ),
        WorkoutExerciseDetail(
            id = 50,
            muscleRes = arrayListOf<Int>(2131821600),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131822015, descriptionRes = 2131821441, tipsRes = 2131821442
        ),
        WorkoutExerciseDetail(
            id = 51,
            muscleRes = arrayListOf<Int>(2131820595),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131821581, descriptionRes = 2131821582, tipsRes = 2131821583
        ),
        WorkoutExerciseDetail(
            id = 52,
            muscleRes = arrayListOf<Int>(2131821021, 2131821037),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131821006, descriptionRes = 2131821007, tipsRes = 2131821008
        ),
        WorkoutExerciseDetail(
            id = 53,
            muscleRes = arrayListOf<Int>(2131821021, 2131821037, 2131821228, 2131821498),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131821613, descriptionRes = 2131821614, tipsRes = 2131821615
        ),
        WorkoutExerciseDetail(
            id = 54,
            muscleRes = arrayListOf<Int>(2131821021, 2131821037),
            secondaryMuscleRes = arrayListOf<Int>(2131821038),
            titleRes = 2131821015, descriptionRes = 2131821016, tipsRes = 2131821017
        ),
        WorkoutExerciseDetail(
            id = 55,
            muscleRes = arrayListOf<Int>(2131821021, 2131821037, 2131821228),
            secondaryMuscleRes = arrayListOf<Int>(2131821038),
            titleRes = 2131820667, descriptionRes = 2131820668, tipsRes = 2131820669
        ),
        WorkoutExerciseDetail(
            id = 56,
            muscleRes = arrayListOf<Int>(2131821037, 2131820750),
            secondaryMuscleRes = arrayListOf<Int>(2131820903, 2131820977),
            titleRes = 2131821237, descriptionRes = 2131821238, tipsRes = 2131821239
        ),
        WorkoutExerciseDetail(
            id = 57,
            muscleRes = arrayListOf<Int>(2131821021, 2131820594),
            secondaryMuscleRes = arrayListOf<Int>(2131821038),
            titleRes = 2131821056, descriptionRes = 2131821057, tipsRes = 2131821058
        ),
        WorkoutExerciseDetail(
            id = 58,
            muscleRes = arrayListOf<Int>(2131820760, 2131821602, 2131821716),
            secondaryMuscleRes = arrayListOf<Int>(2131820903, 2131821123),
            tertiaryMuscleRes = arrayListOf<Int>(2131820903, 2131821123),
            titleRes = 2131821125, descriptionRes = 2131821126, tipsRes = 2131821127
        ),
        WorkoutExerciseDetail(
            id = 59,
            muscleRes = arrayListOf<Int>(2131820760, 2131821600),
            secondaryMuscleRes = arrayListOf<Int>(2131820903, 2131820977),
            titleRes = 2131821965, descriptionRes = 2131821966, tipsRes = 2131821967
        ),
        WorkoutExerciseDetail(
            id = 60,
            muscleRes = arrayListOf<Int>(2131820647, 2131820760, 2131821716),
            secondaryMuscleRes = arrayListOf<Int>(2131820903, 2131820977),
            titleRes = 2131821483, descriptionRes = 2131821484, tipsRes = 2131821485
        ),
        WorkoutExerciseDetail(
            id = 61,
            muscleRes = arrayListOf<Int>(2131820760, 2131821600, 2131821716),
            secondaryMuscleRes = arrayListOf<Int>(2131820903, 2131820880),
            titleRes = 2131820882, descriptionRes = 2131820883, tipsRes = 2131820884
        ),
        WorkoutExerciseDetail(
            id = 62,
            muscleRes = arrayListOf<Int>(2131820760, 2131821716, 2131821600),
            secondaryMuscleRes = arrayListOf<Int>(2131821038),
            titleRes = 2131821488, descriptionRes = 2131821489, tipsRes = 2131821490
        ),
        WorkoutExerciseDetail(
            id = 63,
            muscleRes = arrayListOf<Int>(2131820647, 2131821715, 2131820716),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131820696, descriptionRes = 2131820697, tipsRes = 2131820698
        ),
        WorkoutExerciseDetail(
            id = 64,
            muscleRes = arrayListOf<Int>(2131820647, 2131821715, 2131821600),
            secondaryMuscleRes = arrayListOf<Int>(2131821038),
            titleRes = 2131821162, descriptionRes = 2131821163, tipsRes = 2131821164
        ),
        WorkoutExerciseDetail(
            id = 65,
            muscleRes = arrayListOf<Int>(2131822019, 2131821600),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            tertiaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131820852, descriptionRes = 2131820853, tipsRes = 2131820854
        ),
        WorkoutExerciseDetail(
            id = 66,
            muscleRes = arrayListOf<Int>(2131820595),
            secondaryMuscleRes = arrayListOf<Int>(2131821038),
            titleRes = 2131821664, descriptionRes = 2131821665, tipsRes = 2131821666
        ),
        WorkoutExerciseDetail(
            id = 67,
            muscleRes = arrayListOf<Int>(2131820595),
            secondaryMuscleRes = arrayListOf<Int>(2131820718),
            titleRes = 2131821584, descriptionRes = 2131821585, tipsRes = 2131821586
        ),
        WorkoutExerciseDetail(
            id = 68,
            muscleRes = arrayListOf<Int>(2131820595),
            secondaryMuscleRes = arrayListOf<Int>(2131821038),
            titleRes = 2131821150, descriptionRes = 2131821151, tipsRes = 2131821152
        ),
        WorkoutExerciseDetail(
            id = 69,
            muscleRes = arrayListOf<Int>(2131820716, 2131820986),
            secondaryMuscleRes = arrayListOf<Int>(2131820903, 2131820977),
            titleRes = 2131820831, descriptionRes = 2131820832, tipsRes = 2131820833
        ),
        WorkoutExerciseDetail(
            id = 70,
            muscleRes = arrayListOf<Int>(2131821716),
            secondaryMuscleRes = arrayListOf<Int>(2131820903, 2131820977),
            tertiaryMuscleRes = arrayListOf<Int>(2131820903, 2131820977),
            titleRes = 2131821722, descriptionRes = 2131821723, tipsRes = 2131821724
        ),
        WorkoutExerciseDetail(
            id = 71,
            muscleRes = arrayListOf<Int>(2131821021, 2131821498, 2131821037),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131820660, descriptionRes = 2131820661, tipsRes = 2131820662
        ),
        WorkoutExerciseDetail(
            id = 72,
            muscleRes = arrayListOf<Int>(2131821498, 2131821021),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131821680, descriptionRes = 2131821681, tipsRes = 2131821682
        ),
        WorkoutExerciseDetail(
            id = 73,
            muscleRes = arrayListOf<Int>(2131821021),
            secondaryMuscleRes = arrayListOf<Int>(2131821038, 2131820977),
            titleRes = 2131821571, descriptionRes = 2131821572, tipsRes = 2131821573
        ),
        WorkoutExerciseDetail(
            id = 74,
            muscleRes = arrayListOf<Int>(2131820594, 2131821021),
            secondaryMuscleRes = arrayListOf<Int>(2131821038, 2131820977),
            titleRes = 2131821575, descriptionRes = 2131821576, tipsRes = 2131821577
        ),
        WorkoutExerciseDetail(
            id = 75,
            muscleRes = arrayListOf<Int>(2131820716, 2131820986),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131820710, descriptionRes = 2131820711, tipsRes = 2131820712
        ),
        WorkoutExerciseDetail(
            id = 76,
            muscleRes = arrayListOf<Int>(2131821716),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            tertiaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131821447, descriptionRes = 2131821448, tipsRes = 2131821449
        ),
        WorkoutExerciseDetail(
            id = 77,
            muscleRes = arrayListOf<Int>(2131820716, 2131820986),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            tertiaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131820844, descriptionRes = 2131820845, tipsRes = 2131820846
        ),
        WorkoutExerciseDetail(
            id = 78,
            muscleRes = arrayListOf<Int>(2131821716),
            secondaryMuscleRes = arrayListOf<Int>(2131821038),
            titleRes = 2131821726, descriptionRes = 2131821727, tipsRes = 2131821728
        ),
        WorkoutExerciseDetail(
            id = 79,
            muscleRes = arrayListOf<Int>(2131821602),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131820988, descriptionRes = 2131820989, tipsRes = 2131820990
        ),
        WorkoutExerciseDetail(
            id = 80,
            muscleRes = arrayListOf<Int>(2131821602, 2131821715),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            tertiaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131820688, descriptionRes = 2131820689, tipsRes = 2131820690
        ),
        WorkoutExerciseDetail(
            id = 81,
            muscleRes = arrayListOf<Int>(2131821602, 2131821715),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131821908, descriptionRes = 2131821909, tipsRes = 2131821910
        ),
        WorkoutExerciseDetail(
            id = 82,
            muscleRes = arrayListOf<Int>(2131821602, 2131821715, 2131822019),
            secondaryMuscleRes = arrayListOf<Int>(2131821038),
            tertiaryMuscleRes = arrayListOf<Int>(2131821038),
            titleRes = 2131820952, descriptionRes = 2131820953, tipsRes = 2131820954
        ),
        WorkoutExerciseDetail(
            id = 83,
            muscleRes = arrayListOf<Int>(2131821602),
            secondaryMuscleRes = arrayListOf<Int>(2131821038),
            titleRes = 2131821188, descriptionRes = 2131821189, tipsRes = 2131821190
        ),
        WorkoutExerciseDetail(
            id = 84,
            muscleRes = arrayListOf<Int>(2131820992),
            tertiaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131820959, descriptionRes = 2131820960, tipsRes = 2131820961
        ),
        WorkoutExerciseDetail(
            id = 85,
            muscleRes = arrayListOf<Int>(2131820647, 2131821715, 2131820716),
            tertiaryMuscleRes = arrayListOf<Int>(2131820670),
            titleRes = 2131820692, descriptionRes = 2131820693, tipsRes = 2131820694
        ),
        WorkoutExerciseDetail(
            id = 86,
            muscleRes = arrayListOf<Int>(2131820595, 2131821600, 2131820647),
            tertiaryMuscleRes = arrayListOf<Int>(2131821929),
            titleRes = 2131820564, descriptionRes = 2131820565, tipsRes = 2131820566
        ),
        WorkoutExerciseDetail(
            id = 87,
            muscleRes = arrayListOf<Int>(2131821021, 2131821037),
            tertiaryMuscleRes = arrayListOf<Int>(2131820670, 2131820977),
            titleRes = 2131821060, descriptionRes = 2131821061, tipsRes = 2131821062
        ),
        WorkoutExerciseDetail(
            id = 88,
            muscleRes = arrayListOf<Int>(2131821021, 2131821498, 2131821037, 2131820607, 2131821228),
            tertiaryMuscleRes = arrayListOf<Int>(2131820670),
            titleRes = 2131821675, descriptionRes = 2131821676, tipsRes = 2131821677
        ),
        WorkoutExerciseDetail(
            id = 89,
            muscleRes = arrayListOf<Int>(2131821021, 2131821037),
            tertiaryMuscleRes = arrayListOf<Int>(2131820738),
            titleRes = 2131821644, descriptionRes = 2131821645, tipsRes = 2131821646
        ),
        WorkoutExerciseDetail(
            id = 90,
            muscleRes = arrayListOf<Int>(2131821021, 2131821037, 2131821228),
            tertiaryMuscleRes = arrayListOf<Int>(2131820738),
            titleRes = 2131820740, descriptionRes = 2131820741, tipsRes = 2131820742
        ),
        WorkoutExerciseDetail(
            id = 91,
            muscleRes = arrayListOf<Int>(2131821037, 2131820750),
            tertiaryMuscleRes = arrayListOf<Int>(2131821206),
            titleRes = 2131821241, descriptionRes = 2131821242, tipsRes = 2131821243
        ),
        WorkoutExerciseDetail(
            id = 92,
            muscleRes = arrayListOf<Int>(2131821021, 2131820594),
            tertiaryMuscleRes = arrayListOf<Int>(2131821578),
            titleRes = 2131821563, descriptionRes = 2131821564, tipsRes = 2131821565
        ),
        WorkoutExerciseDetail(
            id = 93,
            muscleRes = arrayListOf<Int>(2131820760, 2131821600),
            tertiaryMuscleRes = arrayListOf<Int>(2131820738),
            titleRes = 2131821640, descriptionRes = 2131821641, tipsRes = 2131821642
        ),
        WorkoutExerciseDetail(
            id = 94,
            muscleRes = arrayListOf<Int>(2131820760, 2131821716, 2131821600),
            tertiaryMuscleRes = arrayListOf<Int>(2131820896),
            titleRes = 2131820762, descriptionRes = 2131820763, tipsRes = 2131820764
        ),
        WorkoutExerciseDetail(
            id = 95,
            muscleRes = arrayListOf<Int>(2131820647, 2131821715, 2131821600),
            tertiaryMuscleRes = arrayListOf<Int>(2131820738),
            titleRes = 2131821184, descriptionRes = 2131821185, tipsRes = 2131821186
        ),
        WorkoutExerciseDetail(
            id = 96,
            muscleRes = arrayListOf<Int>(2131821228, 2131821021, 2131821037),
            tertiaryMuscleRes = arrayListOf<Int>(2131821065),
            titleRes = 2131820649, descriptionRes = 2131820654, tipsRes = 2131820655
        ),
        WorkoutExerciseDetail(
            id = 97,
            muscleRes = arrayListOf<Int>(2131820595),
            tertiaryMuscleRes = arrayListOf<Int>(2131820738),
            titleRes = 2131821517, descriptionRes = 2131821518, tipsRes = 2131821519
        ),
        WorkoutExerciseDetail(
            id = 98,
            muscleRes = arrayListOf<Int>(2131820595, 2131822014),
            tertiaryMuscleRes = arrayListOf<Int>(2131821478),
            titleRes = 2131822004, descriptionRes = 2131822005, tipsRes = 2131822006
        ),
        WorkoutExerciseDetail(
            id = 99,
            muscleRes = arrayListOf<Int>(2131822014, 2131820595),
            tertiaryMuscleRes = arrayListOf<Int>(2131820738),
            titleRes = 2131821652, descriptionRes = 2131821653, tipsRes = 2131821654
        ),
        WorkoutExerciseDetail(
            id = 100,
            muscleRes = arrayListOf<Int>(2131820595, 2131822014),
            tertiaryMuscleRes = arrayListOf<Int>(2131820718),
            titleRes = 2131822020, descriptionRes = 2131821622, tipsRes = 2131821623
        ),
        WorkoutExerciseDetail(
            id = 101,
            muscleRes = arrayListOf<Int>(2131820595),
            tertiaryMuscleRes = arrayListOf<Int>(2131820738),
            titleRes = 2131821154, descriptionRes = 2131821155, tipsRes = 2131821156
        ),
        WorkoutExerciseDetail(
            id = 102,
            muscleRes = arrayListOf<Int>(2131820716, 2131820986),
            tertiaryMuscleRes = arrayListOf<Int>(2131820670),
            titleRes = 2131820706, descriptionRes = 2131820707, tipsRes = 2131820708
        ),
        WorkoutExerciseDetail(
            id = 103,
            muscleRes = arrayListOf<Int>(2131821021, 2131821498, 2131821037),
            tertiaryMuscleRes = arrayListOf<Int>(2131820903, 2131820977),
            titleRes = 2131820723, descriptionRes = 2131820724, tipsRes = 2131820725
        ),
        WorkoutExerciseDetail(
            id = 104,
            muscleRes = arrayListOf<Int>(2131820607),
            tertiaryMuscleRes = arrayListOf<Int>(2131821578),
            titleRes = 2131821567, descriptionRes = 2131821568, tipsRes = 2131821569
        ),
        WorkoutExerciseDetail(
            id = 105,
            muscleRes = arrayListOf<Int>(2131821716),
            tertiaryMuscleRes = arrayListOf<Int>(2131820738),
            titleRes = 2131821730, descriptionRes = 2131821731, tipsRes = 2131821732
        ),
        WorkoutExerciseDetail(
            id = 106,
            muscleRes = arrayListOf<Int>(2131820716, 2131820986),
            tertiaryMuscleRes = arrayListOf<Int>(2131820670),
            titleRes = 2131821524, descriptionRes = 2131822018, tipsRes = 2131821526
        ),
        WorkoutExerciseDetail(
            id = 107,
            muscleRes = arrayListOf<Int>(2131821600),
            tertiaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131821192, descriptionRes = 2131822008, tipsRes = 2131821194
        ),
        WorkoutExerciseDetail(
            id = 108,
            muscleRes = arrayListOf<Int>(2131821600, 2131821715),
            tertiaryMuscleRes = arrayListOf<Int>(2131820670),
            titleRes = 2131821904, descriptionRes = 2131821905, tipsRes = 2131821906
        ),
        WorkoutExerciseDetail(
            id = 109,
            muscleRes = arrayListOf<Int>(2131820760, 2131821600, 2131821716),
            tertiaryMuscleRes = arrayListOf<Int>(2131820718),
            titleRes = 2131821491, descriptionRes = 2131821492, tipsRes = 2131821493
        ),
        WorkoutExerciseDetail(
            id = 110,
            muscleRes = arrayListOf<Int>(2131822014, 2131821228),
            tertiaryMuscleRes = arrayListOf<Int>(2131820718),
            titleRes = 2131821656, descriptionRes = 2131821657, tipsRes = 2131821658
        ),
        WorkoutExerciseDetail(
            id = 111,
            muscleRes = arrayListOf<Int>(2131821021, 2131821037, 2131821228, 2131821600),
            tertiaryMuscleRes = arrayListOf<Int>(2131820718),
            titleRes = 2131821528, descriptionRes = 2131821529, tipsRes = 2131821530
        ),
        WorkoutExerciseDetail(
            id = 112,
            muscleRes = arrayListOf<Int>(2131820595),
            tertiaryMuscleRes = arrayListOf<Int>(2131820718),
            titleRes = 2131821606, descriptionRes = 2131821607, tipsRes = 2131821608
        ),
        WorkoutExerciseDetail(
            id = 113,
            muscleRes = arrayListOf<Int>(2131821600),
            tertiaryMuscleRes = arrayListOf<Int>(2131820718),
            titleRes = 2131820637, descriptionRes = 2131820638, tipsRes = 2131820639
        ),
        WorkoutExerciseDetail(
            id = 114,
            muscleRes = arrayListOf<Int>(
                2131820760, 2131821457, 2131821671, 2131820767
            ),
            tertiaryMuscleRes = arrayListOf<Int>(2131821455),
            titleRes = 2131820733, descriptionRes = 2131820734, tipsRes = 2131820735
        ),
        WorkoutExerciseDetail(
            id = 115,
            muscleRes = arrayListOf<Int>(2131821716),
            tertiaryMuscleRes = arrayListOf<Int>(2131820738),
            titleRes = 2131821734, descriptionRes = 2131821735, tipsRes = 2131821736
        ),
        WorkoutExerciseDetail(
            id = 116,
            muscleRes = arrayListOf<Int>(2131820647, 2131821935),
            tertiaryMuscleRes = arrayListOf<Int>(2131821559),
            titleRes = 2131821558, descriptionRes = 2131821560, tipsRes = 2131821561
        ),
        WorkoutExerciseDetail(
            id = 117,
            muscleRes = arrayListOf<Int>(2131820716),
            secondaryMuscleRes = arrayListOf<Int>(2131820903),
            titleRes = 2131821034, descriptionRes = 2131821035, tipsRes = 2131821036
        ),
        WorkoutExerciseDetail(
            id = 118,
            muscleRes = arrayListOf<Int>(2131821498, 2131821021),
            tertiaryMuscleRes = arrayListOf<Int>(2131821626),
            titleRes = 2131822012, descriptionRes = 2131821215, tipsRes = 2131822013
        ),
        WorkoutExerciseDetail(
            id = 119,
            muscleRes = arrayListOf<Int>(2131821498),
            tertiaryMuscleRes = arrayListOf<Int>(2131821209),
            titleRes = 2131821208, descriptionRes = 2131821210, tipsRes = 2131821211
        ),
        WorkoutExerciseDetail(
            id = 120,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820595, 2131820839),
            titleRes = 2131821468, descriptionRes = 2131821469, tipsRes = 2131821470
        ),
        WorkoutExerciseDetail(
            id = 121,
            muscleRes = arrayListOf<Int>(2131820647, 2131820716, 2131821715),
            tertiaryMuscleRes = arrayListOf<Int>(2131821626),
            titleRes = 2131821133, descriptionRes = 2131821134, tipsRes = 2131821135
        ),
        WorkoutExerciseDetail(
            id = 122,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131820595, 2131820755),
            titleRes = 2131821363, descriptionRes = 2131821364, tipsRes = 2131821365
        ),
        WorkoutExerciseDetail(
            id = 123,
            equipmentRes = 2131820718,
            muscleRes = arrayListOf<Int>(2131821498, 2131821021, 2131821037),
            titleRes = 2131821233, descriptionRes = 2131821234, tipsRes = 2131821235
        )
    )

    // ---- Training exercises lists ----

    fun buildTrainingExercises(context: Context) = arrayListOf<TrainingExercise>(
        TrainingExercise(
            name = context.getString(2131820993),
            equipment = EquipmentEnum.NONE,
            iconUri = getResourceUri(2131165948),
            imageUri = getResourceUri(2131165956),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820726, sets = buildEmptySets(), order = 0),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821000, sets = buildEmptySets(), order = 1),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821494, sets = buildEmptySets(), order = 34),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820658, sets = buildEmptySets(), order = 5),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820650, sets = buildEmptySets(), order = 20),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821462, sets = buildEmptySets(), order = 2),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821515, sets = buildEmptySets(), order = 23),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821467, sets = buildEmptySets(), order = 120)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820731),
            equipment = EquipmentEnum.NONE,
            iconUri = getResourceUri(2131165940),
            imageUri = getResourceUri(2131165954),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821013, sets = buildEmptySets(), order = 7),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821611, sets = buildEmptySets(), order = 8),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820899, sets = buildEmptySets(), order = 9),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821001, sets = buildEmptySets(), order = 10),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821659, sets = buildEmptySets(), order = 11),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820971, sets = buildEmptySets(), order = 12)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820765),
            equipment = EquipmentEnum.NONE,
            iconUri = getResourceUri(2131165941),
            imageUri = getResourceUri(2131165955),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820885, sets = buildEmptySets(), order = 13),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821494, sets = buildEmptySets(), order = 34),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821145, sets = buildEmptySets(), order = 15),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821717, sets = buildEmptySets(), order = 16),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821931, sets = buildEmptySets(), order = 17)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820656),
            equipment = EquipmentEnum.NONE,
            iconUri = getResourceUri(2131165936),
            imageUri = getResourceUri(2131165953),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821477, sets = buildEmptySets(), order = 18),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820650, sets = buildEmptySets(), order = 20),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821655, sets = buildEmptySets(), order = 110),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821527, sets = buildEmptySets(), order = 111)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820596),
            equipment = EquipmentEnum.NONE,
            iconUri = getResourceUri(2131165931),
            imageUri = getResourceUri(2131165951),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821515, sets = buildEmptySets(), order = 23),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821936, sets = buildEmptySets(), order = 24),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821536, sets = buildEmptySets(), order = 25),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821043, sets = buildEmptySets(), order = 26),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820847, sets = buildEmptySets(), order = 27),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821605, sets = buildEmptySets(), order = 112),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821467, sets = buildEmptySets(), order = 120),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821362, sets = buildEmptySets(), order = 122)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821672),
            equipment = EquipmentEnum.NONE,
            iconUri = getResourceUri(2131165985),
            imageUri = getResourceUri(2131165959),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821631, sets = buildEmptySets(), order = 29),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820679, sets = buildEmptySets(), order = 30),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820699, sets = buildEmptySets(), order = 31)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821673),
            equipment = EquipmentEnum.NONE,
            iconUri = getResourceUri(2131165986),
            imageUri = getResourceUri(2131165959),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821631, sets = buildEmptySets(), order = 29),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821435, sets = buildEmptySets(), order = 32),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820871, sets = buildEmptySets(), order = 33)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821902),
            equipment = EquipmentEnum.NONE,
            iconUri = getResourceUri(2131165987),
            imageUri = getResourceUri(2131165960),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821494, sets = buildEmptySets(), order = 34),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821532, sets = buildEmptySets(), order = 35),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821462, sets = buildEmptySets(), order = 2),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821477, sets = buildEmptySets(), order = 18),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820704, sets = buildEmptySets(), order = 19),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821717, sets = buildEmptySets(), order = 16)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821230),
            equipment = EquipmentEnum.NONE,
            iconUri = getResourceUri(2131165965),
            imageUri = getResourceUri(2131165957),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820658, sets = buildEmptySets(), order = 5),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820899, sets = buildEmptySets(), order = 9),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821611, sets = buildEmptySets(), order = 8),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821678, sets = buildEmptySets(), order = 36),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821000, sets = buildEmptySets(), order = 1),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820861, sets = buildEmptySets(), order = 37),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820971, sets = buildEmptySets(), order = 12),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821232, sets = buildEmptySets(), order = 123)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820640),
            equipment = EquipmentEnum.NONE,
            iconUri = getResourceUri(2131165932),
            imageUri = getResourceUri(2131165952),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820704, sets = buildEmptySets(), order = 19),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821165, sets = buildEmptySets(), order = 38),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821202, sets = buildEmptySets(), order = 39),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821717, sets = buildEmptySets(), order = 16),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821647, sets = buildEmptySets(), order = 41),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820773, sets = buildEmptySets(), order = 42)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821603),
            equipment = EquipmentEnum.NONE,
            iconUri = getResourceUri(2131165983),
            imageUri = getResourceUri(2131165958),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821462, sets = buildEmptySets(), order = 2),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821434, sets = buildEmptySets(), order = 43),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821527, sets = buildEmptySets(), order = 111),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820636, sets = buildEmptySets(), order = 113),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821655, sets = buildEmptySets(), order = 110)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821912),
            equipment = EquipmentEnum.NONE,
            iconUri = getResourceUri(2131165988),
            imageUri = getResourceUri(2131165961),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821477, sets = buildEmptySets(), order = 18),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821434, sets = buildEmptySets(), order = 43),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821527, sets = buildEmptySets(), order = 111),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821462, sets = buildEmptySets(), order = 2),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131820636, sets = buildEmptySets(), order = 113),
                WorkoutExercise(equipment = EquipmentEnum.NONE, exerciseName = 2131821532, sets = buildEmptySets(), order = 35)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820993),
            equipment = EquipmentEnum.BASIC,
            iconUri = getResourceUri(2131165948),
            imageUri = getResourceUri(2131165956),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820904, sets = buildDefaultSets(), order = 45),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820875, sets = buildDefaultSets(), order = 46),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820683, sets = buildDefaultSets(), order = 47),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821635, sets = buildDefaultSets(), order = 48),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821158, sets = buildDefaultSets(), order = 49),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821439, sets = buildDefaultSets(), order = 50),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821580, sets = buildDefaultSets(), order = 51)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820731),
            equipment = EquipmentEnum.BASIC,
            iconUri = getResourceUri(2131165940),
            imageUri = getResourceUri(2131165954),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821005, sets = buildDefaultSets(), order = 52),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821612, sets = buildDefaultSets(), order = 53),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821014, sets = buildDefaultSets(), order = 54),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820666, sets = buildDefaultSets(), order = 55),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821236, sets = buildDefaultSets(), order = 56),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821055, sets = buildDefaultSets(), order = 57)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820765),
            equipment = EquipmentEnum.BASIC,
            iconUri = getResourceUri(2131165941),
            imageUri = getResourceUri(2131165955),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821124, sets = buildDefaultSets(), order = 58),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820675, sets = buildDefaultSets(), order = 59),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821482, sets = buildDefaultSets(), order = 60),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820881, sets = buildDefaultSets(), order = 61),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821487, sets = buildDefaultSets(), order = 62)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820656),
            equipment = EquipmentEnum.BASIC,
            iconUri = getResourceUri(2131165936),
            imageUri = getResourceUri(2131165953),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820695, sets = buildDefaultSets(), order = 63),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821157, sets = buildDefaultSets(), order = 64),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820875, sets = buildDefaultSets(), order = 46),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820650, sets = buildDefaultSets(), order = 20),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820851, sets = buildDefaultSets(), order = 65)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820596),
            equipment = EquipmentEnum.BASIC,
            iconUri = getResourceUri(2131165931),
            imageUri = getResourceUri(2131165951),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821515, sets = buildDefaultSets(), order = 23),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821936, sets = buildDefaultSets(), order = 24),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821663, sets = buildDefaultSets(), order = 66),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821579, sets = buildDefaultSets(), order = 67),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821043, sets = buildDefaultSets(), order = 26),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821149, sets = buildDefaultSets(), order = 68)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821672),
            equipment = EquipmentEnum.BASIC,
            iconUri = getResourceUri(2131165985),
            imageUri = getResourceUri(2131165959),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821631, sets = buildDefaultSets(), order = 29),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820679, sets = buildDefaultSets(), order = 30),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820699, sets = buildDefaultSets(), order = 31)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821673),
            equipment = EquipmentEnum.BASIC,
            iconUri = getResourceUri(2131165986),
            imageUri = getResourceUri(2131165959),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821631, sets = buildDefaultSets(), order = 29),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821435, sets = buildDefaultSets(), order = 32),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820871, sets = buildDefaultSets(), order = 33)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821902),
            equipment = EquipmentEnum.BASIC,
            iconUri = getResourceUri(2131165987),
            imageUri = getResourceUri(2131165960),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820683, sets = buildDefaultSets(), order = 47),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820695, sets = buildDefaultSets(), order = 63),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821439, sets = buildDefaultSets(), order = 50),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821158, sets = buildDefaultSets(), order = 49),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820830, sets = buildDefaultSets(), order = 69),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821721, sets = buildDefaultSets(), order = 70)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821230),
            equipment = EquipmentEnum.BASIC,
            iconUri = getResourceUri(2131165965),
            imageUri = getResourceUri(2131165957),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820659, sets = buildDefaultSets(), order = 71),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821005, sets = buildDefaultSets(), order = 52),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821612, sets = buildDefaultSets(), order = 53),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821679, sets = buildDefaultSets(), order = 72),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821014, sets = buildDefaultSets(), order = 54),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821570, sets = buildDefaultSets(), order = 73),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821574, sets = buildDefaultSets(), order = 74)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820640),
            equipment = EquipmentEnum.BASIC,
            iconUri = getResourceUri(2131165932),
            imageUri = getResourceUri(2131165952),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820709, sets = buildDefaultSets(), order = 75),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821721, sets = buildDefaultSets(), order = 70),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820830, sets = buildDefaultSets(), order = 69),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821446, sets = buildDefaultSets(), order = 76),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820843, sets = buildDefaultSets(), order = 77),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821725, sets = buildDefaultSets(), order = 78),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821033, sets = buildDefaultSets(), order = 117)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821603),
            equipment = EquipmentEnum.BASIC,
            iconUri = getResourceUri(2131165983),
            imageUri = getResourceUri(2131165958),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820987, sets = buildDefaultSets(), order = 79),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821439, sets = buildDefaultSets(), order = 50),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820687, sets = buildDefaultSets(), order = 80),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821907, sets = buildDefaultSets(), order = 81),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820951, sets = buildDefaultSets(), order = 82)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821912),
            equipment = EquipmentEnum.BASIC,
            iconUri = getResourceUri(2131165988),
            imageUri = getResourceUri(2131165961),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821477, sets = buildDefaultSets(), order = 18),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821439, sets = buildDefaultSets(), order = 50),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821158, sets = buildDefaultSets(), order = 49),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821907, sets = buildDefaultSets(), order = 81),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131820695, sets = buildDefaultSets(), order = 63),
                WorkoutExercise(equipment = EquipmentEnum.BASIC, exerciseName = 2131821187, sets = buildDefaultSets(), order = 83)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820993),
            equipment = EquipmentEnum.ALL,
            iconUri = getResourceUri(2131165948),
            imageUri = getResourceUri(2131165956),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820958, sets = buildDefaultSets(), order = 84),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820871, sets = buildDefaultSets(), order = 33),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820679, sets = buildDefaultSets(), order = 30),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821631, sets = buildDefaultSets(), order = 29),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820691, sets = buildDefaultSets(), order = 85),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821435, sets = buildDefaultSets(), order = 32),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820563, sets = buildDefaultSets(), order = 86)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820731),
            equipment = EquipmentEnum.ALL,
            iconUri = getResourceUri(2131165940),
            imageUri = getResourceUri(2131165954),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821059, sets = buildDefaultSets(), order = 87),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821674, sets = buildDefaultSets(), order = 88),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821643, sets = buildDefaultSets(), order = 89),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820739, sets = buildDefaultSets(), order = 90),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821240, sets = buildDefaultSets(), order = 91),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821562, sets = buildDefaultSets(), order = 92)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820765),
            equipment = EquipmentEnum.ALL,
            iconUri = getResourceUri(2131165941),
            imageUri = getResourceUri(2131165955),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821124, sets = buildDefaultSets(), order = 58),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820679, sets = buildDefaultSets(), order = 30),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821639, sets = buildDefaultSets(), order = 93),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820761, sets = buildDefaultSets(), order = 94),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821494, sets = buildDefaultSets(), order = 34),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820732, sets = buildDefaultSets(), order = 114)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820656),
            equipment = EquipmentEnum.ALL,
            iconUri = getResourceUri(2131165936),
            imageUri = getResourceUri(2131165953),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820691, sets = buildDefaultSets(), order = 85),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821183, sets = buildDefaultSets(), order = 95),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820871, sets = buildDefaultSets(), order = 33),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820648, sets = buildDefaultSets(), order = 96),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820851, sets = buildDefaultSets(), order = 65),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821557, sets = buildDefaultSets(), order = 116),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821132, sets = buildDefaultSets(), order = 121)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820596),
            equipment = EquipmentEnum.ALL,
            iconUri = getResourceUri(2131165931),
            imageUri = getResourceUri(2131165951),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821516, sets = buildDefaultSets(), order = 97),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821039, sets = buildDefaultSets(), order = 98),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821651, sets = buildDefaultSets(), order = 99),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820563, sets = buildDefaultSets(), order = 86),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821620, sets = buildDefaultSets(), order = 100),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821153, sets = buildDefaultSets(), order = 101)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821672),
            equipment = EquipmentEnum.ALL,
            iconUri = getResourceUri(2131165985),
            imageUri = getResourceUri(2131165959),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821631, sets = buildDefaultSets(), order = 29),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820679, sets = buildDefaultSets(), order = 30),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820699, sets = buildDefaultSets(), order = 31)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821673),
            equipment = EquipmentEnum.ALL,
            iconUri = getResourceUri(2131165986),
            imageUri = getResourceUri(2131165959),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821631, sets = buildDefaultSets(), order = 29),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821435, sets = buildDefaultSets(), order = 32),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820871, sets = buildDefaultSets(), order = 33)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821902),
            equipment = EquipmentEnum.ALL,
            iconUri = getResourceUri(2131165987),
            imageUri = getResourceUri(2131165960),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820679, sets = buildDefaultSets(), order = 30),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820691, sets = buildDefaultSets(), order = 85),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821183, sets = buildDefaultSets(), order = 95),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820705, sets = buildDefaultSets(), order = 102),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821446, sets = buildDefaultSets(), order = 76)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821230),
            equipment = EquipmentEnum.ALL,
            iconUri = getResourceUri(2131165965),
            imageUri = getResourceUri(2131165957),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820722, sets = buildDefaultSets(), order = 103),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821059, sets = buildDefaultSets(), order = 87),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821674, sets = buildDefaultSets(), order = 88),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821631, sets = buildDefaultSets(), order = 29),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821240, sets = buildDefaultSets(), order = 91),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821566, sets = buildDefaultSets(), order = 104),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821562, sets = buildDefaultSets(), order = 92),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821212, sets = buildDefaultSets(), order = 118),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821207, sets = buildDefaultSets(), order = 119)
            )
        ),
        TrainingExercise(
            name = context.getString(2131820640),
            equipment = EquipmentEnum.ALL,
            iconUri = getResourceUri(2131165932),
            imageUri = getResourceUri(2131165952),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820705, sets = buildDefaultSets(), order = 102),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821729, sets = buildDefaultSets(), order = 105),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821523, sets = buildDefaultSets(), order = 106),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821446, sets = buildDefaultSets(), order = 76),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820843, sets = buildDefaultSets(), order = 77),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821721, sets = buildDefaultSets(), order = 70),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821733, sets = buildDefaultSets(), order = 115)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821603),
            equipment = EquipmentEnum.ALL,
            iconUri = getResourceUri(2131165983),
            imageUri = getResourceUri(2131165958),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821435, sets = buildDefaultSets(), order = 32),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821191, sets = buildDefaultSets(), order = 107),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820687, sets = buildDefaultSets(), order = 80),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821903, sets = buildDefaultSets(), order = 108),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820951, sets = buildDefaultSets(), order = 82)
            )
        ),
        TrainingExercise(
            name = context.getString(2131821912),
            equipment = EquipmentEnum.ALL,
            iconUri = getResourceUri(2131165988),
            imageUri = getResourceUri(2131165961),
            workoutExercises = arrayListOf<WorkoutExercise>(
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821477, sets = buildDefaultSets(), order = 18),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821435, sets = buildDefaultSets(), order = 32),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821183, sets = buildDefaultSets(), order = 95),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821903, sets = buildDefaultSets(), order = 108),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131820691, sets = buildDefaultSets(), order = 85),
                WorkoutExercise(equipment = EquipmentEnum.ALL, exerciseName = 2131821191, sets = buildDefaultSets(), order = 107)
            )
        )
    )
}
