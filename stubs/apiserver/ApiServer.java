package apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.qcloud.tim.uikit.modules.message.FeedbackReportDTO;
import com.tencent.qcloud.tim.uikit.modules.message.HouseStatDTO;

import app.net.ApiHosts;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's API server: answers app.agent.AgentApi on 127.0.0.1, port from api.url,
 * from stubs/api-data.json (code 1002 for an unknown id); counts reports, adds up house stats.
 */
public class ApiServer {

    static class Data {
        Map<String, Object> agents;
        Map<String, String> contents;
    }

    public static final Map<Integer, Integer> REPORTS = new ConcurrentHashMap<>();
    public static final Map<String, Integer> HOUSE_STATS = new ConcurrentHashMap<>();

    private static final Gson GSON = new Gson();
    private static Data data;
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            data = GSON.fromJson(Files.readString(Path.of("stubs/api-data.json")), Data.class);
            int port = URI.create(System.getProperty(ApiHosts.SETTING)).getPort();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/agent/", ApiServer::handle);
            server.start();
        }
    }

    public static void main(String[] args) throws IOException {
        start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        System.out.println("API stand-in: " + uri + " " + body);
        String query = String.valueOf(uri.getQuery());
        String id = query.substring(query.indexOf('=') + 1);
        Object result = data.agents.get(id);
        switch (uri.getPath()) {
            case "/agent/maintain":
                result = data.agents.get(data.contents.get(id));
                break;
            case "/agent/feedback":
                result = REPORTS.merge(GSON.fromJson(body, FeedbackReportDTO.class).agentId, 1, Integer::sum);
                break;
            case "/agent/houseStats":
                for (HouseStatDTO stat : GSON.fromJson(body, HouseStatDTO[].class)) {
                    HOUSE_STATS.merge(stat.houseId, stat.count, Integer::sum);
                }
        }
        int code = result != null || uri.getPath().equals("/agent/houseStats") ? 0 : 1002;
        byte[] reply = ("{\"code\":" + code + ",\"result\":" + GSON.toJson(result) + "}").getBytes(UTF_8);
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }
}
