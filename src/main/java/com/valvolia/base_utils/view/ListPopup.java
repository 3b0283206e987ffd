/*
 * A popup listing MenuBean items in a RecyclerView: the constructor sizes the window, fills a
 * MenuListAdapter, optionally marks one item as selected and hands item clicks to the caller's
 * listener, and show then anchors it to a view.
 */
package com.valvolia.base_utils.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvolia.base_utils.R;
import com.valvolia.base_utils.adapter.MenuListAdapter;
import com.valvolia.base_utils.app.ScreenUtils;
import com.valvolia.base_utils.bean.MenuBean;

import razerdp.basepopup.BasePopupWindow;

import java.util.List;

public class ListPopup extends BasePopupWindow {

    public ListPopup(Context context, String checkInfo, List<MenuBean> data, int position, int popType, BaseQuickAdapter.OnItemClickListener listener) {
        // popType 1 gives a height of the screen height minus 100dp; any other value lets the
        // height wrap its content.
        super(context, position, popType==1? ScreenUtils.INSTANCE.getScreenHeight()-ScreenUtils.INSTANCE.dp2px(100f) :ViewGroup.LayoutParams.WRAP_CONTENT);
        MenuListAdapter adapter = new MenuListAdapter();

        // The content view comes from onCreateContentView, so that layout's root must be a
        // RecyclerView or this cast fails.
        RecyclerView recyclerView = (RecyclerView) getContentView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);
        if(checkInfo!=null&&!"".equals(checkInfo))
            adapter.selectItemByInfo(checkInfo);
        adapter.setOnItemClickListener(listener);
    }

    public void dismissPop(){
        dismiss();
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.base_list_pop_layout);
    }

    public ListPopup show(View view, boolean align) {
        setAlignBackground(align);
        setOffsetY(35);
        setPopupFadeEnable(true);
        showPopupWindow(view);
        return this;
    }

}
