/*
 * Filters the window list as the search text changes. After each edit it hands the text to the
 * window adapter as its keywords. It then replaces the adapter's data with the windows from the
 * activity's shop info whose business name contains the text. Each pass starts from the full shop
 * info list, so deleting characters brings windows back.
 */
package com.valvolia.merchant.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvolia.base_utils.mvp.back.merchant.ShopWindow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ShopSearchTextWatcher implements TextWatcher {
    final ChoiceMerchantWindowActivity activity;

    public ShopSearchTextWatcher(ChoiceMerchantWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // String.valueOf yields the text "null" if the Editable is null.
        String keywords = String.valueOf(editable);
        ChoiceMerchantWindowActivity.getWindowAdapterOf(this.activity).setKeywords(keywords);
        BaseQuickAdapter adapter = ChoiceMerchantWindowActivity.getWindowAdapterOf(this.activity);
        Iterable<ShopWindow> windows = ChoiceMerchantWindowActivity.getShopInfoOf(this.activity).getList();
        String query = keywords;

        // Keep only the windows whose business name matches the typed text
        Collection filterTo = new ArrayList();
        for (ShopWindow window : windows) {
            ShopWindow shopWindow = window;
            // The match is case-sensitive because ignoreCase is false. Empty text is contained in
            // every name, so clearing the box lists all windows.
            if (kotlin.text.StringsKt.contains((CharSequence) shopWindow.getBusinessName(), (CharSequence) query, false)) {
                filterTo.add(shopWindow);
            }
        }
        adapter.setNewData((List<Object>) filterTo);
    }

  /**
   * Only the final text matters, so the other two callbacks do nothing.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
