package app.account.profile

import android.util.Log
import com.user.yamaha.YamahaApp
import app.api.ApiService

/**
 * Loads province and city lists and submits profile edits. attachView must come first, since every
 * callback uses the lateinit view.
 */
class UpdateProfilePresenter(

) : ProfilePresenter {

    private lateinit var view: ProfileView

    private val disposables = q.a.j.a()
    private val repository = ApiService.clientHolder.create()
    /**
     * Province and city lists come from this second client, not from the one that updates the
     * profile.
     */
    private val rajaOngkirRepository = ApiService.clientHolder.createRajaOngkir()

    override fun loadProvinces() {
        disposables.d(
            rajaOngkirRepository.getProvinsi()
                .e(q.a.n.a.a)
                .a(q.a.i.a.a.a())
                .b({
                    // An empty province list counts as failure. The reply's status description and
                    // code are passed on in that case.
                    if (it.rajaongkir.provinsi.isNotEmpty()) view.showProvinces(it.rajaongkir.provinsi)
                    else view.onLoadProvincesFailed(it.rajaongkir.status.description, it.rajaongkir.status.code)
                }, {
                    Log.e(TAG, " $it")
                    // Thrown errors carry no server status, so the code reported is 0. The view
                    // gets both the failure callback and an error message.
                    view.onLoadProvincesFailed(it.localizedMessage, 0)
                    view.showError("Terjadi error pada Jenis Produk")
                })
        )
    }

    override fun loadCities(provinceId: Int) {
        disposables.d(
            rajaOngkirRepository.getKota(provinceId)
                .e(q.a.n.a.a)
                .a(q.a.i.a.a.a())
                .b({
                    // The rule is the same as for provinces: an empty city list is reported with
                    // the reply's status description and code.
                    if (it.rajaongkir.kota.isNotEmpty()) view.showCities(it.rajaongkir.kota)
                    else view.onLoadCitiesFailed(it.rajaongkir.status.description, it.rajaongkir.status.code)
                }, {
                    Log.e(TAG, " $it")
                    view.onLoadCitiesFailed(it.localizedMessage, 0)
                    view.showError("Terjadi error pada Jenis Produk")
                })
        )
    }

    override fun attachView(ob: Any) {
        view = ob as ProfileView
    }

    override fun updateProfile(
        provinceId: Int,
        cityId: Int,
        name: String,
        address: String,
        postalCode: String,
        phone: String,
        email: String
    ) {
        val token: String = YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String
        // The token goes last in this call, while updatePassword passes it first.
        disposables.d(
            repository.updateProfile(
                provinceId,
                cityId,
                name,
                address,
                postalCode,
                phone,
                email,
                token
            )
                .e(q.a.n.a.a)
                .a(q.a.i.a.a.a())
                .b({
                    if (it.status) view.onUpdateProfileSuccess(it.message) else view.onUpdateProfileFailed(it.message)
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
        private val TAG: String = UpdateProfilePresenter::class.java.simpleName
    }

}
