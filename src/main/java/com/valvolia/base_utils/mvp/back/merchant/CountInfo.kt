/*
 * Serializable record pairing a count, kept as a String, with a money amount and a name.
 */
package com.valvolia.base_utils.mvp.back.merchant

import java.io.Serializable

data class CountInfo(
    val count: String,
    val money: Double,
    val name: String
) : Serializable
