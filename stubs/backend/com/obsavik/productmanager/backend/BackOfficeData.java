package com.obsavik.productmanager.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Part of the stand-in for the back-office REST server (test code, not part of the app): the
 * in-memory data of one tenant (categories, products, product images, quick launch menus, grids and
 * cells) and the work each ObsavikApi call does on it. Records are kept in the JSON shape of the
 * app's API client classes. BackOfficeServer does the HTTP part, the login and the roles.
 */
class BackOfficeData {

    /** An answer other than 2xx; the server sends it as {"message": ...}. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final JsonObject categoryRoot = obj("id", "0", "name", "root", "level", 0, "childs", new JsonObject());
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> images = new HashMap<>();
    private final Map<Long, JsonObject> menus = new LinkedHashMap<>();
    private final Map<Long, JsonObject> grids = new LinkedHashMap<>();
    private final Map<Long, JsonObject> cells = new LinkedHashMap<>();
    /** The menu each shop of the tenant was told to use (qlm/menu/activate). */
    final Map<String, Long> shopMenus = new HashMap<>();
    private long nextId = 1;

    // --------------------------- Categories ---------------------------

    /** The root category; its childs are the level-1 categories, theirs the level-2 ones. */
    JsonObject categoryTree() {
        return categoryRoot.deepCopy();
    }

    /** The level-1 category id1, or its level-2 child id2 when id2 is given. */
    private JsonObject findCategory(String id1, String id2) {
        JsonObject c = childs(categoryRoot).getAsJsonObject(required(id1, "id1"));
        c = c == null || empty(id2) ? c : childs(c).getAsJsonObject(id2);
        check(c != null, 404, "No category " + id1 + (empty(id2) ? "" : "/" + id2));
        return c;
    }

    JsonObject createCategory(String id1, String id2, String name) {
        required(name, "name");
        JsonObject parent = empty(id2) ? categoryRoot : findCategory(id1, null);
        String id = empty(id2) ? required(id1, "id1") : id2;
        check(!childs(parent).has(id), 400, "Category id " + id + " is already used");
        JsonObject c = obj("id", id, "name", name, "level", empty(id2) ? 1 : 2, "childs", new JsonObject());
        childs(parent).add(id, c);
        return c;
    }

    JsonObject updateCategory(String id1, String id2, String name) {
        JsonObject c = findCategory(id1, id2);
        c.addProperty("name", required(name, "name"));
        return c;
    }

    /** Removes the category with its children; products keep the ids they hold. */
    JsonObject deleteCategory(String id1, String id2) {
        JsonObject c = findCategory(id1, id2);
        childs(empty(id2) ? categoryRoot : findCategory(id1, null)).remove(text(c, "id"));
        return c;
    }

    private static JsonObject childs(JsonObject category) {
        return category.getAsJsonObject("childs");
    }

    // --------------------------- Products ---------------------------

    JsonObject productByBarcode(String barcode) {
        return products.values().stream().filter(p -> barcode.equals(text(p, "barcode"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "No product with barcode " + barcode));
    }

    /** Stores a new product; the server gives it an id unless the body has an unused one. */
    JsonObject createProduct(JsonObject body) {
        String id = text(body, "id");
        check(empty(id) || !products.containsKey(id), 400, "Product id " + id + " is already used");
        while (empty(id) || products.containsKey(id)) {
            id = String.valueOf(nextId++);
        }
        return store(body, id, false);
    }

    /** Replaces the fields of the product with the body's id (or barcode, when no id is sent). */
    JsonObject updateProduct(JsonObject body) {
        String id = text(body, "id");
        JsonObject old = empty(id) ? productByBarcode(required(text(body, "barcode"), "barcode")) : products.get(id);
        check(old != null, 404, "No product with id " + id);
        return store(body, text(old, "id"), old.get("hasImage").getAsBoolean());
    }

    private JsonObject store(JsonObject body, String id, boolean hasImage) {
        String barcode = required(text(body, "barcode"), "barcode");
        required(text(body, "name"), "name");
        check(products.values().stream().noneMatch(p -> barcode.equals(text(p, "barcode")) && !id.equals(text(p, "id"))),
                400, "Barcode " + barcode + " is used by another product");
        JsonObject p = body.deepCopy();
        p.addProperty("id", id);
        p.addProperty("hasImage", hasImage);
        products.put(id, p);
        return p;
    }

    /**
     * One zero-based page of the products that match every filter group, where a group matches
     * when any of its filters does. A filter compares a product field by "eq" or by "like"
     * (SQL wildcards % and _, case-insensitive).
     */
    JsonArray listProducts(int page, int pageSize, JsonObject criteria) {
        check(page >= 0 && pageSize > 0, 400, "Invalid page " + page + " or page size " + pageSize);
        JsonArray groups = criteria != null && criteria.has("filterGroups") ? criteria.getAsJsonArray("filterGroups") : new JsonArray();
        return array(products.values().stream().filter(p -> matchesAll(p, groups)).skip((long) page * pageSize).limit(pageSize));
    }

    private static boolean matchesAll(JsonObject product, JsonArray groups) {
        for (JsonElement group : groups) {
            JsonArray filters = group.getAsJsonObject().getAsJsonArray("filters");
            boolean any = filters == null || filters.size() == 0;
            for (int i = 0; !any && i < filters.size(); i++) {
                any = matches(product, filters.get(i).getAsJsonObject());
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static boolean matches(JsonObject product, JsonObject filter) {
        String value = text(product, text(filter, "field"));
        String wanted = text(filter, "value");
        String operator = text(filter, "operator");
        if ("eq".equals(operator)) {
            return value != null && value.equals(wanted);
        }
        check("like".equals(operator), 400, "Unsupported operator " + operator);
        if (value == null || wanted == null) {
            return false;
        }
        StringBuilder regex = new StringBuilder();
        for (String part : wanted.split("((?<=[%_])|(?=[%_]))")) {
            regex.append(part.equals("%") ? ".*" : part.equals("_") ? "." : Pattern.quote(part));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
    }

    // --------------------------- Product images ---------------------------

    /** The product's images, which follow it when its barcode changes. */
    JsonArray productImages(String barcode) {
        List<JsonObject> list = images.getOrDefault(text(productByBarcode(barcode), "id"), new ArrayList<>());
        list.forEach(image -> image.addProperty("barcode", barcode));
        return array(list.stream());
    }

    /** Adds the image to the product with its barcode, or replaces the one with the same id. */
    JsonObject addImage(JsonObject body) {
        JsonObject product = productByBarcode(required(text(body, "barcode"), "barcode"));
        required(text(body, "image"), "image");
        JsonObject image = body.deepCopy();
        if (empty(text(image, "id"))) {
            image.addProperty("id", String.valueOf(nextId++));
        }
        if (!image.has("defaultImage")) {
            image.addProperty("defaultImage", true);
        }
        // A new default image takes the flag from the others.
        boolean isDefault = image.get("defaultImage").getAsBoolean();
        List<JsonObject> list = images.computeIfAbsent(text(product, "id"), k -> new ArrayList<>());
        list.removeIf(old -> text(old, "id").equals(text(image, "id")));
        list.forEach(old -> old.addProperty("defaultImage", !isDefault && old.get("defaultImage").getAsBoolean()));
        list.add(image);
        product.addProperty("hasImage", true);
        return image;
    }

    // --------------------------- Quick launch menus ---------------------------

    JsonArray menus() {
        return array(menus.values().stream());
    }

    JsonObject menu(long id) {
        return found(menus.get(id), "menu", id);
    }

    /** Creates the menu and its root grid of columns x rows (a grid with parent cell 0). */
    JsonObject createMenu(String name, int columns, int rows) {
        required(name, "menuName");
        JsonObject grid = createGrid(columns, rows, 0L);
        JsonObject menu = stamp(obj("id", nextId++, "name", name, "active", false, "rootGridId", grid.get("id")), true);
        menus.put(menu.get("id").getAsLong(), menu);
        return menu;
    }

    JsonObject setMenuStatus(long id, boolean active) {
        JsonObject menu = menu(id);
        menu.addProperty("active", active);
        return stamp(menu, false);
    }

    JsonObject grid(long id) {
        return found(grids.get(id), "grid", id);
    }

    /** The grid that the given cell opens. */
    JsonObject cellGrid(long cellId) {
        cell(cellId);
        return grids.values().stream().filter(g -> g.get("parentCellId").getAsLong() == cellId).findFirst()
                .orElseThrow(() -> new ApiError(404, "Cell " + cellId + " has no grid"));
    }

    /** A sub-grid; its parent cell must exist and have no grid yet. */
    JsonObject createGrid(JsonObject body) {
        long cellId = number(body, "parentCellId");
        cell(cellId);
        check(grids.values().stream().noneMatch(g -> g.get("parentCellId").getAsLong() == cellId), 400,
                "Cell " + cellId + " already has a grid");
        return createGrid((int) number(body, "sizeX"), (int) number(body, "sizeY"), cellId);
    }

    private JsonObject createGrid(int columns, int rows, long parentCellId) {
        check(columns > 0 && rows > 0, 400, "Invalid grid size " + columns + "x" + rows);
        JsonObject grid = stamp(obj("id", nextId++, "sizeX", columns, "sizeY", rows, "parentCellId", parentCellId), true);
        grids.put(grid.get("id").getAsLong(), grid);
        return grid;
    }

    /** The cells of the grid, by position. */
    JsonArray gridCells(long gridId) {
        grid(gridId);
        return array(cells.values().stream().filter(c -> c.get("parentGridId").getAsLong() == gridId)
                .sorted(Comparator.comparingInt(c -> c.get("idx").getAsInt())));
    }

    private JsonObject cell(long id) {
        return found(cells.get(id), "cell", id);
    }

    /** A new cell at a free position (idx) of an existing grid, answered with its new id. */
    JsonObject createCell(JsonObject body) {
        long gridId = number(body, "parentGridId");
        grid(gridId);
        checkPosition(gridId, (int) number(body, "idx"), -1);
        checkProduct(text(body, "productId"));
        JsonObject cell = stamp(body.deepCopy(), true);
        cell.addProperty("id", nextId++);
        cells.put(cell.get("id").getAsLong(), cell);
        return cell;
    }

    /** Changes the fields the body carries; a field left out (Gson leaves out nulls) stays. */
    JsonObject updateCell(JsonObject body) {
        long id = number(body, "id");
        JsonObject cell = cell(id);
        if (body.has("idx")) {
            checkPosition(cell.get("parentGridId").getAsLong(), (int) number(body, "idx"), id);
        }
        checkProduct(text(body, "productId"));
        for (String field : new String[]{"idx", "text", "productId", "image", "mimeType"}) {
            if (body.has(field)) {
                cell.add(field, body.get(field));
            }
        }
        return stamp(cell, false);
    }

    /** Removes the cell, its sub-grid and everything below it. */
    JsonObject deleteCell(long id) {
        JsonObject cell = cell(id);
        cells.remove(id);
        for (JsonObject grid : new ArrayList<>(grids.values())) {
            if (grid.get("parentCellId").getAsLong() == id) {
                grids.remove(grid.get("id").getAsLong());
                new ArrayList<>(cells.values()).stream()
                        .filter(c -> c.get("parentGridId").getAsLong() == grid.get("id").getAsLong())
                        .forEach(c -> deleteCell(c.get("id").getAsLong()));
            }
        }
        return cell;
    }

    private void checkPosition(long gridId, int idx, long ownId) {
        check(idx >= 0, 400, "Invalid cell position " + idx);
        check(cells.values().stream().noneMatch(c -> c.get("parentGridId").getAsLong() == gridId
                && c.get("idx").getAsInt() == idx && c.get("id").getAsLong() != ownId), 400, "Position " + idx + " of grid " + gridId + " is taken");
    }

    private void checkProduct(String productId) {
        check(empty(productId) || products.containsKey(productId), 400, "No product with id " + productId);
    }

    // --------------------------- Helpers ---------------------------

    /** Answers code with message (as an ApiError) unless ok. */
    static void check(boolean ok, int code, String message) {
        if (!ok) {
            throw new ApiError(code, message);
        }
    }

    private static JsonArray array(Stream<JsonObject> records) {
        JsonArray result = new JsonArray();
        records.forEach(result::add);
        return result;
    }

    /** A JSON object from name/value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject stamp(JsonObject record, boolean isNew) {
        String now = Instant.now().toString();
        if (isNew) {
            record.addProperty("created", now);
        }
        record.addProperty("updated", now);
        return record;
    }

    private static JsonObject found(JsonObject record, String kind, long id) {
        check(record != null, 404, "No " + kind + " with id " + id);
        return record;
    }

    /** A field as text, or null when absent or JSON null. */
    static String text(JsonObject o, String field) {
        JsonElement e = field == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long number(JsonObject o, String field) {
        try {
            return o.get(field).getAsLong();
        } catch (RuntimeException e) {
            throw new ApiError(400, "Missing or invalid " + field);
        }
    }

    static String required(String value, String name) {
        check(!empty(value), 400, "Missing " + name);
        return value;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
