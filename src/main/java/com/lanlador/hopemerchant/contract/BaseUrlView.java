/*
 * View contract that receives a BaseUrlBack through showBaseUrl, in addition to BaseView's
 * callbacks.
 */
package com.lanlador.hopemerchant.contract;

import com.valvolia.base_utils.base.BaseView;
import com.valvolia.base_utils.mvp.back.BaseUrlBack;

public interface BaseUrlView extends BaseView {
    void showBaseUrl(BaseUrlBack baseUrlBack);
}
