package app.ui.dialog

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object ListJsonConverter {

    @JvmStatic
    fun fromJsonList(value: String): List<String> {
        // The TypeToken keeps the List<String> element type at runtime, which Gson needs for a
        // generic list. Malformed JSON makes Gson throw.
        val type: Type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, type)
    }
}
