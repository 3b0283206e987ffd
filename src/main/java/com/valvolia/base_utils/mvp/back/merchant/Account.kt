/*
 * Holds a count paired with a money amount as an immutable value.
 */
package com.valvolia.base_utils.mvp.back.merchant

data class Account(
    val count: Int,
    val money: Double
)
