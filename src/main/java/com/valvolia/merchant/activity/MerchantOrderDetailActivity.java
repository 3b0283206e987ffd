/*
 * Shows one order's detail: the order item comes lazily from OrderInfoFactory, built with this
 * activity, and initData copies its fields into the layout's text views. The member name, and the
 * canteen name with its label, are made visible only when those values are non-null; the other
 * fields are written as given. If the item is null only the title and back button are set.
 */
package com.valvolia.merchant.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.valvolia.base_utils.app.DateUtils;
import com.valvolia.base_utils.base.BaseActivity;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;
import com.valvolia.merchant.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MerchantOrderDetailActivity extends BaseActivity {
    /**
     * One property reference, built in the static block and read by getBean.
     */
    static final KProperty[] properties;
    /**
     * Created on the first getBean call and reused after that.
     */
    private final Lazy bean$delegate = LazyKt.lazy(new OrderInfoFactory(this));

    private HashMap _$_findViewCache;

    private final OrderListBack.X getBean() {
        Lazy beanDelegate = this.bean$delegate;

        KProperty beanProperty = properties[0];
        return (OrderListBack.X) beanDelegate.getValue();
    }

    /**
     * Caches views by id; a lookup that found nothing stores null and is retried on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_order_detail;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        ((AppCompatImageView) _$_findCachedViewById(R.id.iv_back)).setOnClickListener(new OrderDetailBackClickListener(this));

        TextView textView = (TextView) _$_findCachedViewById(R.id.txt_title);
        Intrinsics.checkNotNullExpressionValue(textView, "txt_title");
        textView.setText("账单详情");
        OrderListBack.X orderItem = getBean();
        // A null order skips every field below, so the views keep their layout defaults.
        if (orderItem != null) {
            OrderListBack.X bean = orderItem;
            String memberName = bean.getMemberName();
            // The name view is shown only for a non-null name; otherwise its visibility is left as
            // the layout sets it.
            if (memberName != null) {
                TextView textView2 = (TextView) _$_findCachedViewById(R.id.txt_user_name);
                Intrinsics.checkNotNullExpressionValue(textView2, "txt_user_name");
                textView2.setVisibility(View.VISIBLE);
                TextView textView3 = (TextView) _$_findCachedViewById(R.id.txt_user_name);
                Intrinsics.checkNotNullExpressionValue(textView3, "txt_user_name");
                textView3.setText(memberName);
            }
            TextView textView4 = (TextView) _$_findCachedViewById(R.id.txt_pay_money);
            Intrinsics.checkNotNullExpressionValue(textView4, "txt_pay_money");
            // The amount gets a currency sign prefix; a null amount would read as the word null
            // after it.
            textView4.setText("¥" + bean.getAmount());
            TextView textView5 = (TextView) _$_findCachedViewById(R.id.txt_eat_school);
            Intrinsics.checkNotNullExpressionValue(textView5, "txt_eat_school");
            textView5.setText(bean.getSchoolName());
            String canteenName = bean.getCanteenName();
            // The canteen value, its view and textView17 are made visible together, so a null
            // canteen hides the whole row as laid out.
            if (canteenName != null) {
                TextView textView6 = (TextView) _$_findCachedViewById(R.id.txt_eat_room);
                Intrinsics.checkNotNullExpressionValue(textView6, "txt_eat_room");
                textView6.setText(canteenName);
                TextView textView7 = (TextView) _$_findCachedViewById(R.id.textView17);
                Intrinsics.checkNotNullExpressionValue(textView7, "textView17");
                textView7.setVisibility(View.VISIBLE);
                TextView textView8 = (TextView) _$_findCachedViewById(R.id.txt_eat_room);
                Intrinsics.checkNotNullExpressionValue(textView8, "txt_eat_room");
                textView8.setVisibility(View.VISIBLE);
            }
            TextView textView9 = (TextView) _$_findCachedViewById(R.id.txt_eat_window);
            Intrinsics.checkNotNullExpressionValue(textView9, "txt_eat_window");
            textView9.setText(bean.getWindowName());
            TextView textView10 = (TextView) _$_findCachedViewById(R.id.txt_pay_way);
            Intrinsics.checkNotNullExpressionValue(textView10, "txt_pay_way");
            textView10.setText(bean.getPaymentMethodName());
            TextView textView11 = (TextView) _$_findCachedViewById(R.id.txt_pay_time);
            Intrinsics.checkNotNullExpressionValue(textView11, "txt_pay_time");
            // The creation time is formatted with DateUtils' date-time pattern before display.
            textView11.setText(DateUtils.INSTANCE.format(bean.getCreatedTime(), DateUtils.INSTANCE.getDateTimeFormat()));
            TextView textView12 = (TextView) _$_findCachedViewById(R.id.txt_order_num);
            Intrinsics.checkNotNullExpressionValue(textView12, "txt_order_num");
            textView12.setText(bean.getOrderId());

        }
    }

    static {
        // Index 0 holds the bean reference that getBean reads.
        KProperty[] delegatedProperties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(com.valvolia.merchant.activity.MerchantOrderDetailActivity.class), "bean", "getBean()Lcom/valvolia/base_utils/mvp/back/merchant/OrderListBack$X;");
        Reflection.property1(property);
        delegatedProperties[0] = property;
        properties = delegatedProperties;
    }


}
