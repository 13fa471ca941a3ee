/*
 * Runs ApiService.login against a local JDK HttpServer and checks both sides of the exchange. A
 * Retrofit client built with the Gson converter and the RxJava call adapter is pointed at the
 * server's port. The handler records what arrived in a shared array and answers with JSON derived
 * from the request. The test then asserts on the recorded request and on the parsed Result.
 */
package com.zallatix.wmxt.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.zallatix.wmxt.model.LoginRequestModel;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UserLoginModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** ApiService.login: the request body and headers as the login job sends them, the reply as it reads it. */
public class ApiServiceTest {

    @Test
    public void loginSendsPhoneAndPasswordAndReadsTheToken() throws Exception {
        // Filled by the handler in the order method, AccessToken header, body. The reply is sent
        // only after all three are set, so they are in place once the blocking call returns.
        final String[] seen = new String[3];
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/login", exchange -> {
            seen[0] = exchange.getRequestMethod();
            seen[1] = exchange.getRequestHeaders().getFirst("AccessToken");
            seen[2] = read(exchange.getRequestBody());
            JsonObject body = JsonParser.parseString(seen[2]).getAsJsonObject();
            // The token echoes the phone from the body, so regPhone 13800000000 comes back as
            // t-13800000000. This proves the body was parsed on the way in and the reply on the
            // way out.
            String reply = "{\"errcode\":0,\"errtext\":\"ok\",\"data\":{\"accessToken\":\"t-"
                    + body.get("regPhone").getAsString() + "\",\"userId\":\"7\",\"areaid\":\"42\"}}";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            ApiService api = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(ApiService.class);
            LoginRequestModel request = new LoginRequestModel();
            request.setRegPhone("13800000000");
            request.setPassword("secret");

            Result<UserLoginModel> result = api.login("loc", "old-token", request).toBlocking().first();

            assertEquals("POST", seen[0]);
            assertEquals("old-token", seen[1]);
            assertTrue(seen[2].contains("\"password\":\"secret\""));
            assertTrue(result.isOK());
            assertEquals("t-13800000000", result.getData().getAccessToken());
            assertEquals("42", result.getData().getAreaid());
        } finally {
            server.stop(0);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Reads until read returns -1 at the end of the stream.
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
