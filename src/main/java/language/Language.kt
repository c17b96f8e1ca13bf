package language

import com.valledex.gymworkout.R

/** The languages the app offers: name shown, locale code, and the flag drawn beside it. */
enum class Language(val nameRes: Int, val code: String, val iconUrl: Int) {
    English(R.string.language_english, "en", R.drawable.ic_flag_en),
    Spanish(R.string.language_spanish, "es", R.drawable.ic_flag_es),
    French(R.string.language_french, "fr", R.drawable.ic_flag_fr),
    German(R.string.language_german, "de", R.drawable.ic_flag_de),
    Portuguese(R.string.language_portuguese, "pt", R.drawable.ic_flag_pt),
    Hindi(R.string.language_hindi, "hi", R.drawable.ic_flag_hi);

    companion object {
        fun fromCode(code: String?): Language? = entries.firstOrNull { it.code == code }
    }
}
