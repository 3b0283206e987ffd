/*
 * Shows the settings menu: the masked phone number, the app version with an update prompt, and
 * entries that route to other screens. A single onClick dispatches every row by comparing the
 * clicked view. Logging out clears preferences except two keys and returns to the login screen
 * with the activity stack closed.
 */
package com.lanlador.user_center.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.View

import com.lanlador.user_center.R
import com.valvolia.base_utils.app.ActivityUtils
import com.valvolia.base_utils.app.AppUtils
import com.valvolia.base_utils.app.CommonUtils
import com.valvolia.base_utils.app.PreferenceDelegate
import com.valvolia.base_utils.app.RouterUtils
import com.valvolia.base_utils.app.Validator
import com.valvolia.base_utils.base.BaseActivity
import com.valvolia.base_utils.bean.BaseCall
import kotlinx.android.synthetic.main.activity_setting.*
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity(),View.OnClickListener{

    /**
     * Latest version code saved in preferences; 0 means none has been saved.
     */
    private var versionCode by PreferenceDelegate("versionCode",0)
    private val tel by PreferenceDelegate("tel","")

    override fun getLayoutId() = R.layout.activity_setting

    @SuppressLint("SetTextI18n")
    override fun initData() {

        iv_back.visibility = View.VISIBLE
        txt_change_tel.setOnClickListener(this)
        txt_change_pwd.setOnClickListener(this)
        txt_buss_back.setOnClickListener(this)
        txt_push.setOnClickListener(this)
        txt_exit.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        txt_bind.setOnClickListener(this)
        txt_title.text = "设置"

        txt_user_tel.text = maskTel(tel)

        // Example: saved 5 and installed 5 shows "已是最新版"; saved 6 and installed 5, or nothing
        // saved, makes the version text tappable.
        if (versionCode != 0 && versionCode <= (AppUtils.Companion).getAppVersionCode(this@SettingActivity)) {
            txt_version.text = "当前版本：v" + (AppUtils.Companion).getAppVersionName(this) + "(已是最新版)"
        } else {
            txt_version.text = "当前版本：v" + (AppUtils.Companion).getAppVersionName(this)
            txt_version.setOnClickListener {
                // Confirming runs SettingUpdateCheckListener as if the version text had been
                // clicked; the dialog passes false as its last argument.
                showAlertDialog("升级到最新版本?", "更新", DialogInterface.OnClickListener { _, _ -> SettingUpdateCheckListener(this).onClick(txt_version) }, "取消", null, false)
            }
        }


        // The switch has an empty listener, so toggling it changes nothing else.
        open_push.setOnCheckedChangeListener { _, _ -> }

    }

    override fun onClick(v: View) {
        when(v){
            txt_bind -> RouterUtils.navigate("/app/BindActivity")
            txt_change_tel -> ActivityUtils.startActivity(SendCodeActivity::class.java)
            txt_change_pwd -> RouterUtils.navigate("/app/ResetPwdActivity")
            txt_buss_back -> ActivityUtils.startActivity(BussBackActivity::class.java)
            iv_back -> ActivityUtils.finishActivity(this@SettingActivity)
            // Posts a BaseCall with code "0" to the default EventBus for any subscriber.
            txt_push -> EventBus.getDefault().post(BaseCall("0", "", "", ""))
            // "isFirst" and "shopId" survive logout; everything else stored through
            // PreferenceDelegate is cleared.
            txt_exit -> { (PreferenceDelegate.Companion).retainKeys("isFirst","shopId")
                RouterUtils.navigate("/app/LoginActivity")
                ActivityUtils.finishAll()
            }
        }
    }

    /**
     * Blank or invalid numbers show nothing; a valid "13812345678" becomes "138****5678".
     */
    private fun maskTel(tel: String): String {
        return if (CommonUtils.isBlank(tel)) {
            ""
        } else {
            if (Validator.isPhone(tel)) {
                tel.replaceRange(3, 7, "****")
            } else {
                ""
            }
        }
    }
}
