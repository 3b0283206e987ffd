/*
 * Screen for choosing among shop windows and devices: it shows a window list filled from a
 * ShopInfoBack, a separate device list and a search box. The shop info and both adapters are built
 * on first access through Kotlin lazy delegates. The package's listener classes reach those same
 * instances, and the shared queryParams object, through static accessors. initData looks up views
 * from the layout named by getLayoutId, loads the window list, scrolls it to the selected entry
 * and then registers the search watcher and both item click listeners.
 */
package com.valvolia.merchant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.base_utils.base.BaseActivity;
import com.valvolia.base_utils.mvp.back.merchant.ShopInfoBack;
import com.valvolia.merchant.R;
import com.valvolia.merchant.adapter.MerchantWindowDeviceListAdapter;
import com.valvolia.merchant.adapter.MerchantWindowListAdapter;
import com.valvolia.merchant.bean.WindowOrDeviceBean;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChoiceMerchantWindowActivity extends BaseActivity {
    /**
     * Property references for shopList, adapter and deviceAdapter at indexes 0, 1 and 2; the
     * static block fills them in that order, and each getter reads its own index.
     */
    static final KProperty[] $$delegatedProperties;
    /**
     * Built on the first getAdapter call and reused after that; one-argument LazyKt.lazy
     * synchronizes that first creation.
     */
    private final Lazy adapter$delegate = LazyKt.lazy(MerchantWindowListAdapterProvider.INSTANCE);
    private final Lazy deviceAdapter$delegate = LazyKt.lazy(MerchantWindowDeviceListAdapterProvider.INSTANCE);
    /**
     * View cache keyed by resource id, created on the first findCachedView call.
     */
    private HashMap<Integer, View> hashMap;
    /**
     * Gets this activity, but the shop info is resolved only on the first getShopList call, not
     * when the activity is constructed.
     */
    private final Lazy shopList$delegate = LazyKt.lazy(new ShopListExtractor(this));
    /**
     * One instance per activity; getQueryParamsOf hands out this same object, so changes made
     * through it last as long as the activity.
     */
    private final WindowOrDeviceBean queryParams = new WindowOrDeviceBean(null, null, null, null, 15, null);

    static {
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChoiceMerchantWindowActivity.class), "shopList", "getShopList()Lcom/valvolia/base_utils/mvp/back/merchant/ShopInfoBack;");
        Reflection.property1(propertyReference1Impl);
        PropertyReference1Impl propertyReference1Impl2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChoiceMerchantWindowActivity.class), "adapter", "getAdapter()Lcom/valvolia/merchant/adapter/MerchantWindowListAdapter;");
        Reflection.property1(propertyReference1Impl2);
        PropertyReference1Impl propertyReference1Impl3 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChoiceMerchantWindowActivity.class), "deviceAdapter", "getDeviceAdapter()Lcom/valvolia/merchant/adapter/MerchantWindowDeviceListAdapter;");
        Reflection.property1(propertyReference1Impl3);
        $$delegatedProperties = new KProperty[]{propertyReference1Impl, propertyReference1Impl2, propertyReference1Impl3};
    }

    // Accessors for the listener classes of this package.
    public static final MerchantWindowListAdapter getWindowAdapterOf(ChoiceMerchantWindowActivity activity) {
        return activity.getAdapter();
    }

    public static final WindowOrDeviceBean getQueryParamsOf(ChoiceMerchantWindowActivity activity) {
        return activity.queryParams;
    }

    public static final MerchantWindowDeviceListAdapter getDeviceAdapterOf(ChoiceMerchantWindowActivity activity) {
        return activity.getDeviceAdapter();
    }

    public static final ShopInfoBack getShopInfoOf(ChoiceMerchantWindowActivity activity) {
        return activity.getShopList();
    }

    /**
     * Returns the lazily built window adapter; every call after the first gets the same instance
     * the listeners see through getWindowAdapterOf.
     */
    private final MerchantWindowListAdapter getAdapter() {
        Lazy lazy = this.adapter$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (MerchantWindowListAdapter) lazy.getValue();
    }

    private final MerchantWindowDeviceListAdapter getDeviceAdapter() {
        Lazy lazy = this.deviceAdapter$delegate;
        KProperty kProperty = $$delegatedProperties[2];
        return (MerchantWindowDeviceListAdapter) lazy.getValue();
    }

    private final ShopInfoBack getShopList() {
        Lazy lazy = this.shopList$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (ShopInfoBack) lazy.getValue();
    }

    /**
     * Runs findViewById once per id and then serves the view from the map. Example: the first call
     * for window_list looks it up and stores it, and later calls return the stored view. A null
     * result is stored too, but get then returns null, so that id is looked up again on every
     * call.
     */
    public View findCachedView(int id) {
        if (this.hashMap == null) {
            this.hashMap = new HashMap<>();
        }
        View view = this.hashMap.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.hashMap.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_merchant_window;
    }

    @Override
    public void initData() {
        ((AppCompatImageView) findCachedView(R.id.iv_back)).setOnClickListener(new ChoiceMerchantWindowBackClickListener(this));
        TextView textView = (TextView) findCachedView(R.id.txt_title);
        // Throws if the layout has no txt_title view, so getLayoutId and these ids must stay in
        // step.
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_title");
        textView.setText("选择窗口");
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.window_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "window_list");
        // A RecyclerView lays out no rows without a layout manager, so one is set before the
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView = (RecyclerView) findCachedView(R.id.window_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "window_list");
        recyclerView.setAdapter(getAdapter());
        // Binds the adapter to this list before the empty view and data are set on it.
        getAdapter().bindToRecyclerView((RecyclerView) findCachedView(R.id.window_list));
        // Shown in place of rows whenever the window list has no items, for example when getList()
        // is empty.
        getAdapter().setEmptyView(showEmptyView("暂无相关窗口开放"));
        // Fills the window list at once; this runs the shop-info lazy initializer if nothing has
        // read it yet.
        getAdapter().setNewData(getShopList().getList());
        recyclerView = (RecyclerView) findCachedView(R.id.device_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "device_list");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView = (RecyclerView) findCachedView(R.id.device_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "device_list");
        // The device list gets its adapter here but no data.
        recyclerView.setAdapter(getDeviceAdapter());
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.window_list);
        // Scrolls only after setNewData, so the selected index refers to the loaded list.
        recyclerView2.scrollToPosition(getAdapter().getSelectedIndex());
        EditText editText = (EditText) findCachedView(R.id.edit_key);
        Intrinsics.checkExpressionValueIsNotNull(editText, "edit_key");
        editText.addTextChangedListener(new ShopSearchTextWatcher(this));
        // Click listeners are set last, after both adapters are attached and the window data is
        // loaded.
        getDeviceAdapter().setOnItemClickListener(new DeviceItemClickListener(this));
        getAdapter().setOnItemClickListener(new ShopWindowItemClickListener(this));
    }
}
