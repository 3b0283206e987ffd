/*
 * Shows a month's bill: a header with total amount, total order count and a three-column grid of
 * per-payment-type counts, above a list of entries. All of it is replaced together when the
 * presenter delivers a MonthlyBillInfoBack to showMonthlyBill. The constructor sets the current
 * month and the lazy shop, number and type lookups. initData builds the title bar, attaches the
 * header to the list adapter, starts a refresh and registers listeners. The title shows the month
 * with a drop-down icon and reacts to clicks. Static accessors expose the date, ids, presenter,
 * adapter and showTitle.
 */
package com.valvolia.merchant.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvolia.base_utils.base.BaseMvpActivity;
import com.valvolia.base_utils.mvp.back.merchant.MonthlyBillInfoBack;
import com.valvolia.base_utils.app.CenteredImageSpan;
import com.valvolia.base_utils.app.DateUtils;
import com.valvolia.base_utils.app.StatusBarUtils;
import com.valvolia.merchant.R;
import com.valvolia.merchant.adapter.CountInfoGridAdapter;
import com.valvolia.merchant.adapter.MonthBillListAdapter;
import com.valvolia.merchant.presenter.MonthlyBillPresenterImpl;
import com.valvolia.merchant.contract.MonthlyBillView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MonthlyBillActivity extends BaseMvpActivity<MonthlyBillView, MonthlyBillPresenterImpl> implements MonthlyBillView {

    static final KProperty[] $$delegatedProperties;

    /**
     * Header built on first use; the same instance is added to the list adapter and updated in
     * showMonthlyBill.
     */
    private final Lazy head$delegate = LazyKt.lazy(new MonthlyBillCountHeadViewProvider(this));
    private final Lazy adapter$delegate = LazyKt.lazy(MonthBillListAdapterProvider.INSTANCE);
    private final Lazy countAdapter$delegate = LazyKt.lazy(CountInfoGridAdapterProvider.INSTANCE);
    /**
     * Month being shown, set to the current month at construction. The listener classes replace it
     * through setDate.
     */
    private String date;
    private final Lazy shopId$delegate;
    private final Lazy numberId$delegate;
    private final Lazy type$delegate;
    /**
     * Created on first lookup; maps a view id to the view found for it.
     */
    private HashMap _$_findViewCache;

    private final View getHead() {
        Lazy lazy = this.head$delegate;
        KProperty property = $$delegatedProperties[0];
        return (View) lazy.getValue();
    }

    private final MonthBillListAdapter getAdapter() {
        Lazy lazy = this.adapter$delegate;
        KProperty property = $$delegatedProperties[1];
        return (MonthBillListAdapter) lazy.getValue();
    }

    private final CountInfoGridAdapter getCountAdapter() {
        Lazy lazy = this.countAdapter$delegate;
        KProperty property = $$delegatedProperties[2];
        return (CountInfoGridAdapter) lazy.getValue();
    }

    private final String getShopId() {
        Lazy lazy = this.shopId$delegate;
        KProperty property = $$delegatedProperties[3];
        return (String) lazy.getValue();
    }

    private final String getNumberId() {
        Lazy lazy = this.numberId$delegate;
        KProperty property = $$delegatedProperties[4];
        return (String) lazy.getValue();
    }

    private final String getType() {
        Lazy lazy = this.type$delegate;
        KProperty property = $$delegatedProperties[5];
        return (String) lazy.getValue();
    }

    /**
     * Runs findViewById once for each id that resolves to a view and serves later calls from the
     * cache; null results are looked up again.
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

    /**
     * Stops the refresh indicator first, even for a null response, then replaces the count grid,
     * header totals and list; nothing is appended. The total is used without a check, so any
     * non-null response must carry one.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showMonthlyBill(@org.jetbrains.annotations.Nullable MonthlyBillInfoBack t) {
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh)).finishRefresh();
        if (t != null) {
            MonthlyBillInfoBack.Total total = t.getTotal();
            getCountAdapter().setNewData(total.getPayTypeCounts());
            MonthlyBillInfoBack.BillInfo counts = total.getCounts();
            // When counts is absent, the header totals keep their previous text while the grid and
            // list still update.
            if (counts != null) {
                View head = getHead();
                Intrinsics.checkExpressionValueIsNotNull(head, "head");
                TextView txt_total_money = (TextView) head.findViewById(R.id.txt_total_money);
                Intrinsics.checkExpressionValueIsNotNull(txt_total_money, "head.txt_total_money");
                // Amount and count are shown as bare numbers, with no unit text.
                txt_total_money.setText(String.valueOf(counts.getMoney()));
                View head2 = getHead();
                Intrinsics.checkExpressionValueIsNotNull(head2, "head");
                TextView txt_total_count = (TextView) head2.findViewById(R.id.txt_total_count);
                Intrinsics.checkExpressionValueIsNotNull(txt_total_count, "head.txt_total_count");
                txt_total_count.setText(String.valueOf(counts.getCount()));
            }

            getAdapter().setNewData(t.getList());
        }

    }

    /**
     * date starts as the current time in the month format; the lazy id and type lookups are set up
     * here as well.
     */
    public MonthlyBillActivity() {
        DateUtils dateUtils = DateUtils.INSTANCE;
        this.date = dateUtils.format(dateUtils.getCurrentMillis(), DateUtils.INSTANCE.getMonthFormat());
        this.shopId$delegate = LazyKt.lazy(new BillShopIdExtractor(this));
        this.numberId$delegate = LazyKt.lazy(new BillNumberIdExtractor(this));
        this.type$delegate = LazyKt.lazy(new BillTypeExtractor(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monthly_bill;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Title bar: the back button is shown and the window and right-hand texts are hidden.
        StatusBarUtils.setLightStatusBar(this, false);
        AppCompatImageView iv_back = (AppCompatImageView) this._$_findCachedViewById(R.id.iv_back);
        Intrinsics.checkExpressionValueIsNotNull(iv_back, "iv_back");
        iv_back.setVisibility(View.VISIBLE);
        TextView txt_window = (TextView) this._$_findCachedViewById(R.id.txt_window);
        Intrinsics.checkExpressionValueIsNotNull(txt_window, "txt_window");
        txt_window.setVisibility(View.GONE);
        TextView txt_right = (TextView) this._$_findCachedViewById(R.id.txt_right);
        Intrinsics.checkExpressionValueIsNotNull(txt_right, "txt_right");
        txt_right.setVisibility(View.GONE);
        ((AppCompatImageView) this._$_findCachedViewById(R.id.iv_back)).setOnClickListener(new MonthlyBillBackClickListener(this));
        TextView txt_title = (TextView) this._$_findCachedViewById(R.id.txt_title);
        Intrinsics.checkExpressionValueIsNotNull(txt_title, "txt_title");
        // showTitle below replaces this text at once with the current month and the icon.
        txt_title.setText("月账单");
        DateUtils dateUtils = DateUtils.INSTANCE;
        // This text uses the Chinese month format, while date uses the plain month format; each is
        // formatted from its own current-time read.
        String title = dateUtils.format(dateUtils.getCurrentMillis(), DateUtils.INSTANCE.getChineseMonthFormat());
        this.showTitle(title);
        RecyclerView order_info_list = (RecyclerView) this._$_findCachedViewById(R.id.order_info_list);
        Intrinsics.checkExpressionValueIsNotNull(order_info_list, "order_info_list");
        order_info_list.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView order_info_list2 = (RecyclerView) this._$_findCachedViewById(R.id.order_info_list);
        Intrinsics.checkExpressionValueIsNotNull(order_info_list2, "order_info_list");
        order_info_list2.setAdapter(getAdapter());
        View head = getHead();
        Intrinsics.checkExpressionValueIsNotNull(head, "head");
        RecyclerView count_list = (RecyclerView) head.findViewById(R.id.count_list);
        Intrinsics.checkExpressionValueIsNotNull(count_list, "head.count_list");
        // Per-payment-type counts are laid out three to a row.
        count_list.setLayoutManager(new GridLayoutManager(this, 3));
        View head2 = getHead();
        Intrinsics.checkExpressionValueIsNotNull(head2, "head");
        RecyclerView count_list2 = (RecyclerView) head2.findViewById(R.id.count_list);
        Intrinsics.checkExpressionValueIsNotNull(count_list2, "head.count_list");
        count_list2.setAdapter(getCountAdapter());
        // The header becomes the first adapter row, and setHeaderAndEmpty keeps it visible even
        // when there are no entries.
        getAdapter().addHeaderView(getHead());
        getAdapter().setHeaderAndEmpty(true);
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh)).autoRefresh();
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh)).setOnRefreshListener(new MonthlyBillRefreshListener(this));
        getAdapter().setOnItemClickListener(new MonthlyBillItemClickListener(this));
        ((TextView) this._$_findCachedViewById(R.id.txt_title)).setOnClickListener(new MonthPickerClickListener(this));
    }

    // Title text followed by a white drop-down icon span
    private final void showTitle(String it) {
        // Two trailing spaces are added: the icon span covers the last one, and the first
        // separates it from the text. For example, "T" becomes "T  " with length 3, and the span
        // covers index 2 to 3.
        SpannableString title = new SpannableString(it + "  ");
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_my_extend);
        if (drawable != null) {
            // The span draws the drawable inside its bounds, which start at zero size, so they are
            // set to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }

        // setTint exists only from API 21, so older devices show the icon untinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawable != null) {
            drawable.setTint(ContextCompat.getColor(this, R.color.colorWhite));
        }

        title.setSpan(new CenteredImageSpan(drawable), title.length() - 1, title.length(), 1);
        TextView txt_title = (TextView) this._$_findCachedViewById(R.id.txt_title);
        Intrinsics.checkExpressionValueIsNotNull(txt_title, "txt_title");
        txt_title.setText(title);
    }

    @Override
    public MonthlyBillPresenterImpl createPresenter() {
        return new MonthlyBillPresenterImpl();
    }

    @Override
    public void showMessage(@org.jetbrains.annotations.Nullable String msg) {
        super.showMessage(msg);
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh)).finishRefresh();
    }

    /**
     * Static accessors that give code outside the class access to the private adapter, date, ids,
     * type and presenter, and let it replace date.
     */
    public static final MonthBillListAdapter peekAdapter(MonthlyBillActivity $this) {
        return $this.getAdapter();
    }

    public static final String peekDate(MonthlyBillActivity $this) {
        return $this.date;
    }

    public static final String peekNumberId(MonthlyBillActivity $this) {
        return $this.getNumberId();
    }

    public static final MonthlyBillPresenterImpl peekPresenter(MonthlyBillActivity $this) {
        return $this.presenter;
    }

    public static final void setDate(MonthlyBillActivity $this, String date) {
        $this.date = date;
    }

    public static final String peekShopId(MonthlyBillActivity $this) {
        return $this.getShopId();
    }

    public static final String peekType(MonthlyBillActivity $this) {
        return $this.getType();
    }

    /**
     * Static bridge to the private showTitle, for code outside the class.
     */
    public static final void showTitle(MonthlyBillActivity $this, String it) {
        $this.showTitle(it);
    }

    static {
        // Builds the six property references in the getters' index order.
        KProperty[] properties = new KProperty[6];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthlyBillActivity.class), "head", "getHead()Landroid/view/View;"));
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthlyBillActivity.class), "adapter", "getAdapter()Lcom/valvolia/merchant/adapter/MonthBillListAdapter;"));
        properties[2] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthlyBillActivity.class), "countAdapter", "getCountAdapter()Lcom/valvolia/merchant/adapter/CountInfoGridAdapter;"));
        properties[3] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthlyBillActivity.class), "shopId", "getShopId()Ljava/lang/String;"));
        properties[4] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthlyBillActivity.class), "numberId", "getNumberId()Ljava/lang/String;"));
        properties[5] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthlyBillActivity.class), "type", "getType()Ljava/lang/String;"));
        $$delegatedProperties = properties;
    }
}
