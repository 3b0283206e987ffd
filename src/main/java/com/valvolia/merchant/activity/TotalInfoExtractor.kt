/*
 * Pulls the monthly bill Total serialized under "totalInfo" from the activity's launch intent on
 * each call.
 */
package com.valvolia.merchant.activity

import com.valvolia.base_utils.mvp.back.merchant.MonthlyBillInfoBack

internal class TotalInfoExtractor(
    val activity: MonthOfDayBillActivity
) : () -> MonthlyBillInfoBack.Total {

    override fun invoke(): MonthlyBillInfoBack.Total {
        // A missing intent, extras or key makes this non-null cast throw.
        return activity.intent?.extras?.getSerializable("totalInfo") as MonthlyBillInfoBack.Total
    }
}
