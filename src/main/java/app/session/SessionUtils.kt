/*
 * Reads the stored user JSON from preferences and parses it with Gson, returning null when none is
 * stored.
 */
package app.session

import android.text.TextUtils
import com.google.gson.Gson
import com.user.yamaha.YamahaApp
import com.user.yamaha.model.user.User

object SessionUtils {

    fun getCurrentUser(): User? {
        val userJson = YamahaApp.getPrefs().getString("Pref.StatusUser", "") as String
        return if (TextUtils.isEmpty(userJson)) null else  Gson().fromJson(userJson, User::class.java)
    }
}
