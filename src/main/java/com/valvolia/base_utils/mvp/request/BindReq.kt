/*
 * Bundles nullable, mutable id, name and idCard values for binding.
 */
package com.valvolia.base_utils.mvp.request

data class BindReq(
    var id: String?,
    var name: String?,
    var idCard: String?
)
