/*
 * Loads province and city lists from a second service and sends profile edits to the main API,
 * passing each result to an attached ProfileView. The view is lateinit, so attachView has to come
 * first. Every request is added to one CompositeDisposable that onCancel disposes. Each call runs
 * on the IO scheduler and answers on the main thread, and a list reply counts as failed when its
 * list is empty.
 */
package app.account.profile

import android.util.Log
import com.user.yamaha.YamahaApp
import app.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UpdateProfilePresenter(

) : ProfilePresenter {

    private lateinit var view: ProfileView

    private val disposables = CompositeDisposable()
    private val repository = ApiService.API_CLIENT.createApiService()
    private val rajaOngkirRepository = ApiService.API_CLIENT.createRajaOngkirService()

    override fun loadProvinces() {
        disposables.add(
            rajaOngkirRepository.getProvinces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An empty province list is reported with the reply's own status description
                    // and code instead of as an empty list.
                    if (it.rajaongkir.provinsi.isNotEmpty()) view.showProvinsi(it.rajaongkir.provinsi)
                    else view.showProvinsiError(it.rajaongkir.status.description, it.rajaongkir.status.code)
                }, {
                    Log.e(TAG, " $it")
                    // A thrown error carries no status, so code 0 is passed. The view then also
                    // gets a general showError, making two calls for one failure.
                    view.showProvinsiError(it.localizedMessage, 0)
                    view.showError("Terjadi error pada Jenis Produk")
                })
        )
    }

    override fun loadCities(provinceId: Int) {
        disposables.add(
            rajaOngkirRepository.getCities(provinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Same rule as for provinces: cities are shown only when the list for the
                    // given provinceId is non-empty.
                    if (it.rajaongkir.kota.isNotEmpty()) view.showKota(it.rajaongkir.kota)
                    else view.showKotaError(it.rajaongkir.status.description, it.rajaongkir.status.code)
                }, {
                    Log.e(TAG, " $it")
                    view.showKotaError(it.localizedMessage, 0)
                    view.showError("Terjadi error pada Jenis Produk")
                })
        )
    }

    override fun attachView(view: ProfileView) {
        this.view = view
    }

    override fun updateProfile(
        provinceId: Int,
        cityId: Int,
        kecamatan: String,
        alamat: String,
        kodePos: String,
        nohp: String,
        nama: String
    ) {
        // The token is read on each call and passed last to updateUser, after the profile fields.
        val token: String = YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String
        disposables.add(
            repository.updateUser(
                provinceId,
                cityId,
                kecamatan,
                alamat,
                kodePos,
                nohp,
                nama,
                token
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status) view.showSuccess(it.message) else view.showError(it.message)
                }, {
                    Log.e(TAG, " ${it.localizedMessage}")
                    view.showError("Terjadi error pada register")
                })
        )
    }

    override fun onCancel() {
        disposables.dispose()
    }

    companion object {
        private val TAG: String = UpdateProfilePresenter::class.java.simpleName
    }

}
