/*
 * Describes one business window; choice is its only mutable field and defaults to false.
 */
package com.valvolia.base_utils.mvp.back.merchant

import java.io.Serializable

data class ShopWindow(
        val businessId: String,
        val businessName: String,
        var choice: Boolean = false,
        val consumeList: List<DeviceInfo>?
):Serializable
