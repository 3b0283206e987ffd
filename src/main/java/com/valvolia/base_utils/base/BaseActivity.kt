/*
 * The base class for the library's screens. onCreate locks portrait, sets the keyboard mode,
 * adapts screen metrics, inflates the subclass layout, styles the status bar, creates the Loading
 * dialog and only then calls initData. It implements the BaseView loading and message calls. It
 * also serves as a FileListView: picker results arriving in onActivityResult are turned into
 * FileInfo objects for fileSelectListener. Touches outside a focused EditText hide the keyboard,
 * and getResources pins the font scale to 1.
 */
package com.valvolia.base_utils.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.gyf.barlibrary.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.valvolia.base_utils.R
import com.valvolia.base_utils.app.ActivityHelper
import com.valvolia.base_utils.app.ActivityUtils
import com.valvolia.base_utils.app.CommonUtils
import com.valvolia.base_utils.app.PreferenceDelegate
import com.valvolia.base_utils.app.RouterUtils
import com.valvolia.base_utils.app.ScreenAdapter
import com.valvolia.base_utils.app.StatusBarUtils
import com.valvolia.base_utils.bean.FileInfo
import com.valvolia.base_utils.filelist.FileListCallback
import com.valvolia.base_utils.filelist.FileListView
import com.valvolia.base_utils.view.Loading

abstract class BaseActivity: AppCompatActivity(), BaseView, FileListView {
    private var loading: Loading? = null
    /**
     * Whoever opens the picture picker sets this; if it is still null when results arrive, the
     * picked files are dropped.
     */
    var fileSelectListener: FileListCallback? = null
    val self = this

    /**
     * The empty view is inflated once and reused, so every showEmptyView call returns the same
     * instance.
     */
    private val emptyView: View by lazy {
        layoutInflater.inflate(R.layout.base_empty_view, null)
    }
    /**
     * Both values go through PreferenceDelegate under the keys shown, with an empty string as the
     * default.
     */
    private val officeId: String by PreferenceDelegate("officeId", "")
    protected var token: String by PreferenceDelegate("token", "")


    /**
     * Returns true only when v is an EditText and the touch lies outside its window rectangle; any
     * other focus, or none, gives false. The bounds are strict, so for a field at left 100 with
     * width 200, x = 300 counts as outside.
     */
    private fun isOutsideEditText(
        v: View?,
        event: MotionEvent
    ): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            // 通过View 对象得到View在当前Windowd中的位置坐标, 写到leftTop 数组中
            v.getLocationInWindow(leftTop)
            val left: Int = leftTop[0]
            val top: Int = leftTop[1]
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            val isInEt =
                event.x > left && event.x < right && event.y > top && event.y < bottom
            return !isInEt
        }
        return false
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN or SOFT_INPUT_STATE_HIDDEN)
        self.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        ScreenAdapter.adapt(self, false)
        // initData runs after setContentView and the Loading setup, so subclasses can use both
        // their views and getLoading().
        setContentView(getLayoutId())
        initBaseSetup()
        loading = Loading(ActivityUtils.getTopActivity())

        initData()
    }

    private fun initBaseSetup() {
        StatusBarUtils.setLightStatusBar(self, true)
        ActivityHelper.initImmersion(self)
        ActivityHelper.initBarAdapt(self)
    }

    override fun hideLoading() {
        loading?.dismiss()
    }

    override fun showMessage(msg: String?) {
        if (msg != null) {
            CommonUtils.showToast(self, msg)
            // A message containing "token" is treated as a lost session. Preferences go through
            // retainKeys with the keys isFirst and shopId, the login route opens and every
            // activity is finished. The match is case-sensitive, so "token expired" triggers it
            // but "Token expired" does not.
            if (msg.contains("token")) {
                (PreferenceDelegate.Companion).retainKeys("isFirst", "shopId")
                RouterUtils.navigate("/app/LoginActivity")
                ActivityUtils.finishAll()
            }
        }
    }

    /**
     * The view is shared, so it must leave any earlier parent before it is added to another one.
     */
    fun showEmptyView(info: String): View {
        return emptyView.apply {
            findViewById<TextView>(R.id.txt_empty_info).text = info
        }
    }

    /**
     * An alert with the message and two buttons; either button closes it after
     * its listener (null: only closes).
     */
    fun showAlertDialog(
        message: String,
        positiveText: String,
        positive: DialogInterface.OnClickListener?,
        negativeText: String,
        negative: DialogInterface.OnClickListener?,
        cancelable: Boolean
    ): AlertDialog = AlertDialog.Builder(self)
        .setMessage(message)
        .setPositiveButton(positiveText, positive)
        .setNegativeButton(negativeText, negative)
        .setCancelable(cancelable)
        .show()

    override fun showLoading() {
        loading?.show("处理中...")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 结果回调
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK results are handled; a cancelled picker changes nothing.
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList != null && selectList.size > 0) {
                        val fileList = ArrayList<FileInfo>().apply {
                            clear()
                            selectList.forEach {
                                // The path to use is chosen in order: compressed, then cropped,
                                // then original. A cropped image that was also compressed yields
                                // compressPath.
                                val filename =
                                    if (it.isCompressed) it.compressPath else {
                                        if (it.isCut) it.cutPath else it.path
                                    }
                                add(FileInfo(filename))
                            }
                        }
                        fileSelectListener?.onFilesLoaded(fileList)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Returns null until onCreate has created the dialog.
     */
    protected fun getLoading() = loading

    /**
     * 必须设置的方法
     */
    abstract fun initData()

    abstract fun getLayoutId(): Int

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The check runs only on ACTION_DOWN. The event is always passed on, so the tap still
        // reaches its target after the keyboard hides.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isOutsideEditText(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v?.windowToken, HIDE_NOT_ALWAYS)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Any system font scale is reset to 1 before resources are returned, so text keeps its
     * designed size; a user setting of 1.3 becomes 1 here.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = res.configuration
        if (config.fontScale != 1f) {//非默认值
            config.fontScale = 1f
            res.updateConfiguration(
                config,
                res.displayMetrics
            )
        }
        return res
    }

    /**
     * 检测权限
     */
    private fun checkPermissions(): Boolean {
        // isGranted is true only when every permission in all four groups is granted.
        var permissions = arrayOf<String>()
        permissions += PermissionConstants.getPermissions(PermissionConstants.CAMERA)
        permissions += PermissionConstants.getPermissions(PermissionConstants.STORAGE)
        permissions += PermissionConstants.getPermissions(PermissionConstants.LOCATION)
        permissions += PermissionConstants.getPermissions(PermissionConstants.PHONE)
        return PermissionUtils.isGranted(*permissions)
    }

    fun requestPermissions() {
        // The request covers all four groups, and it is made only when at least one permission is
        // missing.
        if (!checkPermissions())
            PermissionUtils
                .permission(
                    PermissionConstants.CAMERA,
                    PermissionConstants.STORAGE,
                    PermissionConstants.LOCATION,
                    PermissionConstants.PHONE
                )
                .request()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放当前界面的沉浸式状态栏
        ImmersionBar.with(self).destroy()
        // The keyboard is hidden only while the focused view still has a window token to pass.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus?.windowToken != null) {
            imm.hideSoftInputFromWindow(
                currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}
