/*
 * Base for activities. In onCreate it builds a per-activity Dagger component from the application
 * component. Whenever a layout is set, it colours the status bar and calls setupViews. In
 * onDestroy it disposes the shared CompositeDisposable.
 */
package app.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.user.yamaha.R
import com.user.yamaha.YamahaApp
import com.user.yamaha.di.component.ActivityComponent
import com.user.yamaha.di.component.DaggerActivityComponent
import com.user.yamaha.di.module.ActivityModule
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity: AppCompatActivity(), SelectionListener {
    val disposables = CompositeDisposable()
    lateinit var activityComponent: ActivityComponent
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent = DaggerActivityComponent.builder()
            .activityModule(ActivityModule(this))
            .appComponent((application as YamahaApp).component)
            .build()
    }

    override fun setContentView(layoutResID: Int) {
        delegate.setContentView(layoutResID)
        // Drawing the system bar background and clearing the translucent flag are what let the
        // statusBarColor set on the next lines take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.colorPrimaryDark)
        // setupViews runs right after the layout is inflated, so subclasses can look up its views
        // there.
        setupViews()
    }

    fun startActivityWithFade(activityClass: Class<*>?) {
        val intent = Intent(this, activityClass)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Empty by default; subclasses override it to react to selections, including those forwarded
     * by BaseFragment.onSelected.
     */
    override fun onSelected(data: String) {}

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    abstract fun setupViews()

}
