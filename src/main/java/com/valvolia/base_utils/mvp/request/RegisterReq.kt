package com.valvolia.base_utils.mvp.request

/**
 * Describe：注册请求对象
 *
 */
data class RegisterReq(
    var tel: String?,
    var regpsw: String?,
    var regConfirmPsw: String?,
    var validCode: String?
)
