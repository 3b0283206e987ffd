/*
 * View callback that receives the CodeBean after a code request succeeds.
 */
package com.lanlador.user_center.contract;

import com.valvolia.base_utils.base.BaseView;
import com.valvolia.base_utils.mvp.back.CodeBean;

public interface SendCodeView extends BaseView {
    public void showCode(CodeBean codeBean);

}
