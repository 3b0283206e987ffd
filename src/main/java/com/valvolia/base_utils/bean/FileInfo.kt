/*
 * Holds a single url typed Any, so any object fits; equality follows it.
 */
package com.valvolia.base_utils.bean

data class FileInfo(var url: Any)
