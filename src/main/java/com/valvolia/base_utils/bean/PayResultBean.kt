/*
 * Holds state, an optional money string and info, and implements Serializable so instances can go
 * through Java serialization.
 */
package com.valvolia.base_utils.bean

import java.io.Serializable

data class PayResultBean(var state: String, var money: String?, var info: String) : Serializable
