/*
 * Keeps RegisterActivity.selectedQuestionId in step with the question spinner by matching the
 * chosen item's text against the names in questionList.
 */
package app.register.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.user.yamaha.ui.activity.register.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterQuestionListener implements AdapterView.OnItemSelectedListener {

    public final RegisterActivity activity;

    public RegisterQuestionListener(final RegisterActivity registerActivity) {

        this.activity = registerActivity;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {

        // A null parent or view throws NullPointerException before the lookup; the throw null
        // after it is never reached.
        if (parent == null) {
            Intrinsics.throwJavaNpe("parent");
            throw null;
        }

        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }

        String selectedItem = parent.getItemAtPosition(position).toString();
        int size = activity.questionList.size();

        // No break: duplicate names resolve to the last match, and unmatched text keeps the old
        // id; e.g. names [A id 3, B id 7] with B chosen gives 7.
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(activity.questionList.get(i).getNama(), selectedItem)) {
                activity.selectedQuestionId = activity.questionList.get(i).getIdQuestion();
            }
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

        // Losing the selection makes question id 1 the default.
        activity.selectedQuestionId = 1;
    }
}
