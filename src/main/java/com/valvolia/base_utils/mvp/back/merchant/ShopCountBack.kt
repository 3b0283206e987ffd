/*
 * Groups one nullable Account per field with a CountInfo list; unlike the other result classes
 * here, it is not Serializable.
 */
package com.valvolia.base_utils.mvp.back.merchant

data class ShopCountBack(
        val account: Account?,
        val alipay: Account?,
        val counts: Account?,
        val date: Any,
        val livingallowance: Account?,
        val mealTicket: Account?,
        val wechat: Account?,
        val payTypeCounts: List<CountInfo>
)
