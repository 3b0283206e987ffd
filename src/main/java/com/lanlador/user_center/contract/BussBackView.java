/*
 * View callbacks for submitting a suggestion; onSuggestSuccess follows a "000000" response.
 */
package com.lanlador.user_center.contract;

import com.valvolia.base_utils.base.BaseView;

public interface BussBackView extends BaseView {
    public void onSuggestSuccess();
}
