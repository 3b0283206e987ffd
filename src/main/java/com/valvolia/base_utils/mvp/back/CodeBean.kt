/*
 * Holds verifyCode as a var, the only mutable field in these classes.
 */
package com.valvolia.base_utils.mvp.back

data class CodeBean(
      var verifyCode: String
)
