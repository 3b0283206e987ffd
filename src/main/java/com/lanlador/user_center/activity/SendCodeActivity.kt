/*
 * Runs the first step of changing the bound phone number: a code is sent to the stored number and
 * the user enters it. Clicks and code entry are handled by separate listener classes that read and
 * write this activity's state through the companion accessors. showCode is the presenter callback
 * after a send, and it starts the resend countdown. If no phone number is stored, the user is
 * logged out and sent to the login screen.
 */
package com.lanlador.user_center.activity

import android.annotation.SuppressLint

import com.lanlador.user_center.R
import com.lanlador.user_center.contract.SendCodeView
import com.lanlador.user_center.presenter.SendCodePresenterImpl
import com.valvolia.base_utils.app.ActivityUtils
import com.valvolia.base_utils.app.CommonUtils
import com.valvolia.base_utils.app.PreferenceDelegate
import com.valvolia.base_utils.app.RouterUtils
import com.valvolia.base_utils.base.BaseMvpActivity
import com.valvolia.base_utils.mvp.back.CodeBean
import com.valvolia.base_utils.view.CodeCount
import kotlinx.android.synthetic.main.activity_send_code.*

class SendCodeActivity : BaseMvpActivity<SendCodeView, SendCodePresenterImpl>(),SendCodeView {
    // Written and read only by the listeners, through writeLastCode and readLastCode.
    private var lastCode: String? = null
    // The code value returned by the server in the last CodeBean; it is null until a send
    // succeeds.
    private var verifyCode: String? = null
    private var tel by PreferenceDelegate("tel","")

    // Built on first use, so the countdown object exists only after a code is sent or a listener
    // asks for it.
    private val codeCount:CodeCount by lazy(SendCodeCountInitializer(this))

    override fun getLayoutId() = R.layout.activity_send_code

    override fun createPresenter(): SendCodePresenterImpl = SendCodePresenterImpl()

    override fun initData() {
        // A blank number means no logged-in user, so every preference except "isFirst" and
        // "shopId" is cleared before redirecting.
        if(CommonUtils.isBlank(tel)){
            (PreferenceDelegate.Companion).retainKeys("isFirst","shopId")
            RouterUtils.navigate("/app/LoginActivity")
            ActivityUtils.finishAll()
        }

        txt_title.text = "更换绑定手机号"

        iv_back.setOnClickListener(SendCodeCancelListener(this))
        txt_send.setOnClickListener(SendCodeResendListener(this))
        edit_code.setOnCompleteListener(SendCodeCompleteListener(this))
        btn_next.setOnClickListener(SendCodeConfirmListener(this))
    }

    @SuppressLint("SetTextI18n")
    override fun showCode(code: CodeBean?) {
        codeCount.start()
        showMessage("验证码发送成功")
        // Example: "13812345678" is shown as "138****5678"; the number must be at least 7
        // characters long.
        txt_toast.text = "验证码已发送至${this.tel.replaceRange(3, 7, "****")}"
        this.verifyCode = code?.verifyCode
    }

    // Accessors for the Java listeners of this screen
    companion object {
        /**
         * The listeners are separate classes, so these give them access to the private fields and
         * the presenter.
         */
        @JvmStatic fun readCodeCount(activity: SendCodeActivity) = activity.codeCount
        @JvmStatic fun readLastCode(activity: SendCodeActivity) = activity.lastCode
        @JvmStatic fun writeLastCode(activity: SendCodeActivity, code: String?) { activity.lastCode = code }
        @JvmStatic fun readVerifyCode(activity: SendCodeActivity) = activity.verifyCode
        @JvmStatic fun readTel(activity: SendCodeActivity) = activity.tel
        @JvmStatic fun readPresenter(activity: SendCodeActivity): SendCodePresenterImpl = activity.presenter
    }
}
