package com.valvolia.base_utils.mvp.request

/**
 * Describe：重置密码请求对象
 *
 */
data class ResetPwdReq(
    var mobile: String?,
    var newPsw: String?,
    var verCode: String?
)
