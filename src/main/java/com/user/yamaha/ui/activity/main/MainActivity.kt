package com.user.yamaha.ui.activity.main

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.user.yamaha.R
import com.user.yamaha.YamahaApp
import com.user.yamaha.model.user.User
import com.user.yamaha.ui.activity.login.LoginActivity
import java.io.IOException
import java.io.StringWriter
import app.main.adapter.MainPagerAdapter
import app.main.presenter.MainNavigationListener
import app.main.presenter.MainPresenter
import app.main.presenter.MainView
import app.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_main.*

/**
 * Aktivitas Utama.
 * Merupakan MainView. Implementasi halaman aktivitas dari MVP.
 * Terdapat presenter yaitu MainPresenter. Presenter yang menghubungkan view dengan model. Transformasi data dari Model dijadikan data Presenter untuk tampilan view.
 * Metode login melalui MainPresenter dengan token pada preference.
 * Metode showUser data user yang berhasil login (dari token), untuk disimpan pada preference.
 * Metode showLoginError untuk menampilkan error dari presenter.
 * Metode ViewPager sebagai layout aktivitas halaman.
 */
class MainActivity : BaseActivity(), MainView {

    override fun showLoginError(message: String) {
        if (isFinishing) return
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // The stored token is overwritten, so the rejected token is not sent again on the next
        // login.
        YamahaApp.getPrefs().edit().putString("Pref.KeyToken", "").apply()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun showUser(user: User) {
        val edit = YamahaApp.getPrefs().edit()
        val gson = Gson()
        val sw = StringWriter()
        try {
            // The user is written as JSON into the StringWriter. An IOException is rethrown as the
            // unchecked JsonIOException.
            gson.toJson(user, User::class.java, gson.newJsonWriter(sw))
        } catch (e: IOException) {
            throw JsonIOException(e)
        }
        // The serialized user is kept under "Pref.StatusUser" as a JSON string.
        edit.putString("Pref.StatusUser", sw.toString()).apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = activityComponent.mainPresenter()
        presenter.attachView(this)
        setContentView(R.layout.activity_main)
    }

    override fun onResume() {
        super.onResume()
        val token = YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String
        // Login runs on every resume, so the token is checked again whenever this screen returns
        // to the foreground.
        presenter.login(token)
    }

    override fun setupViews() {
        val token = YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String
        presenter.login(token)
        pagerAdapter = MainPagerAdapter(supportFragmentManager)
        viewpager_home.adapter = pagerAdapter
        // Swiping is disabled, so pages change only through the bottom navigation listener.
        viewpager_home.setPagingEnabled(false)
        bnav_home.setOnNavigationItemSelectedListener(MainNavigationListener(this))
    }

    lateinit var presenter: MainPresenter
    lateinit var pagerAdapter: MainPagerAdapter

    var lastBackPressTime: Long = 0

    override fun onBackPressed() {
        // A second press within 2000 ms exits. For example, presses at 10000 and 11500 are 1500
        // apart, so the activity finishes; presses at 10000 and 12500 only show the toast again.
        // Because lastBackPressTime starts at 0, the first press always shows the toast.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "Tekan sekali lagi untuk keluar", Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
        }
        else finish()
    }
}
