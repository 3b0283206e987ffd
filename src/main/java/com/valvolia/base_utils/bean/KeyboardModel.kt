/*
 * Holds two nullable strings, key and keyEng; either may be null.
 */
package com.valvolia.base_utils.bean

data class KeyboardModel(var key: String?, var keyEng: String?)
