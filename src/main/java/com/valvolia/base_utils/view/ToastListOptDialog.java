/*
 * Shows a dialog with a title, a single-choice list and yes/no buttons. The constructor inflates
 * the layout and wires the buttons and the RecyclerView to an OptListAdapter, which
 * OptListAdapterFactory creates on the first getAdapter call. Callers fill the list with
 * setContent. Tapping a row clears every choice flag and sets the tapped one, so at most one bean
 * is marked after a tap. The yes button hands the first marked bean, or null, to the listener, and
 * the no button just dismisses.
 */
package com.valvolia.base_utils.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.R;
import com.valvolia.base_utils.bean.OptListBean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

public final class ToastListOptDialog extends Dialog implements View.OnClickListener {

    /**
     * Kotlin lazy delegate behind getAdapter; the adapter is built once, on its first read, and
     * reused afterwards.
     */
    private final Lazy adapter$delegate;
    /**
     * May be null; onClick checks it before calling.
     */
    private final OnClickListener listener;

    static final KProperty[] $$delegatedProperties;

    static {
        // Describes the delegated adapter property for Kotlin reflection.
        PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ToastListOptDialog.class), "adapter", "getAdapter()Lcom/valvolia/base_utils/view/ToastListOptDialog$OptListAdapter;");
        Reflection.property1(adapterProperty);
        $$delegatedProperties = new KProperty[]{adapterProperty};
    }

    public static final class OptListAdapter extends BaseQuickAdapter<OptListBean, BaseViewHolder> {
        public OptListAdapter() {
            super(R.layout.base_opt_list_info_by_dialog);
        }

        @Override
        protected void convert(BaseViewHolder helper, OptListBean item) {
            // Binds the info text and the chosen or unchosen icon, and binds nothing when either
            // argument is null.
            if (!(helper == null || item == null)) {
                helper.setText(R.id.base_opt_info, item.getInfo());
                helper.setImageResource(R.id.base_opt_img, item.getChoice() ? R.mipmap.base_iv_choice : R.mipmap.base_iv_un_choice);
            }
        }

        /**
         * Returns the first bean whose choice flag is set, in list order, or null when none is
         * set, including for an empty list; for example, flags [false, true, true] give the bean
         * at index 1.
         */
        public final OptListBean getChoiceData() {
            List<OptListBean> mData = this.mData;
            Intrinsics.checkExpressionValueIsNotNull((Object) mData, "mData");
            boolean hasChoice = false;
            for (OptListBean bean : mData) {
                if (bean.getChoice()) {
                    hasChoice = true;
                    break;
                }
            }
            if (hasChoice) {
                List<OptListBean> mData2 = this.mData;
                Intrinsics.checkExpressionValueIsNotNull((Object) mData2, "mData");
                List<OptListBean> choices = new ArrayList<>();
                for (OptListBean bean : mData2) {
                    if (bean.getChoice()) {
                        choices.add(bean);
                    }
                }
                return choices.get(0);
            }
            return null;
        }
    }

    /**
     * Receives the yes-button view and the chosen bean, which is null when no row is marked.
     */
    public interface OnClickListener {
        void onYesClick(View view, OptListBean optListBean);
    }

    public final void setContent(List<OptListBean> infoList) {
        Intrinsics.checkParameterIsNotNull(infoList, "infoList");
        // Replaces the adapter's list; beans already flagged as chosen show as checked, and
        // getChoiceData returns the first of them until a tap changes the flags.
        getAdapter().setNewData(infoList);
    }

    public final void setNoButtonText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Button button = (Button) findViewById(R.id.butNo);
        Intrinsics.checkExpressionValueIsNotNull((Object) button, "butNo");
        button.setText(text);
    }

    public final void setYesButtonText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Button button = (Button) findViewById(R.id.butYes);
        Intrinsics.checkExpressionValueIsNotNull((Object) button, "butYes");
        button.setText(text);
    }

    public final OptListAdapter getAdapter() {
        return (OptListAdapter) this.adapter$delegate.getValue();
    }

    public ToastListOptDialog(Context context, OnClickListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        // Assigned before initViews, because initViews reads getAdapter and would otherwise find
        // the delegate still null.
        this.adapter$delegate = LazyKt.lazy(OptListAdapterFactory.INSTANCE);
        // Must come before initViews so that its findViewById lookups find the buttons and the
        // list.
        setContentView(R.layout.base_toast_list_opt_dialog_layout);
        initViews();
    }

    private final void initViews() {
        ((Button) findViewById(R.id.butNo)).setOnClickListener(this);
        ((Button) findViewById(R.id.butYes)).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.content_list);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "content_list");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(getAdapter());
        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int position) {
                // Acts only when the adapter returns an item for the tapped position.
                if (ToastListOptDialog.this.getAdapter().getItem(position) != null) {
                    List<OptListBean> data = ToastListOptDialog.this.getAdapter().getData();
                    Intrinsics.checkExpressionValueIsNotNull((Object) data, "adapter.data");
                    // Clearing every flag before setting the tapped one keeps the list
                    // single-choice.
                    for (OptListBean bean : data) {
                        bean.setChoice(false);
                    }
                    ToastListOptDialog.this.getAdapter().getData().get(position).setChoice(true);
                    // Rebinds all rows, so the icon of the previously chosen row also switches
                    // back.
                    ToastListOptDialog.this.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        if (Intrinsics.areEqual(v, findViewById(R.id.butNo))) {
            dismiss();
        } else if (Intrinsics.areEqual(v, findViewById(R.id.butYes))) {
            // Null when no row is marked; the listener is still called in that case.
            OptListBean choiceData = getAdapter().getChoiceData();
            OnClickListener onClickListener = this.listener;
            if (onClickListener != null) {
                onClickListener.onYesClick(v, choiceData);
            }
            // The dialog stays open until an item has been chosen
            if (choiceData != null) {
                dismiss();
            }
        }
    }

    /**
     * Sets the title from a string resource without changing its visibility.
     */
    @Override
    public void setTitle(int titleId) {
        ((TextView) findViewById(R.id.tvTitle)).setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView textView = (TextView) findViewById(R.id.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvTitle");
        textView.setText(title);
        // An empty or null title hides the view; a later non-empty title shows it again.
        if (TextUtils.isEmpty(title)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    public final void setTitleTextColor(int color) {
        ((TextView) findViewById(R.id.tvTitle)).setTextColor(color);
    }
}
