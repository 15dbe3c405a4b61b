/*
 * Stand-in for the store's API server: the catalogue (settings, home page, categories, tags, products, details,
 * search, contact, deep links, newsletter) and the product and cart-line views the other handlers share.
 */
package com.jalrabex.storeapi;

import static com.jalrabex.storeapi.StoreApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Catalogue {
    /** ProductsData fields copied from a stored product; is_wish, is_cart, count and cart come from the customer. */
    private static final String[] CARD = {"p_id", "p_subcat", "name", "img1", "views", "label", "subcat_label", "weight",
            "stone_weight", "purity", "rating", "pro_purity", "total", "pro_gross_weight", "is_new", "pro_link", "status"};
    /** get_products flags that, when "1", keep only products with the same flag "1". */
    private static final String[] FLAGS = {"is_men", "is_women", "is_kids", "is_new", "rec_pro"};
    private final JsonObject db;
    private final JsonArray products = new JsonArray();

    Catalogue(StoreApiServer s) {
        db = s.db;
        generate();
        s.on("client/get_corporate_status", GUEST, c -> ok("Store settings", db.get("settings")));
        s.on("client/get_contact_us", GUEST, c -> ok("Contact details", db.get("contact")));
        s.on("client/get_type_options", GUEST, c -> ok("Type options", db.get("type_options")));
        s.on("client/get_category_list", GUEST, c -> ok("Categories", categories()));
        s.on("client/get_corp_tags", GUEST, this::tags);
        s.on("client/get_products", GUEST, this::products);
        s.on("client/get_index_page", GUEST, this::index);
        s.on("client/get_product_details", GUEST, this::details);
        s.on("client/get_product_images", GUEST, c -> {
            JsonObject p = product(c.s("p_id"));
            return p == null ? fail("Product not found") : ok("Product images", p.get("images"));
        });
        s.on("client/get_search_suggestions", GUEST, this::suggestions);
        s.on("client/get_url_details", GUEST, this::urlDetails);
        s.on("client/add_newsletter", GUEST, this::newsletter);
    }

    /** Products: every subcategory's names x its category's purities, ids from 1001 in seed order. */
    private void generate() {
        for (JsonElement ce : db.getAsJsonArray("categories")) {
            JsonObject cat = ce.getAsJsonObject();
            for (JsonElement se : cat.getAsJsonArray("subcat")) {
                JsonObject sub = se.getAsJsonObject();
                JsonArray tags = sub.getAsJsonArray("tags");
                JsonArray names = sub.getAsJsonArray("names");
                for (int n = 0; n < names.size(); n++) {
                    for (JsonElement purity : cat.getAsJsonArray("purities")) {
                        JsonArray tag = new JsonArray();
                        if (tags.size() > 0) {
                            tag.add(tags.get(n % tags.size()));
                        }
                        products.add(make(products.size(), cat, sub, names.get(n).getAsString(), purity.getAsString(), tag));
                    }
                }
            }
        }
        // creation dates spread over the product ids; the 12 newest are the new arrivals
        int count = products.size();
        for (int i = 0; i < count; i++) {
            JsonObject p = products.get(i).getAsJsonObject();
            int day = i * 37 % count;
            boolean isNew = day >= count - 12;
            p.addProperty("created", LocalDateTime.of(2024, 1, 1, 10, 0).plusDays(day).format(TIME));
            p.addProperty("is_new", isNew ? "1" : "0");
            p.addProperty("label", isNew ? "New" : "1".equals(str(p, "rec_pro")) ? "Trending" : "");
        }
    }

    private JsonObject make(int i, JsonObject cat, JsonObject sub, String base, String purity, JsonArray tags) {
        String id = String.valueOf(1001 + i);
        double wt = sub.get("wt").getAsDouble() * (1 + i * 7 % 11 / 10.0);
        double ct = sub.get("ct").getAsDouble() == 0 ? 0 : sub.get("ct").getAsDouble() + 0.05 * (i % 6);
        long metal = Math.round(wt * rate(purity));
        long making = Math.round(metal * 0.12);
        long stone = Math.round(ct * 45000);
        long gst = Math.round((metal + making + stone) * 0.03);
        List<String> gender = Arrays.asList(str(sub, "gender").split(","));
        JsonArray photos = new JsonArray();
        JsonArray images = new JsonArray();
        for (int n = 1; n <= 3; n++) {
            photos.add("products/" + id + "_" + n + ".jpg");
            images.add(str(db, "img") + "products/" + id + "_" + n + ".jpg");
        }
        String metalName = str(cat, "metal");
        JsonArray specs = new JsonArray();
        specs.add(obj("name", "Metal", "value", metalName));
        specs.add(obj("name", "Purity", "value", purity));
        specs.add(obj("name", "Net Weight", "value", weight(wt) + " g"));
        specs.add(obj("name", "Gross Weight", "value", weight(wt + ct * 0.2) + " g"));
        if (ct > 0) {
            specs.add(obj("name", "Diamond Weight", "value", weight(ct) + " ct"));
        }
        JsonArray price = new JsonArray();
        price.add(obj("name", "Metal Value", "value", metal));
        price.add(obj("name", "Making Charges", "value", making));
        price.add(obj("name", "Diamond Value", "value", stone));
        price.add(obj("name", "GST (3%)", "value", gst));
        price.add(obj("name", "Total", "value", metal + making + stone + gst));
        return obj("p_id", id, "p_subcat", str(sub, "subcat_id"), "cat_id", str(cat, "cat_id"), "name", purity + " " + base,
                "img1", images.get(0).getAsString(), "views", 20 + i * 53 % 400, "subcat_label", str(sub, "subcat_name"),
                "weight", weight(wt), "stone_weight", weight(ct), "pro_gross_weight", weight(wt + ct * 0.2),
                "purity", purity, "pro_purity", metalName + " " + purity, "total", metal + making + stone + gst,
                "rating", 3.5 + i % 4 * 0.5, "reviews", i * 3 % 25, "status", i % 9 == 4 ? "0" : "1",
                "is_men", flag(gender.contains("men")), "is_women", flag(gender.contains("women")),
                "is_kids", flag(gender.contains("kids")), "rec_pro", flag(i % 5 == 2), "tags", tags,
                "pro_link", str(db, "web_link") + "product/" + id,
                "description", base + " in " + metalName + " " + purity + (ct > 0 ? " set with " + weight(ct) + " ct of diamonds" : "")
                        + ", hallmarked and handcrafted.",
                "photos", photos, "images", images, "specifications", specs, "price_breakup", price);
    }

    private double rate(String purity) {
        return num(str(find(db.getAsJsonArray("metal_prices"), "metal_purity", purity), "metal_rate"));
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    JsonObject product(String id) {
        return find(products, "p_id", id);
    }

    /** ProductsData of a product as the customer (null: guest) sees it. */
    JsonObject card(JsonObject p, JsonObject cust) {
        JsonObject o = new JsonObject();
        for (String k : CARD) {
            o.add(k, p.get(k));
        }
        JsonObject line = cust == null ? null : find(list(cust, "cart"), "p_id", str(p, "p_id"));
        o.addProperty("is_wish", flag(cust != null && list(cust, "wish").contains(p.get("p_id"))));
        o.addProperty("is_cart", flag(line != null));
        o.addProperty("count", line == null ? "1" : str(line, "count"));
        o.add("cart", line == null ? JsonNull.INSTANCE : cartModel(line));
        return o;
    }

    JsonArray cards(List<JsonObject> list, int max, JsonObject cust) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list.subList(0, Math.min(max, list.size()))) {
            out.add(card(p, cust));
        }
        return out;
    }

    /** CartModel of a cart line {cc_id, p_id, count, cc_size, comment}; total is the line's price. */
    JsonObject cartModel(JsonObject line) {
        JsonObject p = product(str(line, "p_id"));
        int n = integer(str(line, "count"), 1);
        return obj("cc_id", str(line, "cc_id"), "p_id", str(p, "p_id"), "name", str(p, "name"), "img1", str(p, "img1"),
                "purity", str(p, "purity"), "count", n, "cc_size", str(line, "cc_size"), "weight", str(p, "weight"),
                "gross_weight", str(p, "pro_gross_weight"), "stone_weight", str(p, "stone_weight"),
                "total", Math.round(num(str(p, "total")) * n), "comment", str(line, "comment"));
    }

    /** The customer's recently viewed products, most recent first, without the one given. */
    JsonArray recent(JsonObject cust, String except) {
        List<JsonObject> list = new ArrayList<>();
        if (cust != null) {
            for (JsonElement id : list(cust, "recent")) {
                if (!id.getAsString().equals(except)) {
                    list.add(product(id.getAsString()));
                }
            }
        }
        return cards(list, list.size(), cust);
    }

    /** Products matching the get_products filters of the call, in its sort order. */
    List<JsonObject> select(Call c) {
        String q = c.s("search_str").toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            if (!c.s("cat_id").isEmpty() && !c.s("cat_id").equals(str(p, "cat_id"))
                    || !c.s("subcat_id").isEmpty() && !c.s("subcat_id").equals(str(p, "p_subcat"))
                    || !str(p, "name").toLowerCase(Locale.ROOT).contains(q)
                    || !c.s("tag_id").isEmpty() && !p.getAsJsonArray("tags").contains(new JsonPrimitive(c.s("tag_id")))
                    || !within(c, "diamond_wt", str(p, "stone_weight")) || !within(c, "pro_wt", str(p, "weight"))) {
                continue;
            }
            for (String f : FLAGS) {
                if ("1".equals(c.s(f)) && !"1".equals(str(p, f))) {
                    continue next;
                }
            }
            out.add(p);
        }
        out.sort(order(c.s("sort")));
        return out;
    }

    private List<JsonObject> select(String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return select(new Call(p));
    }

    private static boolean within(Call c, String key, String value) {
        double v = num(value);
        return (c.s(key + "_from").isEmpty() || v >= num(c.s(key + "_from")))
                && (c.s(key + "_to").isEmpty() || v <= num(c.s(key + "_to")));
    }

    /** Sort codes: 1 new→old (also the default), 2 old→new, 3/4 weight high/low, 5/6 price high/low. */
    private static Comparator<JsonObject> order(String sort) {
        Comparator<JsonObject> created = Comparator.comparing(p -> str(p, "created"));
        Comparator<JsonObject> c;
        switch (sort) {
            case "2": c = created; break;
            case "3": c = byNum("weight").reversed(); break;
            case "4": c = byNum("weight"); break;
            case "5": c = byNum("total").reversed(); break;
            case "6": c = byNum("total"); break;
            default: c = created.reversed();
        }
        return c.thenComparing(p -> integer(str(p, "p_id"), 0));
    }

    private static Comparator<JsonObject> byNum(String key) {
        return Comparator.comparingDouble(p -> num(str(p, key)));
    }

    private Object products(Call c) {
        List<JsonObject> found = select(c);
        int from = Math.min(Math.max(integer(c.s("slimit"), 0), 0), found.size());
        int to = Math.min(found.size(), from + Math.max(integer(c.s("elimit"), 30), 0));
        return ok("Response Generated Successfully",
                obj("p_count", found.size(), "products", cards(found.subList(from, to), to - from, c.cust)));
    }

    /** Tags carried by the products of the given category, subcategory and gender. */
    private Object tags(Call c) {
        Set<JsonElement> used = new HashSet<>();
        for (JsonObject p : select("cat_id", c.s("cat_id"), "subcat_id", c.s("subcat_id"), "is_men", c.s("is_men"),
                "is_women", c.s("is_women"), "is_kids", c.s("is_kids"))) {
            p.getAsJsonArray("tags").forEach(used::add);
        }
        JsonArray out = new JsonArray();
        for (JsonElement t : db.getAsJsonArray("tags")) {
            if (used.contains(t.getAsJsonObject().get("ct_id"))) {
                out.add(t);
            }
        }
        return ok("Tags", out);
    }

    private JsonArray categories() {
        JsonArray out = new JsonArray();
        for (JsonElement ce : db.getAsJsonArray("categories")) {
            JsonObject cat = ce.getAsJsonObject();
            out.add(obj("cat_id", str(cat, "cat_id"), "cat_name", str(cat, "cat_name"), "cat_icon", str(cat, "cat_icon"),
                    "p_count", select("cat_id", str(cat, "cat_id")).size(), "subcat", subcats(cat)));
        }
        return out;
    }

    private JsonArray subcats(JsonObject cat) {
        JsonArray out = new JsonArray();
        for (JsonElement se : cat.getAsJsonArray("subcat")) {
            JsonObject sub = se.getAsJsonObject();
            String id = str(sub, "subcat_id");
            out.add(obj("subcat_id", id, "subcat_name", str(sub, "subcat_name"),
                    "subcat_img", str(db, "img") + "subcats/" + id + ".jpg", "tag_count", sub.getAsJsonArray("tags").size(),
                    "p_count", select("subcat_id", id).size()));
        }
        return out;
    }

    private Object index(Call c) {
        List<JsonObject> special = select("rec_pro", "1");
        List<JsonObject> trending = new ArrayList<>(special);
        trending.sort(byNum("views").reversed());
        List<JsonObject> featured = select();
        featured.sort(byNum("rating").reversed());
        JsonArray subcats = new JsonArray();
        for (JsonElement cat : db.getAsJsonArray("categories")) {
            subcats.addAll(subcats(cat.getAsJsonObject()));
        }
        JsonArray banners = db.getAsJsonArray("banners");
        return ok("Home page", obj("popup", db.get("popup"), "metal_prices", db.get("metal_prices"),
                "banners1", banners.get(0), "banners2", banners.get(1), "banners3", banners.get(2),
                "trend_pro", cards(trending, 10, c.cust), "new_pro", cards(select("is_new", "1"), 10, c.cust),
                "special_pro", cards(special, 10, c.cust), "recent_view", recent(c.cust, ""),
                "fet_pro", cards(featured, 10, c.cust), "subcats", subcats, "youtube_link", db.get("youtube_link"),
                "reviews", db.get("reviews")));
    }

    /** ProductDetailsModel; counts the view and puts the product first in the customer's recently viewed. */
    private Object details(Call c) {
        JsonObject p = product(c.s("p_id"));
        if (p == null) {
            return fail("Product not found");
        }
        String id = str(p, "p_id");
        p.addProperty("views", String.valueOf(integer(str(p, "views"), 0) + 1));
        if (c.cust != null) {
            JsonArray recent = new JsonArray();
            recent.add(id);
            for (JsonElement e : list(c.cust, "recent")) {
                if (!e.getAsString().equals(id) && recent.size() < 20) {
                    recent.add(e);
                }
            }
            c.cust.add("recent", recent);
        }
        JsonObject d = card(p, c.cust);
        for (String k : new String[]{"reviews", "description", "photos", "images", "specifications", "price_breakup"}) {
            d.add(k, p.get(k));
        }
        JsonArray tags = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("tags")) {
            tags.add(find(db.getAsJsonArray("tags"), "ct_id", t.getAsString()));
        }
        List<JsonObject> related = select("subcat_id", str(p, "p_subcat"));
        List<JsonObject> recommended = select("rec_pro", "1");
        related.remove(p);
        recommended.remove(p);
        d.add("tags", tags);
        d.add("related", cards(related, 8, c.cust));
        d.add("recommended", cards(recommended, 8, c.cust));
        d.add("recent_view", recent(c.cust, id));
        return ok("Product details", d);
    }

    private Object suggestions(Call c) {
        String q = c.s("search_str").toLowerCase(Locale.ROOT);
        Set<String> keys = new LinkedHashSet<>();
        for (JsonElement cat : db.getAsJsonArray("categories")) {
            for (JsonElement sub : cat.getAsJsonObject().getAsJsonArray("subcat")) {
                keys.add(str(sub.getAsJsonObject(), "subcat_name"));
            }
        }
        for (JsonElement t : db.getAsJsonArray("tags")) {
            keys.add(str(t.getAsJsonObject(), "ct_name"));
        }
        for (JsonElement p : products) {
            keys.add(str(p.getAsJsonObject(), "name"));
        }
        JsonArray out = new JsonArray();
        for (String k : keys) {
            if (out.size() < 10 && k.toLowerCase(Locale.ROOT).contains(q)) {
                out.add(obj("search_key", k));
            }
        }
        return ok("Search suggestions", out);
    }

    /** "product/<p_id>" (after the web link) → type "1" with the product id; anything else → type "0". */
    private Object urlDetails(Call c) {
        Matcher m = Pattern.compile("^/?product/([^/?#]+)").matcher(c.s("url").replace(str(db, "web_link"), ""));
        boolean product = m.find() && product(m.group(1)) != null;
        return ok("Url details", obj("type", product ? "1" : "0", "id", product ? m.group(1) : ""));
    }

    private Object newsletter(Call c) {
        String email = c.s("email").toLowerCase(Locale.ROOT);
        if (!isEmail(email)) {
            return fail("Please enter a valid email address");
        }
        JsonArray list = list(db, "newsletter");
        if (list.contains(new JsonPrimitive(email))) {
            return ok("You are already subscribed", null);
        }
        list.add(email);
        return ok("Thanks for subscribing to our newsletter", null);
    }
}
