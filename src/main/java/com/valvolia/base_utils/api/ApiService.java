package com.valvolia.base_utils.api;

import com.valvolia.base_utils.bean.BaseCall;
import com.valvolia.base_utils.mvp.back.BaseUrlBack;
import com.valvolia.base_utils.mvp.back.BindInfo;
import com.valvolia.base_utils.mvp.back.CodeBean;
import com.valvolia.base_utils.mvp.back.Login;
import com.valvolia.base_utils.mvp.back.Register;
import com.valvolia.base_utils.mvp.back.merchant.MonthlyBillInfoBack;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;
import com.valvolia.base_utils.mvp.back.merchant.ShopCountBack;
import com.valvolia.base_utils.mvp.back.merchant.ShopInfoBack;
import com.valvolia.base_utils.mvp.back.merchant.UpdateBack;
import com.valvolia.base_utils.mvp.request.BindReq;
import com.valvolia.base_utils.mvp.request.LoginReq;
import com.valvolia.base_utils.mvp.request.RegisterReq;
import com.valvolia.base_utils.mvp.request.ResetPwdReq;
import com.valvolia.base_utils.mvp.request.UpdateReq;

import d.a.l;

import i.c.a_2;
import i.c.e_2;
import i.c.i_2;
import i.c.m;
import i.c.r;
import i.c.s;

import java.util.HashMap;

public interface ApiService {

    /**
     * 获取 baseUrl
     */
    @e_2("/camSettingField/getCamSettingField")
    l<BaseCall<BaseUrlBack>> getCamSettingField();

    /**
     * 绑定系统用户
     */
    @m("/bindingUser")
    l<BaseCall<Login>> bindUser(@a_2 BindReq idCardBean);

    /**
     * 用户注册
     */
    @m("/register")
    l<BaseCall<Register>> register(@a_2 RegisterReq idCardBean);

    /**
     * 重置密码
     */
    @m("/forgetPassword")
    l<BaseCall<Object>> forgetPassword(@a_2 ResetPwdReq resetPwdReq);

    /**
     * 检查升级
     */
    @m("/app/checkUpdateStatus")
    l<BaseCall<UpdateBack>> checkUpdateStatus(@a_2 UpdateReq updateReq);

    /**
     * 获取手机验证码
     */
    @e_2("/mobile/code")
    l<BaseCall<CodeBean>> getMobileCode(@r("mobile") String mobile);

    /**
     * 获取月账单信息
     */
    @e_2("/settleOrderPool/getBusinessIncomeByMonths")
    l<BaseCall<MonthlyBillInfoBack>> getMonthlyBillInfo(
            @r("shopId") String shopId,
            @r("numberId") String numberId,
            @r("time") String time,
            @r("type") String type
    );

    /**
     * 更换手机
     */
    @e_2("/changeMobile")
    l<BaseCall<Object>> changeMobile(@s(encoded = true) HashMap<String, Object> params);

    /**
     * 登录
     */
    @m("/login")
    l<BaseCall<Login>> login(@i_2() HashMap<String, Object> params, @a_2 LoginReq loginReq);

    /**
     * 获取商家信息
     */
    @e_2("/campus/businessIncome/getBusinessList")
    l<BaseCall<ShopInfoBack>> getShopList();


    /**
     * 修改密码
     */
    @m("/changePassword")
    l<BaseCall<Object>> changePassword(@a_2 ResetPwdReq resetPwdReq);

    /**
     * 提交意见反馈
     */
    @m("/submitSuggestion")
    l<BaseCall<Object>> submitSuggestion(@r("content") String content);

    /**
     * 获取店铺统计
     */
    @e_2("/settleOrderPool/statistics")
    l<BaseCall<ShopCountBack>> getShopStatistics
    (
            @r("shopId") String shopId,
            @r("numberId") String numberId,
            @r("time") String time,
            @r("type") String type
    );


    /**
     * 账单明细
     */
    @e_2("/settleOrderPool/billingDetails")
    l<BaseCall<OrderListBack>> getBillingDetails(@s(encoded = true) HashMap<String, Object> params);

    /**
     * 获取绑定信息
     */
    @e_2("/getBindingInfo")
    l<BaseCall<BindInfo>> getBindingInfo();


}
