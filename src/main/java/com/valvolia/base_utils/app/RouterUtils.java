/*
 * Starts ARouter navigation to a route path, copying a map of extras onto the Postcard by their
 * runtime type and applying this library's page transition. A null or empty path returns without
 * navigating.
 */
package com.valvolia.base_utils.app;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvolia.base_utils.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RouterUtils {

    public static void navigate(String path){
        navigate(path,null);
    }

    public static void navigate(String path, Map<String,?> params){
        if (TextUtils.isEmpty(path)) return;
        Postcard postcard = ARouter.getInstance().build(path);

        // Values of other types, and null values, are skipped without error. Any HashMap subclass,
        // such as LinkedHashMap, goes in as Serializable. For example, {"id": 5, "name": "a"}
        // becomes withInt("id", 5) and withString("name", "a").
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                String key = entry.getKey();
                Object o = params.get(key);
                if (o instanceof String) {
                    postcard.withString(key,(String)o);
                }else if (o instanceof Boolean){
                    postcard.withBoolean(key,((Boolean)o).booleanValue());
                }else if (o instanceof Integer){
                    postcard.withInt(key,((Integer)o).intValue());
                }else if (o instanceof Float){
                    postcard.withFloat(key,((Float) o).floatValue());
                }else if (o instanceof Double) {
                    postcard.withDouble(key,((Double)o).doubleValue());
                }else if (o instanceof Long) {
                    postcard.withLong(key,((Long)o).longValue());
                }else if (o instanceof Short){
                    postcard.withShort(key,((Short)o).shortValue());
                }else if (o instanceof ArrayList) {
                    postcard.withSerializable(key,(Serializable)o);
                }else if (o instanceof HashMap){
                    postcard.withSerializable(key,(Serializable)o);
                }
            }
        }
        // The same enter and exit animations from this library's resources apply to every route
        // opened here, set just before navigation() launches it.
        postcard.withTransition(R.anim.page_in_anim,R.anim.page_out_anim);
        postcard.navigation();
    }
}
