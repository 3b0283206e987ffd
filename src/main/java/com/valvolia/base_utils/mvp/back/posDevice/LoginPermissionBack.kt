/*
 * Holds the login permission reply as one integer authorization status.
 */
package com.valvolia.base_utils.mvp.back.posDevice

data class LoginPermissionBack(
    val isAuthorized: Int
)
