/*
 * Backs the forgot-password screen. It loads the security questions and submits a reset made of
 * email, question id, new password and answer, forwarding each outcome to the attached
 * LupaPasswordView. Both requests subscribe on the io scheduler and observe on the main thread,
 * and their disposables go into one CompositeDisposable. Network and parsing errors are logged
 * under TAG and turned into a message for the view instead of being rethrown.
 */
package app.lupapassword.listeners

import android.util.Log
import app.api.ApiService
import com.user.yamaha.model.baseresponse.DefaultResponse
import com.user.yamaha.model.question.QuestionResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LupaPasswordPresenterImpl : LupaPasswordPresenter{

    /**
     * Set by attachView, which must run before any request completes.
     */
    private lateinit var view: LupaPasswordView
    /**
     * Holds the subscriptions of both requests so that onCancel can dispose them together.
     */
    private val disposables = CompositeDisposable()
    private val repository = ApiService.API_CLIENT.createApiService()


    companion object {
        private val TAG = LupaPasswordPresenterImpl::class.java.simpleName
    }

    /**
     * QuestionErrorConsumer only logs. The error lambda of loadQuestions calls it and then shows a
     * fixed connection message, so the view still learns of the failure.
     */
    private object QuestionErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Log.e(TAG, "getQuestion: ${error.message}")
        }
    }

    override fun attachView(view: LupaPasswordView) {
        this.view = view
    }

    override fun loadQuestions() {
        disposables.add(repository.getQuestions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<QuestionResponse> { response ->
                response.apply {
                    // Inside apply, status, question and message are read from the response
                    // object.
                    if(status){
                        // A successful status with an empty question list still goes to showError
                        // with the server message.
                        if(question.isNotEmpty()){
                            view.showQuestions(question)
                        } else{
                            view.showError(message)
                        }
                    } else{
                        view.showError(message)
                    }
                }
            }, Consumer<Throwable> { error ->
                QuestionErrorConsumer.accept(error)
                view.showError("Gagal menampilkan data pertanyaan, silahkan cek kembali koneksi anda")
            }))
    }

    /**
     * Nullable arguments are passed to the request as they are.
     */
    override fun resetPassword(email: String?, questionId: Int, newPassword: String?, answer: String?) {
        disposables.add(repository.resetPassword(email,questionId,newPassword,answer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<DefaultResponse> { response ->
                response.apply {
                    // The view method that receives the server message depends only on status;
                    // views must follow this mapping.
                    if(status){
                        view.showMessage(message)
                    } else{
                        view.showSuccess(message)
                    }
                }
            }, Consumer<Throwable> { error ->
                error.apply {
                    Log.e(TAG, "resetPassword: ${error.message}")
                    // When the throwable has no localized message, the Elvis operator substitutes
                    // the fixed connection text, so the view always receives a non-null string.
                    view.showSuccess(localizedMessage ?: "Koneksi terhenti, periksa kembali koneksi anda")
                }
            }))
    }

    /**
     * Disposal is final: requests started after this are disposed as soon as they are added.
     */
    override fun onCancel() {
        disposables.dispose()
    }
}
