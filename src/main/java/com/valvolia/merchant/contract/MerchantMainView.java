/*
 * Lists the results the main merchant screen accepts beyond BaseView: shop counts, order lists,
 * shop info and update data, each pushed by a presenter consumer once a response carries the
 * success code.
 */
package com.valvolia.merchant.contract;

import com.valvolia.base_utils.base.BaseView;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;
import com.valvolia.base_utils.mvp.back.merchant.ShopCountBack;
import com.valvolia.base_utils.mvp.back.merchant.ShopInfoBack;
import com.valvolia.base_utils.mvp.back.merchant.UpdateBack;

public interface MerchantMainView extends BaseView {
    void showShopCount(ShopCountBack shopCountInfo);

    void showOrderList(OrderListBack orderListInfo);

    void showShopInfo(ShopInfoBack shopInfo);

    void showUpdate(UpdateBack data);
}
