/*
 * Talks to the StubServer's HTTP endpoints directly, bypassing the app's screens, so tests can
 * create an account or check a password. register first asks the server for a code, which lastCode
 * can then hand back, and posts it with the new credentials; login returns only the answer code.
 * Every request goes through call, which parses the whole response body as a single JSON object.
 */
package com.lanlador.hopemerchant.activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/** Calls to the stand-in server as another client would make them: a new account, a login. */
final class Accounts {
    private Accounts() {
    }

    /** Registers phone/password with a code the server issued; returns the new (unbound) account's id. */
    static String register(StubServer server, String phone, String pwd) throws IOException {
        // Without this request the server has issued no code for the phone, so lastCode would have
        // nothing to put in validCode.
        call(server, "GET", "mobile/code?mobile=" + phone, null);
        // The id is read from data.id, so an answer without a data object fails here rather than
        // returning a value.
        return call(server, "POST", "register", "{\"tel\":\"" + phone + "\",\"regpsw\":\"" + pwd + "\",\"regConfirmPsw\":\""
                + pwd + "\",\"validCode\":\"" + server.lastCode(phone) + "\"}").getAsJsonObject("data").get("id").getAsString();
    }

    /** The server's answer code to a login: "000000" when the password is the account's. */
    static String login(StubServer server, String phone, String pwd) throws IOException {
        return call(server, "POST", "login", "{\"mobile\":\"" + phone + "\",\"pwd\":\"" + pwd + "\",\"type\":\"2\"}")
                .get("code").getAsString();
    }

    private static JsonObject call(StubServer server, String method, String path, String body) throws IOException {
        // The path has no leading slash, so baseUrl must end in one for the two to form a valid
        // URL.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        // A null body means a GET: no output stream is opened and no Content-Type is set.
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws an IOException from getInputStream on an error status, so a
        // refused request fails the calling test instead of being parsed.
        try (Reader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
