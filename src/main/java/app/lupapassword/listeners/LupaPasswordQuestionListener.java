/*
 * Keeps LupaPasswordActivity.selectedQuestionId in step with the question spinner by matching the
 * chosen item's text against the names in the activity's questions list.
 */
package app.lupapassword.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.user.yamaha.ui.activity.lupapassword.LupaPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LupaPasswordQuestionListener implements AdapterView.OnItemSelectedListener {

    public final LupaPasswordActivity activity;

    public LupaPasswordQuestionListener(final LupaPasswordActivity lupaPasswordActivity) {

        this.activity = lupaPasswordActivity;
    }


    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {

        // A null parent or view throws NullPointerException before any lookup; the throw null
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
        int size = activity.questions.size();

        // The loop has no break, so with duplicate names the last match wins, and text that
        // matches no name keeps the previous id; e.g. names [A id 3, B id 7] with B chosen gives
        // 7.
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(activity.questions.get(i).getNama(), selectedItem)) {
                activity.selectedQuestionId = activity.questions.get(i).getIdQuestion();
            }
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

        // When the spinner loses its selection, the id falls back to 1.
        activity.selectedQuestionId = 1;
    }
}
