/*
 * Checks that ErrorMessages.INSTANCE turns failures into user text. An HTTP error with a JSON body
 * yields that body's msg field, while a non-JSON body falls back to a text carrying the status
 * code. Timeouts, refused connections and Gson parse errors each get a fixed message. Any other
 * exception yields its own message, or the fixed unknown-error text when it has none.
 */
package com.valvolia.base_utils.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorMessagesTest {

    private static HttpException httpError(int code, String body) {
        // Wraps a Retrofit error response whose body is the given string declared as JSON, as a
        // failed call would produce.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void failuresBecomeTheServersMessageOrAPlainText() {
        ErrorMessages.ErrorMessageParser parser = ErrorMessages.INSTANCE;
        assertEquals("token无效或已过期，请重新登录", parser.parse(httpError(401, "{\"code\":\"100001\",\"msg\":\"token无效或已过期，请重新登录\"}")));
        assertEquals("服务器错误(502)", parser.parse(httpError(502, "<html>Bad Gateway</html>")));
        assertEquals("网络连接超时，请稍后重试", parser.parse(new SocketTimeoutException("timeout")));
        assertEquals("网络连接失败，请检查网络", parser.parse(new ConnectException("refused")));
        assertEquals("数据解析错误", parser.parse(new JsonParseException("bad json")));
        assertEquals("余额不足", parser.parse(new IllegalStateException("余额不足")));
        assertEquals("未知错误", parser.parse(new RuntimeException()));
    }
}
