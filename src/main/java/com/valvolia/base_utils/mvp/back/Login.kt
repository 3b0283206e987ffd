/*
 * Holds account fields and a list of Office entries; only type can be reassigned.
 */
package com.valvolia.base_utils.mvp.back

data class Login(
    val picUrl: String,
    val name: String,
    val id: String,
    val flag: Int,
    var type: String,
    val token: String,
    val officeList: List<Office>
) {
    /**
     * departmentId and departmentName are typed Any, so readers must cast them before use.
     */
    data class Office(
        val schoolId: String,
        val schoolName: String,
        val departmentId: Any,
        val departmentName: Any
    )
}
