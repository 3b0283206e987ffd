/*
 * Declares the backend endpoints as a Retrofit interface. Each call returns an RxJava Observable
 * of a BaseCall envelope around a typed payload. The interface has no implementation of its own:
 * RetrofitHolder and RetrofitHolderLegacy each pass it to Retrofit.create, so the same calls run
 * against whichever base URL and OkHttp client that holder built. Paths begin with a slash, so
 * Retrofit resolves them against the host root of the base URL and drops any path segment the base
 * URL carries. Body parameters are serialized to JSON by the Gson converter that both holders
 * register, and every request passes through a token interceptor that adds the x-user-token
 * header.
 */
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.HashMap;

/**
 * Query maps are declared encoded = true, so their keys and values go into the URL as given and
 * the caller must percent-encode any reserved characters itself. The login map is sent as request
 * headers rather than query parameters. submitSuggestion is a POST but sends its content as a
 * query parameter.
 */
public interface ApiService {

    /**
     * 获取 baseUrl
     */
    @GET("/camSettingField/getCamSettingField")
    Observable<BaseCall<BaseUrlBack>> getCamSettingField();

    /**
     * 绑定系统用户
     */
    @POST("/bindingUser")
    Observable<BaseCall<Login>> bindUser(@Body BindReq idCardBean);

    /**
     * 用户注册
     */
    @POST("/register")
    Observable<BaseCall<Register>> register(@Body RegisterReq idCardBean);

    /**
     * 重置密码
     */
    @POST("/forgetPassword")
    Observable<BaseCall<Object>> forgetPassword(@Body ResetPwdReq resetPwdReq);

    /**
     * 检查升级
     */
    @POST("/app/checkUpdateStatus")
    Observable<BaseCall<UpdateBack>> checkUpdateStatus(@Body UpdateReq updateReq);

    /**
     * 获取手机验证码
     */
    @GET("/mobile/code")
    Observable<BaseCall<CodeBean>> getMobileCode(@Query("mobile") String mobile);

    /**
     * 获取月账单信息
     */
    @GET("/settleOrderPool/getBusinessIncomeByMonths")
    Observable<BaseCall<MonthlyBillInfoBack>> getMonthlyBillInfo(
            @Query("shopId") String shopId,
            @Query("numberId") String numberId,
            @Query("time") String time,
            @Query("type") String type
    );

    /**
     * 更换手机
     */
    @GET("/changeMobile")
    Observable<BaseCall<Object>> changeMobile(@QueryMap(encoded = true) HashMap<String, Object> params);

    /**
     * 登录
     */
    @POST("/login")
    Observable<BaseCall<Login>> login(@HeaderMap() HashMap<String, Object> params, @Body LoginReq loginReq);

    /**
     * 获取商家信息
     */
    @GET("/campus/businessIncome/getBusinessList")
    Observable<BaseCall<ShopInfoBack>> getShopList();


    /**
     * 修改密码
     */
    @POST("/changePassword")
    Observable<BaseCall<Object>> changePassword(@Body ResetPwdReq resetPwdReq);

    /**
     * 提交意见反馈
     */
    @POST("/submitSuggestion")
    Observable<BaseCall<Object>> submitSuggestion(@Query("content") String content);

    /**
     * 获取店铺统计
     */
    @GET("/settleOrderPool/statistics")
    Observable<BaseCall<ShopCountBack>> getShopStatistics
    (
            @Query("shopId") String shopId,
            @Query("numberId") String numberId,
            @Query("time") String time,
            @Query("type") String type
    );


    /**
     * 账单明细
     */
    @GET("/settleOrderPool/billingDetails")
    Observable<BaseCall<OrderListBack>> getBillingDetails(@QueryMap(encoded = true) HashMap<String, Object> params);

    /**
     * 获取绑定信息
     */
    @GET("/getBindingInfo")
    Observable<BaseCall<BindInfo>> getBindingInfo();


}
