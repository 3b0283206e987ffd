/*
 * Checks four BaseQuickAdapter subclasses by binding items into a real RecyclerView and reading
 * the row views they inflate. list() gives each adapter a vertical LinearLayoutManager and forces
 * one measure and layout pass, which is what makes the rows exist as children. Without that pass
 * getChildAt would return null. The row helpers index by child position, which equals adapter
 * position only because every row fits in the 480 by 2000 pixel area and nothing has scrolled.
 */
package com.valvolia.base_utils.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvolia.base_utils.R;
import com.valvolia.base_utils.bean.BaseGridInfoBean;
import com.valvolia.base_utils.bean.BasePayWayBean;
import com.valvolia.base_utils.bean.FileInfo;
import com.valvolia.base_utils.bean.KeyboardModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /**
     * A plain Activity serves only as the Context for the lists and for resolving drawables to
     * compare against.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private RecyclerView list(BaseQuickAdapter<?, ?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // EXACTLY specs fix the list size, so layout places rows without needing a parent window.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static View view(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) view(list, row, id)).getText().toString();
    }

    @Test
    public void rowsShowTheirItems() {
        BasePayWayListAdapter payWays = new BasePayWayListAdapter();
        // Both rows pass base_iv_choice as the icon, yet row 1 must show base_iv_un_choice, so the
        // check icon is decided by the boolean flag alone.
        payWays.setNewData(Arrays.asList(new BasePayWayBean(R.mipmap.base_iv_choice, "微信", "1", true),
                new BasePayWayBean(R.mipmap.base_iv_choice, "支付宝", "2", false)));
        RecyclerView pay = list(payWays);
        assertEquals("支付宝", text(pay, 1, R.id.txt_type_name));
        // Drawables are compared by ConstantState because each load gives a new Drawable object,
        // while loads of the same resource share that state.
        assertEquals(activity.getDrawable(R.mipmap.base_iv_choice).getConstantState(),
                ((ImageView) view(pay, 0, R.id.iv_choice)).getDrawable().getConstantState());
        assertEquals(activity.getDrawable(R.mipmap.base_iv_un_choice).getConstantState(),
                ((ImageView) view(pay, 1, R.id.iv_choice)).getDrawable().getConstantState());

        GirdViewAdapter keyboard = new GirdViewAdapter();
        // Three key kinds are covered: a digit with letters, "delete", and an empty key. A digit
        // hides the delete icon, delete hides the key texts, and the empty key hides both.
        // INVISIBLE keeps each cell's space in the grid.
        keyboard.setNewData(Arrays.asList(new KeyboardModel("2", "ABC"), new KeyboardModel("delete", null), new KeyboardModel("", null)));
        RecyclerView keys = list(keyboard);
        assertEquals("2", text(keys, 0, R.id.tv_key));
        assertEquals("ABC", text(keys, 0, R.id.tv_key_eng));
        assertEquals(View.INVISIBLE, view(keys, 0, R.id.iv_delete).getVisibility());
        assertEquals(View.VISIBLE, view(keys, 1, R.id.iv_delete).getVisibility());
        assertEquals(View.INVISIBLE, view(keys, 1, R.id.ll_keys).getVisibility());
        assertEquals(View.INVISIBLE, view(keys, 2, R.id.ll_keys).getVisibility());
        assertEquals(View.INVISIBLE, view(keys, 2, R.id.iv_delete).getVisibility());

        BaseGridLayoutAdapter grid = new BaseGridLayoutAdapter();
        grid.setNewData(Arrays.asList(new BaseGridInfoBean(R.mipmap.base_iv_choice, "扫码收款")));
        assertEquals("扫码收款", text(list(grid), 0, R.id.txt_name));

        List<String> clicks = new ArrayList<>();
        PicFileAdapter pictures = new PicFileAdapter();
        pictures.setOnItemChildClickListener((adapter, child, position) ->
                clicks.add((child.getId() == R.id.img ? "img " : "remove ") + position));
        pictures.setNewData(Arrays.asList(new FileInfo(R.mipmap.base_iv_choice), new FileInfo(R.mipmap.base_iv_un_choice)));
        RecyclerView pics = list(pictures);
        assertEquals(View.GONE, view(pics, 0, R.id.iv_remove).getVisibility());
        // Only the image on row 1 is clicked, so exactly "img 1" is expected; this also shows img
        // is registered as a child-click view.
        view(pics, 1, R.id.img).performClick();
        assertEquals(Arrays.asList("img 1"), clicks);
    }
}
