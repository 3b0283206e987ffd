/*
 * Serializable device entry whose mutable choice flag defaults to false and whose type may be
 * null.
 */
package com.valvolia.base_utils.mvp.back.merchant

import java.io.Serializable

data class DeviceInfo(
    var choice: Boolean=false,
    val numberId: String,
    val name: String,
    val type: Int?): Serializable {
}
