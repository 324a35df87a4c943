package com.obsavik.productmanager.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obsavik.productmanager.backend.BackOfficeData.ApiError;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.obsavik.productmanager.backend.BackOfficeData.check;
import static com.obsavik.productmanager.backend.BackOfficeData.obj;

/**
 * Stand-in for the back-office REST server the app talks to through ObsavikApi (test code, not part
 * of the app). It serves every ObsavikApi path on a loopback port with the JDK's HttpServer and keeps
 * its data in memory, one BackOfficeData per tenant. Users, tenants and product types are given by
 * the caller:
 * <pre>
 * BackOfficeServer server = new BackOfficeServer()
 *         .tenant("t1", "Corner Cafe", true)
 *         .user("anna", "secret", "shop1", "t1", "ROLE_PRODUCT_MANAGER", "ROLE_QLM_MANAGER")
 *         .productType(1, Map.of("en", "Food"))
 *         .start();
 * System.setProperty("obsavik.baseUrl", server.url());   // "http://127.0.0.1:PORT/"
 * ...
 * server.stop();
 * </pre>
 * Login takes Basic credentials plus the shop and tenant form fields and answers a fresh token as
 * plain text; every other call needs "Authorization: Bearer &lt;token&gt;" (401 otherwise). Changes
 * to products, categories and images need ROLE_PRODUCT_MANAGER, changes to quick launch menus need
 * ROLE_QLM_MANAGER (403 otherwise). A DELETE that succeeds answers 204 No Content. Errors answer
 * {"message": "..."}.
 */
public class BackOfficeServer {

    static final String PRODUCT_MANAGER = "ROLE_PRODUCT_MANAGER";
    static final String QLM_MANAGER = "ROLE_QLM_MANAGER";

    private record User(String name, String password, String shop, String tenant, Set<String> roles) {
    }

    private final List<User> users = new ArrayList<>();
    private final Map<String, JsonObject> tenants = new HashMap<>();
    private final JsonArray productTypes = new JsonArray();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, BackOfficeData> data = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    /** A user who may log in to the given shop of the given tenant, with roles. */
    public BackOfficeServer user(String name, String password, String shop, String tenant, String... roles) {
        users.add(new User(name, password, shop, tenant, new LinkedHashSet<>(Arrays.asList(roles))));
        return this;
    }

    /** What info/tenant answers to users of this tenant. */
    public BackOfficeServer tenant(String tenantId, String tenantName, boolean restaurant) {
        tenants.put(tenantId, obj("tenantId", tenantId, "tenantName", tenantName, "restaurant", restaurant));
        return this;
    }

    /** A product type with its names by language, e.g. Map.of("en", "Food"). */
    public BackOfficeServer productType(int id, Map<String, String> names) {
        JsonObject namesJson = new JsonObject();
        names.forEach(namesJson::addProperty);
        productTypes.add(obj("id", id, "names", namesJson));
        return this;
    }

    public BackOfficeServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return this;
    }

    /** The base URL, "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // --------------------------- HTTP ---------------------------

    /** One request: the path relative to the base URL, its query and form fields and its body. */
    private static class Request {
        String method, path, body, authorization;
        final Map<String, String> params = new HashMap<>();

        String param(String name) {
            return params.get(name);
        }

        JsonObject json() {
            return object(body, "The body");
        }

        long number(String name) {
            return toLong(params.get(name), name);
        }

        /** The rest of the path after prefix, when it is one segment. */
        String var(String prefix) {
            String rest = path.startsWith(prefix) ? path.substring(prefix.length()) : null;
            return rest == null || rest.isEmpty() || rest.contains("/") ? null : decode(rest);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        String answer;
        try {
            Request r = new Request();
            r.method = exchange.getRequestMethod();
            r.path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            r.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            r.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            parseParams(exchange.getRequestURI().getRawQuery(), r.params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseParams(r.body, r.params);
            }
            synchronized (this) {
                Object result = route(r);
                type = result instanceof String ? "text/plain; charset=utf-8" : type;
                answer = result.toString();
            }
            if (r.method.equals("DELETE")) {
                code = 204;
                answer = "";
            }
        } catch (ApiError e) {
            code = e.code;
            answer = obj("message", e.getMessage()).toString();
        } catch (RuntimeException e) {
            code = 500;
            answer = obj("message", String.valueOf(e)).toString();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, code == 204 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject object(String json, String what) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, what + " is not a JSON object");
        }
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // --------------------------- API ---------------------------

    private Object route(Request r) {
        if (r.path.equals("login") && r.method.equals("POST")) {
            return login(r);
        }
        User user = sessions.get(bearer(r.authorization));
        check(user != null, 401, "Not logged in");
        // Any change needs the manager role of its area: quick launch menus or products.
        String role = r.path.startsWith("qlm/") ? QLM_MANAGER : PRODUCT_MANAGER;
        check(r.method.equals("GET") || user.roles.contains(role), 403, "User " + user.name + " lacks " + role);
        BackOfficeData d = data.computeIfAbsent(user.tenant, t -> new BackOfficeData());
        String criteria = r.param("searchCriteria");
        Object answer = switch (r.method + " " + r.path) {
            case "GET me" -> profiles(user);
            case "GET info/tenant" -> {
                check(tenants.containsKey(user.tenant), 404, "No information about tenant " + user.tenant);
                yield tenants.get(user.tenant);
            }
            case "GET product/type/list" -> productTypes;
            case "GET product/category/tree" -> d.categoryTree();
            case "POST product/category" -> d.createCategory(r.param("id1"), r.param("id2"), r.param("name"));
            case "PUT product/category" -> d.updateCategory(r.param("id1"), r.param("id2"), r.param("name"));
            case "DELETE product/category" -> d.deleteCategory(r.param("id1"), r.param("id2"));
            case "GET product/list" -> d.listProducts((int) r.number("page"), (int) r.number("pageSize"),
                    BackOfficeData.empty(criteria) ? null : object(criteria, "searchCriteria"));
            case "PUT product/image" -> d.addImage(r.json());
            case "POST product" -> d.createProduct(r.json());
            case "PUT product" -> d.updateProduct(r.json());
            case "GET qlm/list" -> d.menus();
            case "POST qlm/menu" -> d.createMenu(r.param("menuName"), (int) r.number("rootGridSizeX"), (int) r.number("rootGridSizeY"));
            case "PUT qlm/menu/activate" -> {
                JsonObject menu = d.menu(r.number("menuId"));
                d.shopMenus.put(user.shop, menu.get("id").getAsLong());
                yield menu;
            }
            case "PUT qlm/menu/status" -> {
                check(String.valueOf(r.param("active")).matches("true|false"), 400, "Missing or invalid active");
                yield d.setMenuStatus(r.number("menuId"), Boolean.parseBoolean(r.param("active")));
            }
            case "POST qlm/grid" -> d.createGrid(r.json());
            case "POST qlm/cell" -> d.createCell(r.json());
            case "PUT qlm/cell" -> d.updateCell(r.json());
            default -> null;
        };
        if (answer != null) {
            return answer;
        }
        String tail;
        boolean get = r.method.equals("GET");
        if (get && (tail = r.var("product/image/list/")) != null) {
            return d.productImages(tail);
        } else if (get && (tail = r.var("product/barcode/")) != null) {
            return d.productByBarcode(tail);
        } else if (get && (tail = r.var("qlm/grid/cells/")) != null) {
            return d.gridCells(toLong(tail, "id"));
        } else if (get && (tail = r.var("qlm/grid/")) != null) {
            return d.grid(toLong(tail, "id"));
        } else if (get && (tail = r.var("qlm/cell/grid/")) != null) {
            return d.cellGrid(toLong(tail, "id"));
        } else if (r.method.equals("DELETE") && (tail = r.var("qlm/cell/")) != null) {
            return d.deleteCell(toLong(tail, "id"));
        }
        throw new ApiError(404, "No such call: " + r.method + " " + r.path);
    }

    /** Checks Basic user:password and the shop and tenant fields; answers a new token. */
    private String login(Request r) {
        String credentials = "";
        try {
            if (r.authorization != null && r.authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
                // ISO-8859-1, as okhttp's Credentials.basic encodes them.
                credentials = new String(Base64.getDecoder().decode(r.authorization.substring(6).trim()),
                        StandardCharsets.ISO_8859_1);
            }
        } catch (IllegalArgumentException ignored) {
            // not Base64: treated as no credentials
        }
        int colon = credentials.indexOf(':');
        String name = colon < 0 ? null : credentials.substring(0, colon);
        String password = colon < 0 ? null : credentials.substring(colon + 1);
        boolean known = false;
        for (User u : users) {
            if (u.name.equals(name) && u.password.equals(password)) {
                known = true;
                if (u.shop.equals(r.param("shop")) && u.tenant.equals(r.param("tenant"))) {
                    String token = UUID.randomUUID().toString();
                    sessions.put(token, u);
                    return token;
                }
            }
        }
        throw new ApiError(401, known ? "User " + name + " has no access to shop " + r.param("shop")
                + " of tenant " + r.param("tenant") : "Wrong user name or password");
    }

    /** One profile: the user's name and roles; a user without roles gets null roles. */
    private static JsonArray profiles(User user) {
        JsonArray roles = new JsonArray();
        user.roles.forEach(roles::add);
        JsonArray list = new JsonArray();
        list.add(obj("id", user.name, "remembered", false, "permissions", new JsonArray(), "roles", roles.isEmpty() ? null : roles));
        return list;
    }

    private static String bearer(String authorization) {
        return authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                ? authorization.substring(7).trim() : null;
    }

    private static long toLong(String value, String name) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Missing or invalid " + name);
        }
    }
}
