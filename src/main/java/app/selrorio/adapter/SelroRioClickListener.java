package app.selrorio.adapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.user.yamaha.R;
import com.user.yamaha.model.selrorio.SelroRio;
import com.user.yamaha.ui.activity.selrorio.SelroRioActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens SelroRioActivity for the clicked product type.
 */
public final class SelroRioClickListener implements View.OnClickListener {

    public final View itemView;
    public final SelroRioAdapter.SelroRioViewHolder holder;
    public final SelroRio jenis;

    public SelroRioClickListener(View itemView, SelroRioAdapter.SelroRioViewHolder holder, SelroRio jenis) {
        this.itemView = itemView;
        this.holder = holder;
        this.jenis = jenis;
    }

    @Override
    public final void onClick(View v) {
        // The Intent is built from the holder's view context, but the activity is started from the
        // itemView context. The adapter passes holder.itemView as itemView, so both are the same view.
        View holderItemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(holderItemView, "itemView");
        Context context = holderItemView.getContext();
        Intent intent = new Intent(context, SelroRioActivity.class);
        // The receiving activity reads the type id under the key "extra_jenis".
        intent.putExtra("extra_jenis", jenis.getIdjenis());
        ActivityOptions options =
                ActivityOptions.makeCustomAnimation(
                        itemView.getContext(), R.anim.anim_enter_right, R.anim.anim_sticky
                );
        Intrinsics.checkExpressionValueIsNotNull(options, "ActivityOptions.makeCust\u2026cky\n                    )");
        itemView.getContext().startActivity(intent, options.toBundle());
    }
}
