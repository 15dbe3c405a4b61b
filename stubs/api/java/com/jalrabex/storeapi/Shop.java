/*
 * Stand-in for the store's API server: the customer's cart, wishlist and orders (client/ paths).
 */
package com.jalrabex.storeapi;

import static com.jalrabex.storeapi.StoreApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Shop {
    private final StoreApiServer s;
    private final Catalogue cat;

    Shop(StoreApiServer s) {
        this.s = s;
        cat = s.catalogue;
        s.on("client/add_to_cart", CUSTOMER, this::addToCart);
        s.on("client/update_cart_item", CUSTOMER, c -> setCount(c, line(c.cust, "p_id", c.s("p_id")), c.s("count")));
        s.on("client/update_cart_count", CUSTOMER, c -> setCount(c, line(c.cust, "cc_id", c.s("cart_id")), c.s("count")));
        s.on("client/update_cart_remark", CUSTOMER, this::updateRemark);
        s.on("client/remove_cart", CUSTOMER, c -> removeLine(c, false));
        s.on("client/move_to_wishlist", CUSTOMER, c -> removeLine(c, true));
        s.on("client/move_to_cart", CUSTOMER, this::moveToCart);
        s.on("client/get_cart", CUSTOMER, this::getCart);
        s.on("client/get_cart_total_weight", CUSTOMER, c -> ok("Cart details", cartUpdate(c.cust)));
        s.on("client/place_order", CUSTOMER, this::placeOrder);
        s.on("client/get_my_orders", CUSTOMER, this::myOrders);
        s.on("client/get_my_order_details", CUSTOMER, this::orderDetails);
        s.on("client/add_to_wishlist", CUSTOMER, this::addToWishlist);
        s.on("client/remove_from_wishlist", CUSTOMER, c -> list(c.cust, "wish").remove(new JsonPrimitive(c.s("p_id")))
                ? ok("Removed from wishlist", null) : fail("Product is not in your wishlist"));
        s.on("client/get_wishlist", CUSTOMER, this::getWishlist);
    }

    private static JsonObject line(JsonObject cust, String key, String value) {
        return find(list(cust, "cart"), key, value);
    }

    /** CartUpdateModel: pieces in the cart and their weight. */
    private JsonObject cartUpdate(JsonObject cust) {
        JsonObject t = totals(lines(cust), new JsonObject());
        return obj("count", t.get("total_items"), "weight", t.get("total_wt"));
    }

    private JsonArray lines(JsonObject cust) {
        JsonArray out = new JsonArray();
        for (JsonElement l : list(cust, "cart")) {
            out.add(cat.cartModel(l.getAsJsonObject()));
        }
        return out;
    }

    /** Adds total_items (pieces), total_price, total_wt and weight_details (by purity) of CartModel lines to into. */
    private static JsonObject totals(JsonArray lines, JsonObject into) {
        int items = 0;
        long price = 0;
        double wt = 0;
        Map<String, Double> byPurity = new LinkedHashMap<>();
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            int n = integer(str(l, "count"), 1);
            double w = num(str(l, "weight")) * n;
            items += n;
            price += (long) num(str(l, "total"));
            wt += w;
            byPurity.merge(str(l, "purity"), w, Double::sum);
        }
        JsonArray details = new JsonArray();
        byPurity.forEach((purity, w) -> details.add(obj("purity", purity, "weight", weight(w))));
        into.addProperty("total_items", String.valueOf(items));
        into.addProperty("total_price", String.valueOf(price));
        into.addProperty("total_wt", weight(wt));
        into.add("weight_details", details);
        return into;
    }

    /** One line per product: adding a product already in the cart updates its line. */
    private Object addToCart(Call c) {
        JsonObject p = cat.product(c.s("p_id"));
        int count = c.s("count").isEmpty() ? 1 : integer(c.s("count"), 0);
        if (p == null) {
            return fail("Product not found");
        }
        if (count < 1) {
            return fail("Invalid quantity");
        }
        JsonObject l = line(c.cust, "p_id", c.s("p_id"));
        if (l == null) {
            l = obj("cc_id", s.nextId("cc"), "p_id", c.s("p_id"));
            list(c.cust, "cart").add(l);
        }
        l.addProperty("count", String.valueOf(count));
        l.addProperty("cc_size", c.s("cc_size"));
        l.addProperty("comment", c.s("comment"));
        return ok("Added to cart", cartUpdate(c.cust));
    }

    private Object setCount(Call c, JsonObject l, String count) {
        int n = integer(count, 0);
        if (l == null) {
            return fail("Item not found in your cart");
        }
        if (n < 1) {
            return fail("Invalid quantity");
        }
        l.addProperty("count", String.valueOf(n));
        return ok("Cart updated", cartUpdate(c.cust));
    }

    private Object updateRemark(Call c) {
        JsonObject l = line(c.cust, "cc_id", c.s("cart_id"));
        if (l == null) {
            return fail("Item not found in your cart");
        }
        l.addProperty("comment", c.s("comment"));
        return ok("Remark saved", null);
    }

    private Object removeLine(Call c, boolean toWishlist) {
        JsonObject l = line(c.cust, "cc_id", c.s("cart_id"));
        if (l == null) {
            return fail("Item not found in your cart");
        }
        list(c.cust, "cart").remove(l);
        if (toWishlist) {
            addWish(c.cust, str(l, "p_id"));
            return ok("Moved to wishlist", null);
        }
        return ok("Removed from cart", null);
    }

    private Object moveToCart(Call c) {
        if (!list(c.cust, "wish").remove(new JsonPrimitive(c.s("p_id")))) {
            return fail("Product is not in your wishlist");
        }
        JsonObject l = line(c.cust, "p_id", c.s("p_id"));
        if (l == null) {
            list(c.cust, "cart").add(obj("cc_id", s.nextId("cc"), "p_id", c.s("p_id"), "count", "1", "cc_size", "",
                    "comment", c.s("comment")));
        } else if (!c.s("comment").isEmpty()) {
            l.addProperty("comment", c.s("comment"));
        }
        return ok("Moved to cart", cartUpdate(c.cust));
    }

    private Object getCart(Call c) {
        JsonArray lines = lines(c.cust);
        JsonObject env = ok(lines.size() == 0 ? "Your cart is empty" : "Cart items", lines);
        return totals(lines, env);
    }

    /** The cart becomes an order shipped to the customer's saved address; the cart empties. */
    private Object placeOrder(Call c) {
        JsonArray lines = lines(c.cust);
        if (lines.size() == 0) {
            return fail("Your cart is empty");
        }
        JsonObject settings = s.db.getAsJsonObject("settings");
        JsonObject a = c.cust.has("address") ? c.cust.getAsJsonObject("address") : new JsonObject();
        String id = s.nextId("order");
        JsonObject order = obj("co_order_id", id, "co_created_date", now(),
                "co_has_price", str(settings, "cwd_show_price"), "co_has_weight", str(settings, "cwd_show_weight"),
                "co_shp_name", a.has("name") ? str(a, "name") : str(c.cust, "c_name"),
                "co_shp_mno", a.has("mno") ? str(a, "mno") : str(c.cust, "c_mno"),
                "co_shp_address", str(a, "address"), "co_shp_landmark", str(a, "landmark"), "co_shp_city", str(a, "city"),
                "co_shp_state", str(a, "state"), "co_shp_pin", str(a, "pin"), "co_bil_mno", str(c.cust, "c_mno"),
                "items", lines);
        list(c.cust, "orders").add(order);
        c.cust.add("cart", new JsonArray());
        JsonObject env = ok("Order placed successfully", null);
        env.addProperty("order_id", id);
        return env;
    }

    private Object myOrders(Call c) {
        List<JsonObject> orders = new ArrayList<>();
        list(c.cust, "orders").forEach(o -> orders.add(0, o.getAsJsonObject()));
        JsonArray out = new JsonArray();
        for (JsonObject o : orders) {
            JsonArray items = o.getAsJsonArray("items");
            JsonObject first = items.get(0).getAsJsonObject();
            JsonObject t = totals(items, new JsonObject());
            out.add(obj("co_order_id", str(o, "co_order_id"), "co_created_date", str(o, "co_created_date"),
                    "pro_img1", str(first, "img1"), "pro_name", str(first, "name"), "pro_weight", t.get("total_wt"),
                    "stone_weight", str(first, "stone_weight"), "coi_p_count", t.get("total_items"),
                    "coi_total", t.get("total_price"), "coi_has_price", str(o, "co_has_price"),
                    "coi_has_weight", str(o, "co_has_weight"), "coi_p_size", str(first, "cc_size"), "items_count", items.size()));
        }
        return ok(out.size() == 0 ? "No orders yet" : "My orders", out);
    }

    private Object orderDetails(Call c) {
        JsonObject o = find(list(c.cust, "orders"), "co_order_id", c.s("order_id"));
        if (o == null) {
            return fail("Order not found");
        }
        JsonObject data = o.deepCopy();
        JsonArray details = new JsonArray();
        for (JsonElement e : data.remove("items").getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject();
            details.add(obj("coi_p_weight", str(l, "weight"), "coi_p_size", str(l, "cc_size"), "coi_p_count", str(l, "count"),
                    "coi_comment", str(l, "comment"), "pro_name", str(l, "name"), "p_id", str(l, "p_id"),
                    "pro_code", "JX-" + str(l, "p_id"), "pro_img1", str(l, "img1"), "coi_total", str(l, "total"),
                    "coi_has_price", str(o, "co_has_price"), "coi_has_weight", str(o, "co_has_weight"),
                    "stone_weight", str(l, "stone_weight"), "pro_gross_weight", str(l, "gross_weight")));
        }
        data.add("details", details);
        return totals(o.getAsJsonArray("items"), ok("Order details", data));
    }

    private static void addWish(JsonObject cust, String id) {
        JsonArray wish = list(cust, "wish");
        wish.remove(new JsonPrimitive(id));
        wish.add(id);
    }

    private Object addToWishlist(Call c) {
        if (cat.product(c.s("p_id")) == null) {
            return fail("Product not found");
        }
        addWish(c.cust, c.s("p_id"));
        return ok("Added to wishlist", null);
    }

    /** Most recently added first. */
    private Object getWishlist(Call c) {
        List<JsonObject> list = new ArrayList<>();
        list(c.cust, "wish").forEach(id -> list.add(0, cat.product(id.getAsString())));
        return ok(list.isEmpty() ? "Your wishlist is empty" : "Wishlist", cat.cards(list, list.size(), c.cust));
    }
}
