/*
 * Holds one merchant record as a serializable data class, with a mutable choice flag beside
 * read-only fields.
 */
package com.valvolia.base_utils.mvp.back.posDevice

import java.io.Serializable

/**
 * Since choice is a constructor property, toggling it changes equals and hashCode; fields typed
 * Any accept any non-null value.
 */
data class MerchantInfoBack(
    var choice: Boolean = false,
    val address: String,
    val area: String,
    val canteenId: Any,
    val code: String,
    val createBy: Any,
    val createTime: Any,
    val delFlag: Any,
    val id: String,
    val isValid: Any,
    val name: String,
    val parentId: Any,
    val parentIds: Any,
    val percent: Int,
    val pic: String,
    val type: String,
    val updateBy: Any,
    val updateTime: Any
):Serializable
