/*
 * Pairs a read-only Boolean flag with a String msg.
 */
package com.valvolia.base_utils.mvp.back

data class CheckIsCanPayBack(
    val msg: String,
    val flag: Boolean
)
