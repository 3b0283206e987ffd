/*
 * Holds nullable orderInfo and WXOrderInfo fields; both classes implement Serializable.
 */
package com.valvolia.base_utils.mvp.back

import java.io.Serializable

data class ToUpPayInfoBack(
        val orderInfo: String?,
        val WXOrderInfo: WXOrderBean?
):Serializable{
    /**
     * Must stay Serializable, or serializing a parent with non-null WXOrderInfo throws.
     */
    data class WXOrderBean(
            val appid: String,
            val noncestr: String,
            val partnerid: String,
            val prepayid: String,
            val sign: String,
            val timestamp: String
    ):Serializable
}
