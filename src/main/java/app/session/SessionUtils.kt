package app.session

import android.text.TextUtils
import com.google.gson.Gson
import com.user.yamaha.YamahaApp
import com.user.yamaha.model.user.User

object SessionUtils {

    fun getCurrentUser(): User? {
        val statususer = YamahaApp.getPrefs().getString("Pref.StatusUser", "") as String
        // A missing or empty stored string gives null without calling Gson.
        return if (TextUtils.isEmpty(statususer)) null else  Gson().fromJson(statususer, User::class.java)
    }
}
