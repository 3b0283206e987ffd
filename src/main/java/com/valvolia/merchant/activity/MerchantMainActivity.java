/*
 * Runs the merchant's main screen: a pull-to-refresh, paged order list whose header view carries
 * totals, a grid of per-payment-type counts and the date, month and window controls. initData
 * registers with EventBus, fills the shared query map, wires both lists and the listeners, posts
 * to the handler and asks the presenter for shop info. The presenter answers through the show*
 * callbacks, which end the refresh, fill the adapters and advance page. A window chosen elsewhere
 * comes back through onActivityResult, rewrites the map filters and starts a refresh. Update
 * checks run automatically in initData and manually on any BaseCall event.
 */
package com.valvolia.merchant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvolia.base_utils.app.ActivityUtils;
import com.valvolia.base_utils.app.AppUtils;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.app.DateUtils;
import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.app.StatusBarUtils;
import com.valvolia.base_utils.base.BaseMvpActivity;
import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.merchant.Account;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;
import com.valvolia.base_utils.mvp.back.merchant.ShopCountBack;
import com.valvolia.base_utils.mvp.back.merchant.ShopInfoBack;
import com.valvolia.base_utils.mvp.back.merchant.ShopWindow;
import com.valvolia.base_utils.mvp.back.merchant.UpdateBack;
import com.valvolia.base_utils.mvp.request.UpdateReq;
import com.valvolia.base_utils.view.CustomLoadMoreView;
import com.valvolia.merchant.R;
import com.valvolia.merchant.adapter.CountInfoGridAdapter;
import com.valvolia.merchant.adapter.MerchantOrderListAdapter;
import com.valvolia.merchant.bean.WindowOrDeviceBean;
import com.valvolia.merchant.contract.MerchantMainView;
import com.valvolia.merchant.presenter.MerchantMainPresenterImpl;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MerchantMainView so the presenter made by createPresenter can call the show* methods
 * below.
 */
public final class MerchantMainActivity extends BaseMvpActivity<MerchantMainView, MerchantMainPresenterImpl> implements MerchantMainView {

    /**
     * Six property references filled in the static block; indexes 0 to 3 match the four lazy
     * getters, and index 4 is passed to the versionCode delegate on each write.
     */
    static final KProperty[] properties;
    private final Lazy adapter$delegate = LazyKt.lazy(MerchantOrderListAdapterProvider.INSTANCE);
    private final Lazy countAdapter$delegate = LazyKt.lazy(MerchantCountInfoGridAdapterProvider.INSTANCE);
    /**
     * Query parameters for the order list, keyed page, pageSize, shopId, numberId, type and time;
     * initData seeds them and onActivityResult rewrites the three filter keys.
     */
    private final Lazy map$delegate = LazyKt.lazy(HashMapFactory.INSTANCE);
    /**
     * Next page to load, starting at 1; showOrderList replaces the list while it is 1 and appends
     * otherwise, then adds 1 when the server reports another page.
     */
    private int page = 1;
    /**
     * Read and written here only through the static getScrollOffset and setScrollOffset accessors.
     */
    private int scrollOffset;
    /**
     * Stays null until showShopInfo receives a non-null response.
     */
    private ShopInfoBack shopInfo;
    /**
     * Built once by MerchantMainHeadFactory and added as the adapter's header, so each
     * findViewById on it reaches a header widget rather than an activity one.
     */
    private final Lazy topView$delegate = LazyKt.lazy(new MerchantMainHeadFactory(this));
    /**
     * Set by every checkUpdate call and read later in showUpdate, so it reflects the most recent
     * check when the reply arrives.
     */
    private boolean manualCheck;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; 0 until the first
     * one.
     */
    private long lastBackPressed;
    /**
     * Starts at -1 and is overwritten only when showUpdate sees a newer version; 1 and 2 select a
     * dialog, any other value shows none.
     */
    private int updateForce = -1;
    /**
     * Written through the PreferenceDelegate under key versionCode with default 0.
     */
    private final PreferenceDelegate versionCode$delegate = new PreferenceDelegate<Integer>("versionCode", 0);
    /**
     * Created on first lookup by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * Receives what-code 0 from initData and onResume and what-code 2 from onPause.
     */
    private final MerchantPollingHandler handler = new MerchantPollingHandler(this);

    /**
     * The adapter is created on the first call and the same instance is returned after that, so
     * listeners and the header attached to it stay in place.
     */
    private final MerchantOrderListAdapter getAdapter() {
        Lazy adapterDelegate = this.adapter$delegate;

        KProperty adapterProperty = properties[0];
        return (MerchantOrderListAdapter) adapterDelegate.getValue();
    }

    private final CountInfoGridAdapter getCountAdapter() {
        Lazy countAdapterDelegate = this.countAdapter$delegate;

        KProperty countAdapterProperty = properties[1];
        return (CountInfoGridAdapter) countAdapterDelegate.getValue();
    }

    private final HashMap<String, Object> getMap() {
        Lazy mapDelegate = map$delegate;

        KProperty mapProperty = properties[2];
        return (HashMap<String, Object>) mapDelegate.getValue();
    }

    private final View getTopView() {
        Lazy topViewDelegate = this.topView$delegate;

        KProperty topViewProperty = properties[3];
        return (View) topViewDelegate.getValue();
    }

    /**
     * Stores the version code the update server reported, whether or not it is newer than the
     * installed one.
     */
    private void setVersionCode(int versionCode) {
        versionCode$delegate.setValue(this, properties[4], versionCode);
    }

    private final String getCheckUpdate() {
        // Read at each check: Settings may have reset the flag since the last one
        return new UpdateCheckFlagProvider(this).invoke();
    }

    /**
     * A manual check always queries and passes an extra true flag. An automatic check runs only
     * when getCheckUpdate() equals "0". manualCheck is kept so showUpdate offers a newer version
     * whatever that value, and reports "already latest".
     */
    private void checkUpdate(boolean manual) {
        manualCheck = manual;
        if (manualCheck) {
            presenter.checkUpdate(new UpdateReq(3, AppUtils.Companion.getAppVersionName(this)), true);
        } else if (Intrinsics.areEqual(getCheckUpdate(), "0")) {
            presenter.checkUpdate(new UpdateReq(3, AppUtils.Companion.getAppVersionName(this)));
        }
    }

    /**
     * Called last in initData, after the list, its header view and the adapter exist, since every
     * line here looks up views or the adapter.
     */
    private void bindListeners() {
        ((RecyclerView) _$_findCachedViewById(R.id.record_list)).addOnScrollListener(new TopBarScrollListener(this));

        LinearLayout linearLayout = (LinearLayout) getTopView().findViewById(R.id.fr_up_down);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "topView.fr_up_down");
        linearLayout.setOnClickListener(new TopPanelToggleClickListener(this));

        TextView textView = (TextView) getTopView().findViewById(R.id.txt_up_down);
        Intrinsics.checkNotNullExpressionValue(textView, "topView.txt_up_down");
        textView.setOnClickListener(new TopPanelClickListener(this));

        // Order items open through MerchantItemClickListener, which is given this activity.
        getAdapter().setOnItemClickListener(new MerchantItemClickListener(this));

        TextView textView2 = (TextView) getTopView().findViewById(R.id.txt_month);
        Intrinsics.checkNotNullExpressionValue(textView2, "topView.txt_month");
        textView2.setOnClickListener(new MonthlyBillClickListener(this));

        TextView textView3 = (TextView) _$_findCachedViewById(R.id.txt_window);
        Intrinsics.checkNotNullExpressionValue(textView3, "txt_window");
        textView3.setOnClickListener(new ChoiceWindowClickListener(this));

        TextView textView22 = (TextView) getTopView().findViewById(R.id.txt_date);
        Intrinsics.checkNotNullExpressionValue(textView22, "topView.txt_date");
        textView22.setOnClickListener(new DatePickerClickListener(this));
    }

    /**
     * Caches views by id; a lookup that returned null stores null, which the next call treats as a
     * miss and queries findViewById again.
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
    public void showOrderList(OrderListBack o1) {

        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh)).finishRefresh();
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh)).finishLoadMore();

        // A null response only ends the refresh and load-more spinners and leaves the list and
        // page unchanged.
        if (o1 != null) {
            // Example: on page 1 the list is replaced; if hasNextPage is true page becomes 2, so
            // the next load-more reply is appended instead.
            if (this.page == 1) {
                getAdapter().setNewData(o1.getList());
            } else {
                getAdapter().addData(o1.getList());
            }
            // isLastPage and hasNextPage are checked separately, so a reply can end load-more,
            // complete it, or both, depending on what the server sends.
            if (o1.isLastPage()) {
                getAdapter().loadMoreEnd();
            }
            if (o1.getHasNextPage()) {
                getAdapter().loadMoreComplete();
                this.page = this.page + 1;
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showShopCount(ShopCountBack o) {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh)).finishRefresh();
        // Only refresh is finished here; load-more state is left to the order list callback.
        if (o != null) {
            Account counts = o.getCounts();
            // Without counts the money and order total texts keep their previous values, but the
            // payment-type grid below is still replaced.
            if (counts != null) {
                TextView textView = (TextView) _$_findCachedViewById(R.id.txt_count_money);
                Intrinsics.checkNotNullExpressionValue(textView, "txt_count_money");
                textView.setText(counts.getMoney() + "元");
                TextView textView2 = (TextView) getTopView().findViewById(R.id.txt_count_money_head);
                Intrinsics.checkNotNullExpressionValue(textView2, "topView.txt_count_money_head");

                // The same money total is written both to the view outside the list and to the
                // header copy.
                textView2.setText(counts.getMoney() + "元");

                TextView textView3 = (TextView) _$_findCachedViewById(R.id.txt_order_count);
                Intrinsics.checkNotNullExpressionValue(textView3, "txt_order_count");
                textView3.setText(counts.getCount() + "笔");
                TextView textView4 = (TextView) getTopView().findViewById(R.id.txt_count_head);
                Intrinsics.checkNotNullExpressionValue(textView4, "topView.txt_count_head");

                textView4.setText("共计" + counts.getCount() + "笔");

            }
            // Payment-type totals feed the three-column grid inside the header view.
            getCountAdapter().setNewData(o.getPayTypeCounts());

        }
    }

    @Override
    public void showShopInfo(ShopInfoBack o1) {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh)).finishRefresh();
        if (o1 != null) {
            // Puts an entry at index 0 with an empty id and the label for all windows, ahead of
            // the server's windows.
            o1.getList().add(0, new ShopWindow("", "所有窗口", false, null));
            this.shopInfo = o1;
        }
    }

    @Override
    public void showUpdate(UpdateBack o) {
        if (o != null) {
            // The stored code is saved before the comparison, so it always holds the latest server
            // reply.
            setVersionCode(o.getAppVersionCode());
            // Example: installed code 40 and server code 41 offers the update; server code 40 or
            // lower takes the else branch.
            if (o.getAppVersionCode() > AppUtils.Companion.getAppVersionCode(this)) {
                this.updateForce = o.isForce();
                // The dialog needs the activity still running, and either a manual check or the "0"
                // check value, so a manual check shows it after a declined offer too.
                if ((manualCheck || Intrinsics.areEqual(getCheckUpdate(), "0")) && !this.isFinishing()) {
                    if (CommonUtils.isBlank(o.getChangeLog())) {
                        o.setChangeLog("有版本更新哟!");
                    }

                    Dialog dialog;
                    // updateForce 1 shows a two-button dialog with cancel and update; 2 shows a
                    // single-button confirm dialog; any other value returns without a dialog.
                    if (this.updateForce != 1) {
                        if (this.updateForce != 2) {
                            return;
                        }
                        // The dialog is hosted on the activity currently on top, which need not be
                        // this one.
                        Activity activity = ActivityUtils.getTopActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "ActivityUtils.getTopActivity()");
                        dialog = CommonUtils.showConfirmDialog(activity, "有版本更新啦!", o.getChangeLog(), "立即更新", new UpdateConfirmDialogListener(o, this));
                    } else {
                        Activity activity = ActivityUtils.getTopActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "ActivityUtils.getTopActivity()");
                        dialog = CommonUtils.showOptDialog(activity, "有版本更新，确认更新?", o.getChangeLog(), "取消", "更新", new UpdateOptionDialogListener(o, this));
                    }
                    dialog.show();
                }
            } else {
                // The already-latest message appears only for manual checks; automatic checks stay
                // silent.
                if (manualCheck) {
                    showMessage("当前已是最新版本");
                }
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh)).finishRefresh();
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh)).finishLoadMore();
        // Every message, including the back-press prompt and the already-latest notice, also stops
        // both spinners and marks load-more as failed.
        getAdapter().loadMoreFail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_main;
    }

    @Override
    public void initData() {
        // EventBus throws if a subscriber registers twice, so registration happens only when not
        // yet registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.iv_back);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "iv_back");
        appCompatImageView.setVisibility(View.GONE);
        StatusBarUtils.setLightStatusBar(this, false);

        TextView textView = (TextView) _$_findCachedViewById(R.id.txt_right);
        Intrinsics.checkNotNullExpressionValue(textView, "txt_right");
        textView.setText("设置");
        ((TextView) _$_findCachedViewById(R.id.txt_right)).setOnClickListener(SettingClickListener.INSTANCE);
        ((AppCompatImageView) _$_findCachedViewById(R.id.iv_back)).setOnClickListener(new MainActivityClickListener(this));

        TextView textView2 = (TextView) _$_findCachedViewById(R.id.txt_right);
        Intrinsics.checkNotNullExpressionValue(textView2, "txt_right");
        // Sets the label a second time, so this text is the one shown.
        textView2.setText("设置中心");

        // An automatic check, so it only queries when getCheckUpdate() returns "0".
        checkUpdate(false);

        // page is stored as its value at this point, 1; incrementing the field later does not
        // change this entry.
        getMap().put("page", page);
        getMap().put("pageSize", 30);
        getMap().put("shopId", "");
        getMap().put("numberId", "");
        getMap().put("type", "");
        // Starts filtered to today; the same value is written to both date labels below.
        getMap().put("time", DateUtils.INSTANCE.getToday());

        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.record_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "record_list");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.record_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "record_list");
        recyclerView2.setAdapter(getAdapter());

        RecyclerView recyclerView3 = (RecyclerView) getTopView().findViewById(R.id.count_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "topView.count_list");
        // Three columns, so the payment-type totals wrap every three items.
        recyclerView3.setLayoutManager(new GridLayoutManager(this, 3));

        RecyclerView recyclerView4 = (RecyclerView) getTopView().findViewById(R.id.count_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView4, "topView.count_list");
        recyclerView4.setAdapter(getCountAdapter());

        getAdapter().setEnableLoadMore(true);
        // The header goes in before setHeaderAndEmpty, so totals and controls stay visible even
        // when the order list is empty.
        getAdapter().addHeaderView(getTopView());

        getAdapter().setHeaderAndEmpty(true);
        getAdapter().setLoadMoreView(new CustomLoadMoreView());
        // Load-more is tied to record_list and handled by LoadMoreListener, which is given this
        // activity.
        getAdapter().setOnLoadMoreListener(new LoadMoreListener(this), (RecyclerView) _$_findCachedViewById(R.id.record_list));
        handler.sendEmptyMessage(0);
        // The reply arrives in showShopInfo and fills shopInfo.
        presenter.getShopListInfo();

        TextView textView3 = (TextView) getTopView().findViewById(R.id.txt_date);
        Intrinsics.checkNotNullExpressionValue(textView3, "topView.txt_date");
        textView3.setText(String.valueOf(getMap().get("time")));
        TextView textView22 = (TextView) _$_findCachedViewById(R.id.txt_date);
        Intrinsics.checkNotNullExpressionValue(textView22, "txt_date");
        textView22.setText(String.valueOf(getMap().get("time")));

        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh)).setOnRefreshListener(new RefreshListener(this));

        bindListeners();

    }

    @Override
    public MerchantMainPresenterImpl createPresenter() {
        return new MerchantMainPresenterImpl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        Bundle bundle2;

        Serializable o;

        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 100 returning result code 101 carries a window choice under the extra
        // key shop_window; other results are ignored.
        if (requestCode == 100 && resultCode == 101) {
            if (intent != null) {
                bundle2 = intent.getExtras();
            } else {
                bundle2 = null;
            }
            if (bundle2 != null) {
                o = bundle2.getSerializable("shop_window");
            } else {
                o = null;
            }
            WindowOrDeviceBean windowOrDeviceBean = (WindowOrDeviceBean) o;
            if (windowOrDeviceBean != null) {
                TextView textView4 = (TextView) _$_findCachedViewById(R.id.txt_window);
                Intrinsics.checkNotNullExpressionValue(textView4, "txt_window");
                textView4.setText(windowOrDeviceBean.getName());
                getMap().put("shopId", windowOrDeviceBean.getShopId());
                getMap().put("numberId", windowOrDeviceBean.getDeviceId());
                // A null type becomes an empty string, the same value initData uses for no filter.
                getMap().put("type", windowOrDeviceBean.getType() == null ? "" : String.valueOf(windowOrDeviceBean.getType()));
                ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh)).autoRefresh();
            }
        }
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: a first press at 10000 ms stores 10000; a second at 11500 is 1500 ms later and
        // exits; one at 12500 is 2500 ms later, shows the prompt again and stores 12500.
        if (now - this.lastBackPressed < 2000) {
            super.onBackPressed();
            // Closes the other activities too, not only this one.
            ActivityUtils.finishAll();
        } else {
            showMessage("再按一次退出");
            this.lastBackPressed = now;
        }
    }

    /**
     * Any BaseCall posted on EventBus starts a manual check on the main thread, so a newer version
     * is offered even when the automatic flag is not "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateEvent(BaseCall<?> event) {
        Intrinsics.checkNotNullParameter(event, "event");
        checkUpdate(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, so onDestroy cannot fail when initData never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // What-code 2 goes out on each pause and what-code 0 on each resume, so the handler
        // follows the screen's visible lifetime.
        handler.sendEmptyMessage(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.sendEmptyMessage(0);
    }


    static {

        // Builds the references once per class load; the order must match the indexes the getters
        // and setVersionCode read.
        KProperty[] delegatedProperties = new KProperty[6];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MerchantMainActivity.class), "adapter", "getAdapter()Lcom/valvolia/merchant/adapter/MerchantOrderListAdapter;");
        Reflection.property1(property);
        delegatedProperties[0] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MerchantMainActivity.class), "countAdapter", "getCountAdapter()Lcom/valvolia/merchant/adapter/CountInfoGridAdapter;");
        Reflection.property1(property);
        delegatedProperties[1] = property;

        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MerchantMainActivity.class), "map", "getMap()Ljava/util/HashMap;");
        Reflection.property1(property);
        delegatedProperties[2] = property;

        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MerchantMainActivity.class), "topView", "getTopView()Landroid/view/View;");
        Reflection.property1(property);
        delegatedProperties[3] = property;

        MutablePropertyReference1Impl mutableProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MerchantMainActivity.class), "versionCode", "getVersionCode()I");
        Reflection.mutableProperty1(mutableProperty);
        delegatedProperties[4] = mutableProperty;

        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MerchantMainActivity.class), "checkUpdate", "getCheckUpdate()Ljava/lang/String;");
        Reflection.property1(property);
        delegatedProperties[5] = property;

        properties = delegatedProperties;

    }

    /**
     * Static accessors that give code outside this class read and write access to private state
     * and to the lazy members.
     */
    public static final MerchantOrderListAdapter getAdapter(MerchantMainActivity activity) {
        return activity.getAdapter();
    }

    public static final void setPage(MerchantMainActivity activity, int page) {
        activity.page = page;
    }

    /**
     * Forwards the server's update reply to startDownload.
     */
    public static final void handleUpdate(MerchantMainActivity activity, UpdateBack back) {
        activity.startDownload(back);
    }

    public static final MerchantPollingHandler getHandler(MerchantMainActivity activity) {
        MerchantPollingHandler pollingHandler = activity.handler;
        return pollingHandler;
    }

    public static final void setScrollOffset(MerchantMainActivity activity, int scrollOffset) {
        activity.scrollOffset = scrollOffset;
    }

    public static final MerchantMainPresenterImpl getPresenter(MerchantMainActivity activity) {
        return activity.presenter;
    }

    public static final HashMap getMap(MerchantMainActivity activity) {
        return activity.getMap();
    }

    public static final int getPage(MerchantMainActivity activity) {
        return activity.page;
    }

    public static final int getScrollOffset(MerchantMainActivity activity) {
        return activity.scrollOffset;
    }

    public static final ShopInfoBack getShopInfo(MerchantMainActivity activity) {
        return activity.shopInfo;
    }

    public static final View getTopView(MerchantMainActivity activity) {
        return activity.getTopView();
    }


}
