/*
 * Wraps one id string, which stays reassignable through its var property.
 */
package com.valvolia.base_utils.mvp.back

data class Register(var id: String)
