package app.ui.dialog

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valledex.gymworkout.data.model.Set
import java.lang.reflect.Type

class ListJsonConverter {

    fun fromJsonList(value: String?): List<Set> {
        // The TypeToken keeps the List<Set> element type at runtime, which Gson needs for a
        // generic list. Malformed JSON makes Gson throw.
        val type: Type = object : TypeToken<List<Set>>() {}.type
        return Gson().fromJson(value, type)
    }
}
