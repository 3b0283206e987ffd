/*
 * A BaseQuickAdapter that draws MenuBean rows. convert picks each row's background from its place
 * in the list and sets the text and optional icon. It shows the divider on every row except the
 * last, and sets the select marker and text colour from bean.select. selectItemByInfo rewrites the
 * select flags and then redraws every row through convert.
 */
package com.valvolia.base_utils.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvolia.base_utils.R
import com.valvolia.base_utils.bean.MenuBean

class MenuListAdapter() :
    BaseQuickAdapter<MenuBean, BaseViewHolder>(R.layout.base_menu_list_item) {

    override fun convert(holder: BaseViewHolder?, bean: MenuBean?) {
        if (holder != null && bean != null) {
            // Position is found by comparing with == against the first and last elements, so a
            // bean equal to the first or last also gets that styling.
            if (data.first() == bean)
                holder.setBackgroundRes(R.id.ll_content, R.drawable.touch_bg_top)
            // A one-item list matches both checks, so the bottom background set here replaces the
            // top one.
            if (data.last() == bean)
                holder.setBackgroundRes(R.id.ll_content, R.drawable.touch_bg_bottom)
            if (data.last() != bean && data.first() != bean)
                holder.setBackgroundRes(R.id.ll_content, R.drawable.touch_bg_bottom)

            holder.setText(R.id.txt_item, bean.info)
            bean.icon?.let {
                // The icon is held untyped and cast to an Int drawable resource id; a non-Int
                // value throws here.
                holder.setImageResource(R.id.iv_icon, it as Int)
            }

            // setGone shows the view when the flag is true, so the divider appears on every row
            // except the last.
            holder.setGone(R.id.view_line, data.last() != bean)
            // The select marker is visible only on the selected row.
            holder.setGone(R.id.iv_select, bean.select)

            if (bean.select)
                holder.setTextColor(R.id.txt_item, ContextCompat.getColor(mContext, R.color.colorPrimary))
            else
                holder.setTextColor(R.id.txt_item, ContextCompat.getColor(mContext, R.color.color_4d))
        }
    }

    /**
     * Selection is exclusive: all flags are cleared, then only the first item whose info matches
     * is marked, and the list is redrawn. A null info changes nothing.
     */
    fun selectItemByInfo(info : String?){
        if (info!=null){
            mData.forEach {
                it.select = false
            }
            if (mData.filter { item -> item.info == info }.isNotEmpty()) {
                mData.filter { item -> item.info == info }[0].select = true
            }
            notifyDataSetChanged()
        }
    }
}
