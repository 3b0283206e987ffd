/*
 * Holds an Int icon, two strings and a choice flag that is false unless given.
 */
package com.valvolia.base_utils.bean

data class BasePayWayBean(
    var icon: Int, var typeName: String,
    var type: String, var choice: Boolean = false
)
