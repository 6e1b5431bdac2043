/*
 * Click handler for one list row: it calls the stored callback with nameRef's current element and
 * the filter's kode, both read at click time rather than at construction.
 */
package app.listdata;

import android.view.View;

import com.user.yamaha.model.checkout.DataFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ListDataItemClickListener implements View.OnClickListener {
    public final Ref.ObjectRef<String> nameRef;
    public final DataFilter filter;
    public final Function2<String, String, Unit> listener;

    public ListDataItemClickListener(Ref.ObjectRef<String> nameRef, DataFilter filter, Function2<String, String, Unit> listener) {
        this.nameRef = nameRef;
        this.filter = filter;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        listener.invoke(nameRef.element, filter.getKode());
    }

}
