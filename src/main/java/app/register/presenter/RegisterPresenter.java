/*
 * Registration operations: load the security questions, the provinces and the cities of a chosen
 * province, then submit the form; results come back through the attached RegisterView.
 */
package app.register.presenter;

import app.ui.base.Callback;

public interface RegisterPresenter extends Callback<RegisterView> {

    void loadQuestions();

    void loadProvinces();

    void loadCities(int provinceId);

    void register(final String email,
                  final String password,
                  final String address,
                  final int provinceId,
                  final int cityId,
                  final String district,
                  final String postCode,
                  final String phoneNumber,
                  final String name,
                  final int questionId,
                  final String answer);

}
