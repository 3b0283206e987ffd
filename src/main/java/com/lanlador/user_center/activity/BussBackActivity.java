/*
 * Feedback screen. initData wires the back and submit controls, sets the title and right-hand
 * text, and attaches a BussBackTextWatcher to the input, which keeps the character counter
 * current. onClick checks the text and passes it to the presenter's submitSuggest. The presenter
 * reports back through onSuggestSuccess, which shows a message and closes the screen. Every view
 * is found through a per-activity id cache, and the watcher uses the same cache.
 */
package com.lanlador.user_center.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanlador.user_center.R;
import com.lanlador.user_center.contract.BussBackView;
import com.lanlador.user_center.presenter.BussBackPresenterImpl;
import com.valvolia.base_utils.app.ActivityUtils;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.base.BaseMvpActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BussBackActivity extends BaseMvpActivity<BussBackView, BussBackPresenterImpl> implements BussBackView, View.OnClickListener {
    /**
     * Character limit shared by the submit check and the counter; for example 100 characters is
     * accepted, while 101 turns the counter red and blocks submission.
     */
    private final int maxLength = 100;
    private HashMap _$_findViewCache;

    /**
     * Static accessor so BussBackTextWatcher can read the limit without a getter on the instance.
     */
    public static final int readMaxLength(BussBackActivity activity) {
        return activity.maxLength;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buss_back;
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void initData() {
        ((ImageView) _$_findCachedViewById(R.id.iv_back)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.txt_right)).setOnClickListener(this);
        TextView textView = (TextView) _$_findCachedViewById(R.id.txt_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_title");
        textView.setText("意见反馈");
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.txt_right);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "txt_right");
        textView2.setText("提交");
        ((TextView) _$_findCachedViewById(R.id.txt_right)).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        EditText editText = (EditText) _$_findCachedViewById(R.id.edit_buss);
        Intrinsics.checkExpressionValueIsNotNull(editText, "edit_buss");
        // The counter is only written by this watcher, so it shows nothing until the first text
        // change.
        editText.addTextChangedListener(new BussBackTextWatcher(this));
    }

    @Override
    public BussBackPresenterImpl createPresenter() {
        return new BussBackPresenterImpl();
    }

    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, _$_findCachedViewById(R.id.iv_back))) {
            ActivityUtils.finishActivity(this);
        } else if (Intrinsics.areEqual(view, _$_findCachedViewById(R.id.txt_right))) {
            EditText editText = (EditText) _$_findCachedViewById(R.id.edit_buss);
            Intrinsics.checkExpressionValueIsNotNull(editText, "edit_buss");
            String content = editText.getText().toString();
            // Empty input is caught here with a prompt before the length check runs, so the
            // presenter only ever receives text within the limit.
            if (CommonUtils.isBlank(content)) {
                showMessage("请填写您的宝贵意见!");
            } else if (content.length() > this.maxLength) {
                showMessage("不能超过" + this.maxLength + "个字符!");
            } else {
                this.presenter.submitSuggest(content);
            }
        }
    }

    @Override // com.lanlador.user_center.contract.BussBackView
    public void onSuggestSuccess() {
        showMessage("提交成功！感谢您的宝贵意见！");
        ActivityUtils.finishActivity(this);
    }

    /**
     * Creates the map on first use, returns a cached view when one is present, and otherwise calls
     * findViewById and stores the result. A null result is stored too, but the non-null test means
     * that id is looked up again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
