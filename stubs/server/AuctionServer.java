/*
 * Stand-in for the auction server, on loopback (it is not this project's to rebuild): serves
 * auction_bid_portal/appInterface/*.jhtml, checks each call's sign as the app makes it, and answers
 * from state kept in memory, seeded from orders.json beside this file. Alone:
 * mvn -q compile exec:java -Dexec.mainClass=server.AuctionServer [-Dserver.port=8080]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class AuctionServer implements HttpHandler {
    static final String PREFIX = "/auction_bid_portal/appInterface/";
    final HttpServer http;
    final Map<String, JsonObject> payOrders = new HashMap<String, JsonObject>();
    JsonObject data;

    AuctionServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(PREFIX, this);
        reset();
        http.start();
    }

    public static AuctionServer start(int port) throws IOException {
        return new AuctionServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("auction server stand-in at " + start(Integer.getInteger("server.port", 8080)).url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Drops every change: the seeded orders again, and no pay orders. */
    public synchronized void reset() throws IOException {
        byte[] seed = Files.readAllBytes(Paths.get("stubs/server/orders.json"));
        data = JsonParser.parseString(new String(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        payOrders.clear();
    }

    public synchronized JsonObject payOrder(String orderNo) {
        return payOrders.get(orderNo);
    }

    /** Only a test's own call marks a pay order paid. */
    public synchronized void markPaid(String orderNo) {
        payOrders.get(orderNo).addProperty("paid", true);
    }

    /** The sign the app computes: sorted non-empty fields but sign and sign_type, the key, MD5. */
    static String sign(Map<String, String> params) {
        StringJoiner text = new StringJoiner("&");
        for (Map.Entry<String, String> param : new TreeMap<String, String>(params).entrySet()) {
            if (!param.getValue().isEmpty() && !param.getKey().equalsIgnoreCase("sign")
                    && !param.getKey().equalsIgnoreCase("sign_type")) {
                text.add(param.getKey() + "=" + param.getValue());
            }
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((text + "&key=").getBytes());
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(PREFIX.length());
        boolean page = exchange.getRequestMethod().equals("GET");
        String body = page ? exchange.getRequestURI().getRawQuery() : new BufferedReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).lines().collect(Collectors.joining());
        Map<String, String> form = new HashMap<String, String>();
        for (String field : (body == null ? "" : body).split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2) {
                form.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
            }
        }
        if (!page && !call.equals("common/getSystemTime.jhtml") && !sign(form).equals(form.get("sign"))) {
            send(exchange, 400, "text/plain", "bad sign");
            return;
        }
        JsonObject order = data.getAsJsonObject("orders").getAsJsonObject(form.get(""));
        JsonObject answer = new JsonObject();
        switch (call) {
            case "common/getAppVersion.jhtml":
                int latest = data.get("version_code").getAsInt();
                answer.addProperty("version_code", latest);
                answer.addProperty("update", Integer.parseInt(form.get("version_code")) < latest);
                break;
            case "personalCenter/orderDetail.jhtml":
                if (order == null) {
                    send(exchange, 404, "text/plain", "no such order");
                    return;
                }
                JsonObject shown = order.deepCopy();
                if (!shown.has("consignee_name")) {
                    for (Map.Entry<String, JsonElement> field : data.getAsJsonObject("user").entrySet()) {
                        shown.add(field.getKey(), field.getValue());
                    }
                }
                answer.add("orderMap", shown);
                break;
            case "personalCenter/updateUserInfo.jhtml":
                for (String key : new String[] {"consignee_name", "consignee_tel", "consignee_detaile_address"}) {
                    data.getAsJsonObject("user").addProperty(key, form.get(key));
                }
                answer = data.getAsJsonObject("user");
                break;
            case "personalCenter/genOrder.jhtml":
                answer = genOrder(form);
                break;
            case "personalCenter/genOrderPage.jhtml":
                JsonObject pay = payOrders.get(form.get("order_no"));
                if (pay == null) {
                    send(exchange, 404, "text/plain", "no such pay order");
                    return;
                }
                exchange.getResponseHeaders().set("Location", url() + PREFIX.substring(1) + "personalCenter/payResult.jhtml?order_no="
                        + form.get("order_no") + "&paid=" + (pay.get("paid").getAsBoolean() ? 1 : 0));
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
                return;
            case "personalCenter/payResult.jhtml":
                send(exchange, 200, "text/html", "<html><body>" + ("1".equals(form.get("paid")) ? "支付成功" : "未支付") + "</body></html>");
                return;
            case "personalCenter/receiveGood.jhtml":
            case "personalCenter/publishBask.jhtml":
                boolean receive = call.startsWith("personalCenter/receive");
                if (order == null || !order.get("order_status").getAsString().equals(receive ? "ws" : "wb")) {
                    send(exchange, 409, "text/plain", "order is not " + (receive ? "ws" : "wb"));
                    return;
                }
                order.addProperty("order_status", receive ? "wb" : "done");
                if (!receive) {
                    order.addProperty("bask_content", form.get("bask_content"));
                }
                answer = order;
                break;
            default:
                answer.addProperty("success", true);
                answer.add("received", new Gson().toJsonTree(form));
        }
        send(exchange, 200, "application/json", answer.toString());
    }

    /** A pay order for the call's amount; for weixin with the WeChat fields, signed. */
    JsonObject genOrder(Map<String, String> form) {
        String orderNo = "P" + (payOrders.size() + 1);
        JsonObject pay = new JsonObject();
        pay.addProperty("order_no", orderNo);
        pay.addProperty("order_type", form.get("order_type"));
        pay.addProperty("pay_type", form.get("pay_type"));
        pay.addProperty("id", form.get(""));
        pay.addProperty("all_price", form.get("all_price"));
        if ("weixin".equals(form.get("pay_type"))) {
            Map<String, String> wx = new TreeMap<String, String>();
            wx.put("appid", data.get("wx_app_id").getAsString());
            wx.put("partnerid", data.get("wx_partner_id").getAsString());
            wx.put("prepayid", "wx" + orderNo);
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", Long.toHexString(System.nanoTime()));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", sign(wx));
            wx.put("package_str", wx.remove("package"));
            for (Map.Entry<String, String> field : wx.entrySet()) {
                pay.addProperty(field.getKey(), field.getValue());
            }
        }
        payOrders.put(orderNo, pay);
        pay.addProperty("paid", false);
        return pay;
    }

    static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
