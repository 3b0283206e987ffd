/*
 * Shows the identity binding screen, where a user either enters a real name and ID number or views
 * an existing binding read-only. initData decides which mode to use from the stored "type"
 * preference; in read-only mode it asks the presenter for the saved binding, which comes back
 * through showBindInfo. Submitting checks the fields in order and then sends a BindReq with the
 * stored id. A successful bind returns through showLoginInfo, which saves the name and type, marks
 * the session as logged in and closes every tracked activity.
 */
package com.lanlador.hopemerchant.activity

import android.view.View

import com.lanlador.hopemerchant.R
import com.lanlador.hopemerchant.contract.BindView
import com.lanlador.hopemerchant.presenter.BindPresenter
import com.valvolia.base_utils.app.ActivityUtils
import com.valvolia.base_utils.app.CommonUtils
import com.valvolia.base_utils.app.Config
import com.valvolia.base_utils.app.PreferenceDelegate
import com.valvolia.base_utils.app.Validator
import com.valvolia.base_utils.base.BaseMvpActivity
import com.valvolia.base_utils.mvp.back.BindInfo
import com.valvolia.base_utils.mvp.back.Login
import com.valvolia.base_utils.mvp.request.BindReq
import kotlinx.android.synthetic.main.activity_bind.*

/**
 * 描述	    身份绑定
 */
class BindActivity : BaseMvpActivity<BindView,BindPresenter>(),View.OnClickListener,
    BindView {

    // Shared preference values; writing to them in showLoginInfo persists them for later screens.
    private var type by PreferenceDelegate("type", "")
    private var name by PreferenceDelegate("name", "")
    private var id by PreferenceDelegate("id","")

    override fun getLayoutId() = R.layout.activity_bind

    override fun createPresenter(): BindPresenter = BindPresenter()

    override fun initData() {
        txt_title.text = "身份绑定"
        // The result is null when the intent carries no extras, true or false otherwise.
        val isRegister = intent.extras?.getBoolean("isRegister", false)

        // Coming from registration, the back arrow is hidden and the right-hand text offers to
        // skip binding.
        if (isRegister != null && isRegister) {
            txt_right.text = "跳过"
            iv_back.visibility = View.GONE
        }
        // With no extras the back arrow is shown; false leaves the layout default.
        if (isRegister == null) {
            iv_back.visibility = View.VISIBLE
        }

        // Only type "1" gets editable fields and a submit button; any other value, including
        // empty, shows the saved binding read-only.
        if(type == "1"){
            edit_name.isEnabled = true
            edit_card.isEnabled = true
            btn_submit.visibility = View.VISIBLE
        }else{

           edit_name.isEnabled = false
            edit_card.isEnabled = false
            btn_submit.visibility = View.GONE

            presenter.getBindInfo()
        }

        iv_back.setOnClickListener(this)
        txt_right.setOnClickListener(this)
        btn_submit.setOnClickListener(this)

        // Registers this screen so that finishAllWithoutAnim can close it.
        ActivityUtils.addActivity(this)
    }

    // 保留前三位和后三位，中间用*替换
    private fun maskIdCard(id: String?): String {
        // Example: "110101199001011234" has 18 characters, so 12 stars replace positions 3 to 14,
        // giving "110************234". IDs of 6 characters or fewer come back unchanged, and blank
        // or null input gives "".
        var s = ""
        if (id != null) {
            var idTmp = id
            if (!CommonUtils.isBlank(id)) {
                if (idTmp.length > 6) {
                    for (i in 1..(idTmp.length - 6)) {
                        s += "*"
                    }
                    idTmp = idTmp.replaceRange(3, idTmp.length -3, s)
                }
            } else {
                idTmp = ""
            }
            return idTmp
        } else {
            return ""
        }
    }

    override fun showBindInfo(bindInfo: BindInfo?) {

        // A null result leaves both fields as they are.
        bindInfo?.let {
            edit_name.setText(bindInfo.name)
            edit_card.setText(maskIdCard(bindInfo.idCard))
        }

    }

    // Reached after presenter.bind succeeds; a null login does nothing.
    override fun showLoginInfo(login: Login?) {
        login?.let {
            showMessage("绑定成功!")

            login.name?.let {
                name = it
            }

            login.type?.let {
                type = it
            }

            (Config.Companion).getInstance().setHasLogin(true)

            // Closes the whole tracked stack, including this screen.
            ActivityUtils.finishAllWithoutAnim()
        }

    }

    override fun onClick(view: View) {
        when (view) {
            iv_back -> ActivityUtils.finishActivity(this)
            txt_right -> ActivityUtils.finishAllWithoutAnim()
            btn_submit -> {
                val name = edit_name.text.toString()
                val idCard = edit_card.text.toString()

                // Checks run in order (name, then blank ID, then 15- or 18-digit format), so only
                // the first failure is shown.
                if (CommonUtils.isBlank(name) || !Validator.isRealName(name)) {
                    showMessage("请输入真实姓名")
                } else if (CommonUtils.isBlank(idCard)) {
                    showMessage("请输入身份证号")
                } else if (!Validator.isIdCard15(idCard) && !Validator.isIdCard18(idCard)) {
                    showMessage("请输入有效的证件号码")
                } else {
                    // The id comes from preferences, not from the form.
                    presenter.bind(BindReq(id,name,idCard))
                }
            }

        }
    }

}
