/*
 * Models a monthly bill as a list of Total entries plus one overall Total, all Serializable. Each
 * Total holds a nullable BillInfo for each payment kind, a list of CountInfo and a date string.
 */
package com.valvolia.base_utils.mvp.back.merchant

import java.io.Serializable

data class MonthlyBillInfoBack(
    val list: List<Total>,
    val total: Total
) : Serializable {
    /**
     * Each BillInfo default is evaluated per construction, so every Total gets its own zeroed
     * instances.
     */
    data class Total(
        var alipay: BillInfo? = BillInfo(),
        var counts: BillInfo? = BillInfo(),
        var mealTicket: BillInfo? = BillInfo(),
        var wechat: BillInfo? = BillInfo(),
        var account: BillInfo? = BillInfo(),
        var livingallowance: BillInfo? = BillInfo(),
        val payTypeCounts: List<CountInfo>,
        var date: String
    ) : Serializable

    /**
     * Both fields are nullable, yet default to 0 and 0.0 when omitted from a Kotlin constructor
     * call.
     */
    data class BillInfo(
        val count: Int? = 0,
        val money: Double? = 0.0
    ) : Serializable
}
