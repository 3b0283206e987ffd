/*
 * View callbacks for the phone change flow: showCode receives the code result, and
 * onChangeTelSuccess confirms the change.
 */
package com.lanlador.user_center.contract;

import com.valvolia.base_utils.base.BaseView;
import com.valvolia.base_utils.mvp.back.CodeBean;

public interface ChangeTelView extends BaseView {
    public void onChangeTelSuccess();

    public void showCode(CodeBean codeBean);
}
