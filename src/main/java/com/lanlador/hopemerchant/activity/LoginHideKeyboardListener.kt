/*
 * Hides the soft keyboard of the given LoginActivity when its view is clicked, using the window
 * token of the currently focused view.
 */
package com.lanlador.hopemerchant.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class LoginHideKeyboardListener(val loginActivity: LoginActivity) : View.OnClickListener {
    override fun onClick(v:View) {
        val imm = loginActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no token to pass, so nothing is hidden.
        if (loginActivity.currentFocus?.windowToken != null) {
            imm.hideSoftInputFromWindow(loginActivity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
