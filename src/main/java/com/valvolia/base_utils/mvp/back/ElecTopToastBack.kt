/*
 * Pairs a fixed phone string with a reassignable rechargeDesc string.
 */
package com.valvolia.base_utils.mvp.back

data class ElecTopToastBack(val phone: String, var rechargeDesc: String)
