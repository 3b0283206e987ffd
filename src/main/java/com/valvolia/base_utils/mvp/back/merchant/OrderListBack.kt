/*
 * Holds one page of order records plus two paging flags, as a Serializable data class so the page
 * can be serialized together with its records.
 */
package com.valvolia.base_utils.mvp.back.merchant

import java.io.Serializable

data class OrderListBack(
        val list: List<X>,
        val isLastPage: Boolean,
        val hasNextPage: Boolean
) : Serializable{
    /**
     * X must stay Serializable, because serializing the outer page also serializes every record in
     * list.
     */
    data class X(
            val amount: String,
            val canteenName: String?,
            val createdTime: Long,
            val id: String,
            val isDeleted: Any,
            val isIncome: String,
            val memberId: String,
            val memberName: String?,
            val merchantId: String,
            val orderId: String,
            val paymentMethod: String,
            val paymentMethodName: String,
            val schoolName: String,
            val shopId: String,
            val updatedTime: Long,
            val windowName: String
    ) : Serializable
}
