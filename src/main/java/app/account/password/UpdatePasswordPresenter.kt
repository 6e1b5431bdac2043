/*
 * Sends a password change for the signed-in user and reports the outcome to an attached
 * PasswordView. attachView must run before updatePassword, because the reply handlers use the
 * lateinit view. Each request goes into one CompositeDisposable, so onCancel can stop it. The call
 * runs on the IO scheduler and its result is delivered on the main thread.
 */
package app.account.password

import android.util.Log
import com.user.yamaha.YamahaApp
import app.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UpdatePasswordPresenter(

) : PasswordPresenter {

    private lateinit var view: PasswordView

    private val disposables = CompositeDisposable()
    private val repository = ApiService.API_CLIENT.createApiService()

    override fun attachView(view: PasswordView) {
        this.view = view
    }

    override fun updatePassword(oldPassword: String, newPassword: String) {
        // The token is read from preferences on every call, so a token saved after this presenter
        // was built is still used.
        val token: String = YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String
        disposables.add(
            repository.updatePassword(token, oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A reply with status false still arrives as a response, so its message goes
                    // to onUpdateError. The second onUpdateError covers only thrown errors.
                    if (it.status) view.onUpdateSuccess(it.message) else view.onUpdateError(it.message)
                }, {
                    Log.e(TAG, " ${it.localizedMessage}")
                    view.onUpdateError("Terjadi error pada register")
                })
        )
    }

    override fun onCancel() {
        disposables.dispose()
    }

    companion object {
        private val TAG: String = UpdatePasswordPresenter::class.java.simpleName
    }
}
