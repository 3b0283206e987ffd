/*
 * Holds a read-only school id and name pair, compared by value.
 */
package com.valvolia.base_utils.mvp.back

data class SchoolBean(
    val schoolId: String,
    val schoolName: String
)
