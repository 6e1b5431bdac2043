/*
 * Callbacks that RegisterPresenterImpl drives: lists on success and error messages for questions,
 * provinces, cities and registration. Province and city errors also carry a status code, which is
 * 0 when the request itself failed.
 */
package app.register.presenter;

import com.user.yamaha.model.kota.Kota;
import com.user.yamaha.model.provinsi.Provinsi;
import com.user.yamaha.model.question.Question;

import java.util.List;

import app.ui.base.SelectionListener;

public interface RegisterView extends SelectionListener {

    void showQuestions(final List<Question> questions);

    void showQuestionError(final String message);

    void showProvinces(final List<Provinsi> provinsi);

    void showProvinceError(final String message, final int code);

    void showCities(final List<Kota> kota);

    void showCityError(final String message, final int code);

    void showRegisterSuccess(final String message);

    void showRegisterError(final String message);

}
