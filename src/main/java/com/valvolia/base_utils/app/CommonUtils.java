/*
 * Static UI helpers: loading a web page into a container through AgentWeb, setting up one-button
 * and two-button dialogs with titles in the primary colour, masking phone numbers, a null-or-empty
 * string check, toasts and Glide image loading. Each method null-checks its object parameters
 * through Intrinsics first, which throws before any other work is done. The dialog helpers
 * configure the dialog and return it without calling show themselves. maskPhone checks isBlank
 * first and Validator.isPhone second, and returns "" if either check fails.
 */
package com.valvolia.base_utils.app;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.valvolia.base_utils.R;
import com.valvolia.base_utils.view.ToastConfirmDialog;
import com.valvolia.base_utils.view.ToastOptDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CommonUtils {
    /**
     * Loads url as soon as the AgentWeb is built. The web view is placed into
     * webContent with layoutParams before loading starts.
     */
    public static final AgentWeb openWebPage(String url, Activity activity, ViewGroup webContent, ViewGroup.LayoutParams layoutParams, WebChromeClient mWebChromeClient) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(webContent, "webContent");
        Intrinsics.checkParameterIsNotNull(layoutParams, "layoutParams");
        Intrinsics.checkParameterIsNotNull(mWebChromeClient, "mWebChromeClient");
        // Links that would open other apps ask the user first, and unknown URL schemes are
        // intercepted. If the main frame fails to load, the agentweb_error_page layout is shown in
        // its place.
        AgentWeb agentWeb = AgentWeb.with(activity)                                      //传入Activity or Fragment
                .setAgentWebParent(webContent, layoutParams)                         //传入AgentWeb 的父控件。
                .useDefaultIndicator()                                      // 使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)     //弹出框选择用何种方式打开第三方应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        return agentWeb;
    }

    /**
     * The returned dialog cannot be cancelled: setCancelable(false) and
     * setCanceledOnTouchOutside(false) stop both back presses and outside touches from cancelling
     * it. A key listener and a cancel listener are attached as well. Only a single ensure button
     * is configured.
     */
    public static final ToastConfirmDialog showConfirmDialog(Context context, String titleText, String contentText, String yesText, ToastConfirmDialog.OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(titleText, "titleText");
        Intrinsics.checkParameterIsNotNull(contentText, "contentText");
        Intrinsics.checkParameterIsNotNull(yesText, "yesText");
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        ToastConfirmDialog recheckTip = new ToastConfirmDialog(context, onClickListener);
        recheckTip.setEnsureButtonText(yesText);
        recheckTip.setContent(contentText);
        recheckTip.setTitle(titleText);
        recheckTip.setTitleTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        recheckTip.setOnKeyListener(ConsumeKeyListener.INSTANCE);
        recheckTip.setOnCancelListener(NoCancelListener.INSTANCE);
        recheckTip.setCancelable(false);
        recheckTip.setCanceledOnTouchOutside(false);
        return recheckTip;
    }


    /**
     * Works like showConfirmDialog but adds a cancel button labelled noText. It sets no key or
     * cancel listeners and leaves the cancelable flags untouched, so the dialog's own defaults
     * apply.
     */
    public static final ToastOptDialog showOptDialog(Context context, String titleText, String contentText, String noText, String yesText, ToastOptDialog.OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(titleText, "titleText");
        Intrinsics.checkParameterIsNotNull(contentText, "contentText");
        Intrinsics.checkParameterIsNotNull(noText, "noText");
        Intrinsics.checkParameterIsNotNull(yesText, "yesText");
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        ToastOptDialog recheckTip = new ToastOptDialog(context, onClickListener);
        recheckTip.setCancelButtonText(noText);
        recheckTip.setEnsureButtonText(yesText);
        recheckTip.setContent(contentText);
        recheckTip.setTitle(titleText);
        recheckTip.setTitleTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        return recheckTip;
    }

    /**
     * Returns "" for an empty string or for a number Validator rejects. Otherwise the four
     * characters at index 3 to 6 become "****", e.g. "13812345678" gives "138****5678".
     */
    public static final String maskPhone(String tel) {
        Intrinsics.checkParameterIsNotNull(tel, "tel");
        if (!isBlank(tel)) {
            if (Validator.isPhone(tel)) {
                String it = tel.substring(3, 7);
                Intrinsics.checkExpressionValueIsNotNull(it, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                return StringsKt.replaceRange(tel, 3, 7, "****").toString();
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * Returns true only for null or exactly "". A whitespace-only string such as " " counts as not
     * blank here, unlike in FileUtils.isBlank.
     */
    public static final boolean isBlank(String str) {
        if (str != null && !Intrinsics.areEqual(str, "")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Build.VERSION.SDK is a string that is parsed as an integer. HTTP keep-alive is switched off
     * through the system property only when that level is below 8; on later levels nothing is
     * changed.
     */
    public static final void configureKeepAlive() {
        String keepAlive = "http.keepAlive";
        if (Integer.parseInt(Build.VERSION.SDK) < 8) {
            System.setProperty(keepAlive, "false");
        }
    }

    /**
     * The activity is only null-checked. The message goes straight to ToastUtils.show, which takes
     * no context.
     */
    public static final void showToast(Activity context, String msg) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        ToastUtils.show(msg);
    }

    /**
     * url is typed as Object, so any model Glide can load may be passed. Glide.with(context) binds
     * the request to that context.
     */
    public static final void loadImage(Context context, Object url, ImageView image) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(image, "image");
        Glide.with(context).load(url).into(image);
    }
}
