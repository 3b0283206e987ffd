/*
 * INSTANCE is the only parser, since both constructors are private. parse checks the Throwable's
 * type in order: HTTP errors first, then timeouts, failed connections and JSON errors, then any
 * non-empty message. Otherwise, including for a null Throwable, it falls back to a fixed text.
 */
package com.valvolia.base_utils.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Turns a failed request into the text the screens show. A message from the server (the "msg" of
 * an error body, or the message of a plain exception) is kept as it is, so a "token" message
 * still reaches BaseActivity.showMessage, which logs the user out on it.
 */
public final class ErrorMessages {

    public static final ErrorMessageParser INSTANCE = new ErrorMessageParser();

    private ErrorMessages() {
    }

    public static final class ErrorMessageParser {

        private ErrorMessageParser() {
        }

        public String parse(Throwable t) {
            if (t instanceof HttpException) {
                HttpException e = (HttpException) t;
                // A 500 whose body has no usable msg gives "服务器错误(500)".
                String msg = serverMessage(e.response() == null ? null : e.response().errorBody());
                return msg != null ? msg : "服务器错误(" + e.code() + ")";
            }
            if (t instanceof SocketTimeoutException) {
                return "网络连接超时，请稍后重试";
            }
            if (t instanceof ConnectException || t instanceof UnknownHostException) {
                return "网络连接失败，请检查网络";
            }
            if (t instanceof JsonParseException) {
                return "数据解析错误";
            }
            if (t != null && t.getMessage() != null && !t.getMessage().isEmpty()) {
                return t.getMessage();
            }
            return "未知错误";
        }

        private String serverMessage(ResponseBody body) {
            if (body == null) {
                return null;
            }
            try {
                // string() reads the body to its end, so it can be read only once.
                JsonElement json = JsonParser.parseString(body.string());
                JsonElement msg = json.isJsonObject() ? json.getAsJsonObject().get("msg") : null;
                // Only a non-empty primitive counts: {"msg":"x"} gives x, while {"msg":null}, an
                // array or an empty string give null.
                return msg != null && msg.isJsonPrimitive() && !msg.getAsString().isEmpty() ? msg.getAsString() : null;
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }
    }
}
