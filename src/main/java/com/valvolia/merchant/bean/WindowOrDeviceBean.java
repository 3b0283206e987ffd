/*
 * Holds a name, shop id, device id and optional integer type as a serializable value object. The
 * main constructor and setters reject null for the three strings, while type may be null. Equality
 * and hash codes compare all four fields null-safely, so two beans with equal fields match as keys
 * in sets and maps.
 */
package com.valvolia.merchant.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class WindowOrDeviceBean implements Serializable {
    private String deviceId;
    private String name;
    private String shopId;
    private Integer type;

    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise the object must be of this class with
        // all four fields equal.
        if (this != obj) {
            if (obj instanceof WindowOrDeviceBean) {
                WindowOrDeviceBean windowOrDeviceBean = (WindowOrDeviceBean) obj;
                if (Intrinsics.areEqual((Object) this.name, (Object) windowOrDeviceBean.name) && Intrinsics.areEqual((Object) this.shopId, (Object) windowOrDeviceBean.shopId) && Intrinsics.areEqual((Object) this.deviceId, (Object) windowOrDeviceBean.deviceId) && Intrinsics.areEqual(this.type, windowOrDeviceBean.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.name;
        int i = 0;
        // Folds the fields with multiplier 31, giving 31³·h(name) + 31²·h(shopId) + 31·h(deviceId)
        // + h(type), where a null field contributes 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.shopId;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.deviceId;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num = this.type;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "WindowOrDeviceBean(name=" + this.name + ", shopId=" + this.shopId + ", deviceId=" + this.deviceId + ", type=" + this.type + ")";
    }

    /**
     * Rejects null for the three strings; type may be null.
     */
    public WindowOrDeviceBean(String str, String str2, String str3, Integer num) {
        Intrinsics.checkParameterIsNotNull(str, "name");
        Intrinsics.checkParameterIsNotNull(str2, "shopId");
        Intrinsics.checkParameterIsNotNull(str3, "deviceId");
        this.name = str;
        this.shopId = str2;
        this.deviceId = str3;
        this.type = num;
    }

    public WindowOrDeviceBean() {
        // Mask 15 sets all four bits, so name, shopId and deviceId take empty strings and type
        // takes null.
        this(null, null, null, null, 15, null);
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.name = str;
    }

    public final String getShopId() {
        return this.shopId;
    }

    public final void setShopId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.shopId = str;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final void setDeviceId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.deviceId = str;
    }

    public final Integer getType() {
        return this.type;
    }

    /**
     * Unlike the string setters, accepts null.
     */
    public final void setType(Integer num) {
        this.type = num;
    }

    // Each bit of the mask replaces the matching argument with its default value
    public WindowOrDeviceBean(String str, String str2, String str3, Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 8 keeps the three given strings and sets type to null; string
        // arguments that are not masked still pass through the null checks of the main
        // constructor.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? null : num);
    }
}
