/*
 * Shows one day's bill for a merchant: a header built from a bill total sums up the day's amount,
 * order count and per-payment-type counts, and below it a paged order list is loaded through the
 * presenter. Each input and UI helper is a lazy delegate, computed on first use and then reused,
 * so the header view and both adapters are single instances for the activity's life. initData
 * fills the header, builds the request parameter map, attaches list and header, starts a refresh
 * and then binds listeners. Responses arrive in showOrderList, errors in showMessage, and both
 * share the page counter and adapter.
 */
package com.valvolia.merchant.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvolia.base_utils.base.BaseMvpActivity;
import com.valvolia.base_utils.mvp.back.merchant.MonthlyBillInfoBack;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;
import com.valvolia.base_utils.app.StatusBarUtils;
import com.valvolia.base_utils.view.CustomLoadMoreView;
import com.valvolia.merchant.R;
import com.valvolia.merchant.adapter.CountInfoGridAdapter;
import com.valvolia.merchant.adapter.MerchantOrderListAdapter;
import com.valvolia.merchant.presenter.MonthOfDayBillPresenterImpl;
import com.valvolia.merchant.contract.MonthOfDayBillView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class MonthOfDayBillActivity extends BaseMvpActivity<MonthOfDayBillView, MonthOfDayBillPresenterImpl> implements MonthOfDayBillView {

    /**
     * Property references in the same order as the getters' indexes (0 total, 1 month, through 8
     * map), filled by the static initializer.
     */
    static final KProperty[] $$delegatedProperties;

    private final Lazy total$delegate = LazyKt.lazy(new TotalInfoExtractor(this));
    private final Lazy month$delegate = LazyKt.lazy(new MonthProvider(this));
    private final Lazy shopId$delegate = LazyKt.lazy(new ShopIdExtractor(this));
    private final Lazy numberId$delegate = LazyKt.lazy(new NumberIdExtractor(this));
    private final Lazy type$delegate = LazyKt.lazy(new IntentTypeProvider(this));
    /**
     * Inflated once, so every getTopView call in initData and bindListeners returns the same
     * header, and lookups inside it reach the same views.
     */
    private final Lazy topView$delegate = LazyKt.lazy(new MonthOfDayHeadInflater(this));
    private final Lazy adapter$delegate = LazyKt.lazy(OrderListAdapterFactory.INSTANCE);
    private final Lazy countAdapter$delegate = LazyKt.lazy(CountInfoAdapterFactory.INSTANCE);
    private final Lazy map$delegate = LazyKt.lazy(ParamsMapFactory.INSTANCE);
    /**
     * Page of the next response: while it is 1 a response replaces the list instead of appending,
     * and showOrderList advances it only when the response reports a next page.
     */
    private int page = 1;
    /**
     * Read and written in this class only through peekScrollOffset and setScrollOffset.
     */
    private int scrollOffset;
    /**
     * Created on first lookup; maps a view id to the view found for it.
     */
    private HashMap _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * initData calls getDate and getCounts on this total without a null check, so a total must be
     * available before the screen is set up.
     */
    private final MonthlyBillInfoBack.Total getTotal() {
        Lazy lazy = this.total$delegate;
        KProperty property = $$delegatedProperties[0];
        return (MonthlyBillInfoBack.Total) lazy.getValue();
    }

    /**
     * Used only as the leading part of the time parameter built in initData.
     */
    private final String getMonth() {
        Lazy lazy = this.month$delegate;
        KProperty property = $$delegatedProperties[1];
        return (String) lazy.getValue();
    }

    private final String getShopId() {
        Lazy lazy = this.shopId$delegate;
        KProperty property = $$delegatedProperties[2];
        return (String) lazy.getValue();
    }

    private final String getNumberId() {
        Lazy lazy = this.numberId$delegate;
        KProperty property = $$delegatedProperties[3];
        return (String) lazy.getValue();
    }

    private final String getType() {
        Lazy lazy = this.type$delegate;
        KProperty property = $$delegatedProperties[4];
        return (String) lazy.getValue();
    }

    private final View getTopView() {
        Lazy lazy = this.topView$delegate;
        KProperty property = $$delegatedProperties[5];
        return (View) lazy.getValue();
    }

    private final MerchantOrderListAdapter getAdapter() {
        Lazy lazy = this.adapter$delegate;
        KProperty property = $$delegatedProperties[6];
        return (MerchantOrderListAdapter) lazy.getValue();
    }

    private final CountInfoGridAdapter getCountAdapter() {
        Lazy lazy = this.countAdapter$delegate;
        KProperty property = $$delegatedProperties[7];
        return (CountInfoGridAdapter) lazy.getValue();
    }

    /**
     * Request parameter map, filled in initData and handed out unchanged by peekMap.
     */
    private final HashMap<String, Object> getMap() {
        Lazy lazy = this.map$delegate;
        KProperty property = $$delegatedProperties[8];
        return (HashMap) lazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_month_of_day_bill;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Title bar: the back button is shown, the window and right-hand texts are hidden and a
        // fixed title is set.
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
        ((AppCompatImageView) this._$_findCachedViewById(R.id.iv_back)).setOnClickListener(new MonthBillBackClickListener(this));
        TextView txt_title = (TextView) this._$_findCachedViewById(R.id.txt_title);
        Intrinsics.checkExpressionValueIsNotNull(txt_title, "txt_title");
        txt_title.setText("月账单");
        TextView txt_date = (TextView) this._$_findCachedViewById(R.id.txt_date);
        Intrinsics.checkExpressionValueIsNotNull(txt_date, "txt_date");
        // The same date is shown twice, in the activity's own date text and in the header's date
        // text.
        txt_date.setText(getTotal().getDate());
        View topView = getTopView();
        Intrinsics.checkExpressionValueIsNotNull(topView, "topView");
        TextView txt_date2 = (TextView) topView.findViewById(R.id.txt_date);
        Intrinsics.checkExpressionValueIsNotNull(txt_date2, "topView.txt_date");
        txt_date2.setText(getTotal().getDate());
        View topView2 = getTopView();
        Intrinsics.checkExpressionValueIsNotNull(topView2, "topView");
        TextView txt_month = (TextView) topView2.findViewById(R.id.txt_month);
        Intrinsics.checkExpressionValueIsNotNull(txt_month, "topView.txt_month");
        // The header layout also has a month label, which this daily view hides.
        txt_month.setVisibility(View.GONE);
        View topView3 = getTopView();
        Intrinsics.checkExpressionValueIsNotNull(topView3, "topView");
        RecyclerView count_list = (RecyclerView) topView3.findViewById(R.id.count_list);
        Intrinsics.checkExpressionValueIsNotNull(count_list, "topView.count_list");
        // Per-payment-type counts are laid out three to a row.
        count_list.setLayoutManager(new GridLayoutManager(MonthOfDayBillActivity.this, 3));
        View topView4 = getTopView();
        Intrinsics.checkExpressionValueIsNotNull(topView4, "topView");
        RecyclerView count_list2 = (RecyclerView) topView4.findViewById(R.id.count_list);
        Intrinsics.checkExpressionValueIsNotNull(count_list2, "topView.count_list");
        count_list2.setAdapter(getCountAdapter());
        View topView5 = getTopView();
        Intrinsics.checkExpressionValueIsNotNull(topView5, "topView");
        ((TextView) topView5.findViewById(R.id.txt_date)).setCompoundDrawables(null, null, null, null);
        MonthlyBillInfoBack.Total total = getTotal();
        // The count grid is filled straight from the total, before any order page has loaded.
        getCountAdapter().setNewData(total.getPayTypeCounts());
        MonthlyBillInfoBack.BillInfo counts = getTotal().getCounts();
        // Without counts, the amount, order-count and header title texts keep what the layouts
        // define, while the grid and list still work.
        if (counts != null) {
            TextView txt_count_money = (TextView) this._$_findCachedViewById(R.id.txt_count_money);
            Intrinsics.checkExpressionValueIsNotNull(txt_count_money, "txt_count_money");
            // The activity's summary texts carry a unit suffix, while the header amount below is
            // the bare number.
            txt_count_money.setText(counts.getMoney() + "元");
            TextView txt_order_count = (TextView) this._$_findCachedViewById(R.id.txt_order_count);
            Intrinsics.checkExpressionValueIsNotNull(txt_order_count, "txt_order_count");
            txt_order_count.setText(counts.getCount() + "笔");
            View topView6 = getTopView();
            Intrinsics.checkExpressionValueIsNotNull(topView6, "topView");
            TextView txt_count_money_head = (TextView) topView6.findViewById(R.id.txt_count_money_head);
            Intrinsics.checkExpressionValueIsNotNull(txt_count_money_head, "topView.txt_count_money_head");
            txt_count_money_head.setText(String.valueOf(counts.getMoney()));
            View topView7 = getTopView();
            Intrinsics.checkExpressionValueIsNotNull(topView7, "topView");
            TextView txt_count_head = (TextView) topView7.findViewById(R.id.txt_count_head);
            Intrinsics.checkExpressionValueIsNotNull(txt_count_head, "topView.txt_count_head");
            txt_count_head.setText("共计" + counts.getCount() + "笔");
            View topView8 = getTopView();
            Intrinsics.checkExpressionValueIsNotNull(topView8, "topView");
            TextView txt_title_head = (TextView) topView8.findViewById(R.id.txt_title_head);
            Intrinsics.checkExpressionValueIsNotNull(txt_title_head, "topView.txt_title_head");
            txt_title_head.setText("当日总收款");
        }
        // Builds the time parameter from getMonth() and the second '-'-separated part of the
        // total's date: a date "A-B-C" with month "M" gives "M-B". A date with no '-' has no
        // second part, so get(1) throws.
        String endTime = getMonth() + "-" + (String) StringsKt.split(getTotal().getDate(), new String[] { "-" }, false, 0).get(1);
        // page is 1 here, and pages hold 30 orders each.
        getMap().put("page", page);
        getMap().put("pageSize", 30);
        getMap().put("shopId", getShopId());
        getMap().put("numberId", getNumberId());
        getMap().put("time", endTime);
        getMap().put("type", getType());
        RecyclerView record_list = (RecyclerView) this._$_findCachedViewById(R.id.record_list);
        Intrinsics.checkExpressionValueIsNotNull(record_list, "record_list");
        record_list.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView record_list2 = (RecyclerView) this._$_findCachedViewById(R.id.record_list);
        Intrinsics.checkExpressionValueIsNotNull(record_list2, "record_list");
        record_list2.setAdapter(getAdapter());
        // Load more is turned on with a custom footer, and setHeaderAndEmpty keeps the header
        // shown even while the list shows its empty view.
        getAdapter().setEnableLoadMore(true);
        getAdapter().addHeaderView(getTopView());
        getAdapter().setHeaderAndEmpty(true);
        getAdapter().setLoadMoreView(new CustomLoadMoreView());
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh)).autoRefresh();
        bindListeners();
    }

    /**
     * Wires load more, pull to refresh, item clicks, list scrolling and two header click targets
     * to listener objects, each built with this activity.
     */
    private final void bindListeners() {
        getAdapter().setOnLoadMoreListener(new MonthBillLoadMoreListener(this), (RecyclerView) this._$_findCachedViewById(R.id.record_list));
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh)).setOnRefreshListener(new MonthBillRefreshListener(this));
        getAdapter().setOnItemClickListener(new MonthBillItemClickListener(this));
        ((RecyclerView) this._$_findCachedViewById(R.id.record_list)).addOnScrollListener(new MonthBillScrollListener(this));
        View topView = getTopView();
        Intrinsics.checkExpressionValueIsNotNull(topView, "topView");
        ((LinearLayout) topView.findViewById(R.id.fr_up_down)).setOnClickListener(new MonthBillToggleClickListener(this));
        View topView2 = getTopView();
        Intrinsics.checkExpressionValueIsNotNull(topView2, "topView");
        ((TextView) topView2.findViewById(R.id.txt_up_down)).setOnClickListener(new MonthBillExpandClickListener(this));
    }

    @Override
    public MonthOfDayBillPresenterImpl createPresenter() {
        return new MonthOfDayBillPresenterImpl();
    }

    @Override
    public void showOrderList(@org.jetbrains.annotations.Nullable OrderListBack back) {
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh)).finishRefresh();
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh)).finishLoadMore();
        if (back != null) {
            if (page == 1) {
                getAdapter().setNewData(back.getList());
            } else {
                getAdapter().addData(back.getList());
            }
            // The two flags are checked independently, and only getHasNextPage advances page.
            if (back.isLastPage()) {
                getAdapter().loadMoreEnd();
            }
            if (back.getHasNextPage()) {
                getAdapter().loadMoreComplete();
                page++;
            }
        }
    }

    @Override
    public void showMessage(@org.jetbrains.annotations.Nullable String msg) {
        super.showMessage(msg);
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh)).finishRefresh();
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.refresh)).finishLoadMore();
        getAdapter().loadMoreFail();
    }

    /**
     * Static accessors that give code outside the class read and write access to the private
     * adapter, page, map, presenter, scroll offset and header view.
     */
    public static final MerchantOrderListAdapter peekAdapter(MonthOfDayBillActivity $this) {
        return $this.getAdapter();
    }

    public static final int peekPage(MonthOfDayBillActivity $this) {
        return $this.page;
    }

    public static final void setPage(MonthOfDayBillActivity $this, int i) {
        $this.page = i;
    }

    public static final HashMap peekMap(MonthOfDayBillActivity $this) {
        return $this.getMap();
    }

    public static final MonthOfDayBillPresenterImpl peekPresenter(MonthOfDayBillActivity $this) {
        return $this.presenter;
    }

    public static final int peekScrollOffset(MonthOfDayBillActivity $this) {
        return $this.scrollOffset;
    }

    public static final void setScrollOffset(MonthOfDayBillActivity $this, int i) {
        $this.scrollOffset = i;
    }

    public static final View peekTopView(MonthOfDayBillActivity $this) {
        return $this.getTopView();
    }

    static {
        // Builds the nine property references in the getters' index order.
        KProperty[] kProperty = new KProperty[9];
        kProperty[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthOfDayBillActivity.class), "total", "getTotal()Lcom/valvolia/base_utils/mvp/back/merchant/MonthlyBillInfoBack$Total;"));
        kProperty[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthOfDayBillActivity.class), "month", "getMonth()Ljava/lang/String;"));
        kProperty[2] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthOfDayBillActivity.class), "shopId", "getShopId()Ljava/lang/String;"));
        kProperty[3] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthOfDayBillActivity.class), "numberId", "getNumberId()Ljava/lang/String;"));
        kProperty[4] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthOfDayBillActivity.class), "type", "getType()Ljava/lang/String;"));
        kProperty[5] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthOfDayBillActivity.class), "topView", "getTopView()Landroid/view/View;"));
        kProperty[6] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthOfDayBillActivity.class), "adapter", "getAdapter()Lcom/valvolia/merchant/adapter/MerchantOrderListAdapter;"));
        kProperty[7] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthOfDayBillActivity.class), "countAdapter", "getCountAdapter()Lcom/valvolia/merchant/adapter/CountInfoGridAdapter;"));
        kProperty[8] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MonthOfDayBillActivity.class), "map", "getMap()Ljava/util/HashMap;"));
        $$delegatedProperties = kProperty;
    }
}
