/*
 * Carries an authorization status as a single integer rather than a boolean.
 */
package com.valvolia.base_utils.mvp.back.posDevice

data class AuthPermissionBack(
    val isAuthorized: Int
)
