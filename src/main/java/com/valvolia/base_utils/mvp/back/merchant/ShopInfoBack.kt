/*
 * Wraps ShopWindow entries in a Serializable result, so ShopWindow must stay Serializable.
 */
package com.valvolia.base_utils.mvp.back.merchant

import java.io.Serializable

data class ShopInfoBack(
        val list: List<ShopWindow>
):Serializable
