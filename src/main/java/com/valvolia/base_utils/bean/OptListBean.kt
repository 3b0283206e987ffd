/*
 * Holds id and info with a choice flag defaulting to false; toggling choice changes equals and
 * hashCode.
 */
package com.valvolia.base_utils.bean

data class OptListBean(
    var id: String,
    var info: String,
    var choice: Boolean = false
)
