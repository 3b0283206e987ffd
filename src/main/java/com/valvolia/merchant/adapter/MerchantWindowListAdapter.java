/*
 * Adapter for the list of shop windows in window_list_item. A chosen window gets a white
 * background and main-color text, and the others get a grey background and color33 text.
 * setKeywords turns a search string into keywords, and convert colors matching characters in each
 * business name while any keyword is set. getSelectedIndex gives the position of the first window
 * flagged as chosen, or 0 when none is.
 */
package com.valvolia.merchant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.mvp.back.merchant.ShopWindow;
import com.valvolia.merchant.R;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MerchantWindowListAdapter extends BaseQuickAdapter<ShopWindow, BaseViewHolder> {
   /**
    * Filled by setKeywords and read by convert. While the list is empty, business names are shown
    * plain.
    */
   private List<String> keywords;

   /**
    * Each keyword equal to a character of text adds the index of its first occurrence, and every
    * collected index colors one character, index to index+1, in #00A4FF.
    */
   private final SpannableString highlightKeywords(String text, List<String> keywords) {
      // For example, with text "abca" and keywords ["a", "c", "ac"], the keyword "a" matches the
      // characters at 0 and 3 and adds index 0 twice. "c" adds 2, and "ac" never equals a single
      // character. So only the characters at 0 and 2 are colored.
      List<Integer> highlights = new ArrayList<>();
      Iterator<String> keywordIterator = keywords.iterator();

      while(keywordIterator.hasNext()) {
         String kw = keywordIterator.next();
         Iterator<Character> charIterator = StringsKt.asIterable(text).iterator();

         while(charIterator.hasNext()) {
            char c = charIterator.next().charValue();
            // Only one-character keywords can match, because each keyword is compared with one
            // character turned into a string.
            if (Intrinsics.areEqual((Object)kw, (Object)String.valueOf(c))) {
               highlights.add(StringsKt.indexOf((CharSequence)text, c, 0, false));
            }
         }
      }

      SpannableString spannableString = new SpannableString((CharSequence)text);
      Iterator<Integer> indexIterator = highlights.iterator();

      while(indexIterator.hasNext()) {
         int index = ((Number)indexIterator.next()).intValue();
         // A new span object is made for each index because setting an existing span again only
         // moves it. A repeated index just stacks a same-colored span.
         spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00A4FF")), index, index + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      return spannableString;
   }

   /**
    * Replaces all keywords with one entry per character of inputs, then adds inputs itself as the
    * last entry. For example, "ab" gives ["a", "b", "ab"]. inputs must not be null, since its
    * length is read at once.
    */
   public final void setKeywords(String inputs) {
      this.keywords.clear();
      int i = 0;

      for(int length = inputs.length(); i < length; ++i) {
         char it = inputs.charAt(i);
         this.keywords.add(String.valueOf(it));
      }

      this.keywords.add(inputs);
   }

   /**
    * Works in two passes. The first only checks whether any window is chosen, and the second
    * collects the chosen windows and takes indexOf of the first one. For example, with distinct
    * windows whose flags are [false, true, true], the result is 1. With no data or nothing chosen,
    * index stays 0.
    */
   public final int getSelectedIndex() {
      List<ShopWindow> mData = this.mData;
      int index = 0;
      boolean hasChoice;
      if (mData instanceof Collection && mData.isEmpty()) {
         hasChoice = false;
      } else {
         Iterator<ShopWindow> iterator = mData.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               hasChoice = false;
               break;
            }

            ShopWindow it = iterator.next();
            if (it.getChoice()) {
               hasChoice = true;
               break;
            }
         }
      }

      if (hasChoice) {
         List<ShopWindow> data = this.mData;
         List<ShopWindow> chosen = new ArrayList<>();
         Iterator<ShopWindow> iterator = data.iterator();

         while(iterator.hasNext()) {
            ShopWindow it = iterator.next();
            if (it.getChoice()) {
               chosen.add(it);
            }
         }

         index = data.indexOf(chosen.get(0));
      }

      return index;
   }

   @Override
   protected void convert(BaseViewHolder helper, ShopWindow item) {
      if (helper != null && item != null) {
         helper.setVisible(R.id.iv_choice, false);
         int viewId;
         Context context;
         if (item.getChoice()) {
            // Each branch sets both the background and the text color, so a recycled row keeps no
            // look from the item it showed before.
            helper.itemView.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.colorWhite));
            viewId = R.id.txt_window;
            context = this.mContext;
            helper.setTextColor(viewId, ContextCompat.getColor(context, R.color.colorMain));
         } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#F5F6F8"));
            viewId = R.id.txt_window;
            context = this.mContext;
            helper.setTextColor(viewId, ContextCompat.getColor(context, R.color.color33));
         }

         // The spans come from the shared keywords, so after setKeywords a notify call on the
         // adapter is what redraws rows already shown.
         if (this.keywords.isEmpty()) {
            helper.setText(R.id.txt_window, (CharSequence)item.getBusinessName());
         } else {
            helper.setText(R.id.txt_window, (CharSequence)this.highlightKeywords(item.getBusinessName(), this.keywords));
         }
      }

   }

   public MerchantWindowListAdapter() {
      super(R.layout.window_list_item);
      // Starts empty, so rows show plain names until setKeywords is called.
      this.keywords = (List)(new ArrayList());
   }
}
