/*
 * Click listener that hides the soft keyboard of the given RegisterActivity, using whichever view
 * currently has focus.
 */
package com.lanlador.hopemerchant.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class RegisterHideKeyboardListener(val registerActivity: RegisterActivity) : View.OnClickListener {
    override fun onClick(v:View) {
        val imm = registerActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Skips the call when nothing has focus, because there is no window token then.
        if (registerActivity.currentFocus?.windowToken != null) {
            imm.hideSoftInputFromWindow(registerActivity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
