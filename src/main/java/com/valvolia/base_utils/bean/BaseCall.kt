/*
 * Holds a nullable payload of any type T alongside three mutable strings: code, ext and msg.
 */
package com.valvolia.base_utils.bean

data class BaseCall<T>(
    var code: String,
    var data: T?,
    var ext: String,
    var msg: String
)
