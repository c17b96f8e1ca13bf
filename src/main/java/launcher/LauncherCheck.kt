/*
 * Runs one of two launch-time steps, chosen by kind when the object is invoked. A nonzero kind may
 * start the activity's ad loader. It then sets the consent holder's isDeviceConfig flag by
 * matching the device model against a JSON remote config string, and returns Unit. A kind of zero
 * turns the activity's lazily held seconds value into milliseconds and returns a new EventRecord.
 */
package launcher

import android.content.Context
import android.os.Build
import android.util.Log
import app.ads.ConsentHolder
import com.valledex.gymworkout.ui.component.launch.LauncherActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import java.util.regex.Pattern

class LauncherCheck(val activity: LauncherActivity, val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when {
            kind != 0 -> {
                // The flag defaults to true, so the ad loader starts when the key has never been
                // written.
                if (activity.getSharedPreferences(
                        "Ads_Open",
                        Context.MODE_PRIVATE
                    ).getBoolean("first_active_home_splash", true)
                ) {
                    activity.adLoader.start()
                }

                val adConfig = ConsentHolder.instance
                val str = FirebaseRemoteConfig.getInstance().getString(
                    "premium_device_config"
                )
                val jsonString: String = str.trim()
                Log.e("TAG", "isDeviceConfig jsonString: $jsonString")

                // The device counts as configured when its model matches one of the listed patterns
                var isDeviceConfig = false
                // An empty or blank config leaves the flag false. Any JSON or pattern syntax error
                // is caught below, with the same result.
                if (jsonString.isNotEmpty()) {
                    try {
                        val json = JSONObject(jsonString)
                        // Matching runs only when isUseLogic is true; a missing key counts as
                        // false.
                        if (json.optBoolean("isUseLogic", false)) {
                            val devicesArray = json.optJSONArray("devices")
                            if (devicesArray != null) {
                                val deviceModel: String = Build.MODEL
                                Log.e("TAG", "isDeviceConfig deviceModel: $deviceModel")
                                for (i in 0 until devicesArray.length()) {
                                    val pattern = devicesArray.optString(i, "")
                                    if (pattern.isNotEmpty()
                                    ) {

                                        val find = Pattern.compile(pattern)
                                        // matches() needs the whole model to fit the pattern, so
                                        // "SM-G.*" fits "SM-G991B" but "G99" does not.
                                        if (find.matcher(deviceModel).matches()) {
                                            Log.e("TAG", "isDeviceConfig matched pattern: $pattern")
                                            isDeviceConfig = true
                                            break
                                        }

                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                    }

                }
                adConfig.isDeviceConfig = isDeviceConfig
                Unit
            }

            else -> {
                // The value must be a Number; 3 seconds becomes 3000 milliseconds.
                val seconds = (activity.lazyConfig.value as Number).toLong()
                EventRecord(activity, seconds * 1000L)
            }
        }
    }
}
