/*
 * Pairs an img of any type with an info string; equality compares both.
 */
package com.valvolia.base_utils.bean

data class BaseGridInfoBean(var img:Any, var info:String)
