package app.account.password

import android.util.Log
import com.user.yamaha.YamahaApp
import app.api.ApiService

/**
 * Sends password changes for the attached PasswordView. attachView must run before updatePassword,
 * because the lateinit view is read in both callbacks.
 */
class UpdatePasswordPresenter(

) : PasswordPresenter {

    private lateinit var view: PasswordView

    private val disposables = q.a.j.a()
    private val repository = ApiService.clientHolder.create()

    override fun attachView(ob: Any) {
        view = ob as PasswordView
    }

    override fun updatePassword(oldPassword: String, newPassword: String) {
        val token: String = YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String
        disposables.d(
            repository.updatePassword(token, oldPassword, newPassword)
                .e(q.a.n.a.a)
                .a(q.a.i.a.a.a())
                .b({
                    // A reply with status false still arrives as a response, so its message goes
                    // to onUpdatePasswordFailed. showError covers only thrown errors.
                    if (it.status) view.onUpdatePasswordSuccess(it.message) else view.onUpdatePasswordFailed(it.message)
                }, {
                    Log.e(TAG, " ${it.localizedMessage}")
                    view.showError("Terjadi error pada register")
                })
        )
    }

    override fun detachView() {
        disposables.e()
    }

    companion object {
        private val TAG: String = UpdatePasswordPresenter::class.java.simpleName
    }
}
