/*
 * Carries an account's String fields; createTimeStamp alone is typed Any, so readers must cast it.
 */
package com.valvolia.base_utils.mvp.back

data class BindInfo(
    val id: String,
    val mobile: String,
    val password: String,
    val name: String,
    val idCard: String,
    val isVisitor: String,
    val createTime: String,
    val createTimeStamp: Any
)
