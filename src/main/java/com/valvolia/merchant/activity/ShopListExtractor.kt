/*
 * Pulls the ShopInfoBack serialized under "shop_list" from the activity's launch intent on each
 * call.
 */
package com.valvolia.merchant.activity

import com.valvolia.base_utils.mvp.back.merchant.ShopInfoBack

internal class ShopListExtractor(
    val activity: ChoiceMerchantWindowActivity
) : () -> ShopInfoBack {

    override fun invoke(): ShopInfoBack {
        // A missing intent, extras or key makes this non-null cast throw.
        return activity.intent?.extras?.getSerializable("shop_list") as ShopInfoBack
    }
}
