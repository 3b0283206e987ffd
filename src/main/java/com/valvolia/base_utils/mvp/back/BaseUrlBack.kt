/*
 * Wraps a single String field, with value equality and copy from data class.
 */
package com.valvolia.base_utils.mvp.back

data class BaseUrlBack(
    val field: String
)
