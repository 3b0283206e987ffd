package com.valvolia.base_utils.mvp.request

/**
 * Describe：登录请求对象
 *
 */
data class LoginReq(
    var mobile: String?,
    var pwd: String?,
    var type: String?
)
