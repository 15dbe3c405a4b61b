package com.jalrabex.store;

import com.google.gson.Gson;
import com.jalrabex.store.Products.ProductsDao;
import com.jalrabex.store.Products.ProductsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ProductsDatabaseTest {

    static ProductsData product(String id, String name, String cart) {
        return new Gson().fromJson("{\"p_id\":\"" + id + "\",\"name\":\"" + name + "\",\"is_wish\":\"0\",\"cart\":" + cart + "}",
                ProductsData.class);
    }

    @Test
    public void clearsOnOpenThenStoresSearchesAndMarksFavourites() {
        ProductsDatabase.INSTANCE = null;
        ProductsDao dao = ProductsDatabase.getDatabase(RuntimeEnvironment.getApplication()).productsDao();
        // opening the database clears every table, after the first call has opened it
        dao.insert(product("9", "Left from before", "null"));
        StoreTestSupport.waitFor("the tables to be cleared", () -> dao.getProductsData().isEmpty());

        dao.insertAll(Arrays.asList(product("1", "Gold Ring", "{\"cc_id\":\"7\",\"count\":\"2\"}"),
                product("2", "Silver Chain", "null")));

        List<ProductsData> rings = dao.getProductsDataSearch("%ring%");
        assertEquals(1, rings.size());
        assertEquals("2", rings.get(0).cart.getCount());
        assertNull(dao.getProductsDataSearch("%chain%").get(0).cart);

        dao.setProductFavourited("1", "2");
        assertEquals("1", dao.getProductsDataSearch("Silver Chain").get(0).is_wish);
    }
}
