/*
 * Holds a menu entry: icon defaults to null, info is required, and select defaults to false.
 */
package com.valvolia.base_utils.bean

data class MenuBean(
    var icon: Any? = null,
    var info: String,
    var select: Boolean = false
)
