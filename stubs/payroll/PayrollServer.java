/*
 * Stand-in for the payroll server's /api/nexus/, on localhost with the JVM's key store: it registers
 * device names, each keeping the key made for it, and refuses any other request with HTTP 400.
 */
package payroll;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayrollServer implements HttpHandler {
    public final Map<String, String> keys = new ConcurrentHashMap<>();

    public static HttpsServer start() throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/api/nexus/", new PayrollServer());
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int code = 400;
        String answer;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String name = request.optString("reqName");
            if (!"System_Api_Payroll::AppNewDevice".equals(request.optString("apiCommand"))) {
                answer = "Refused: unknown apiCommand";
            } else if (name.isEmpty()) {
                answer = "Refused: no device name";
            } else {
                answer = new JSONObject().put("apiKey", this.keys.computeIfAbsent(name, key -> UUID.randomUUID().toString())).toString();
                code = 200;
            }
        } catch (JSONException error) {
            answer = error.getMessage();
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
