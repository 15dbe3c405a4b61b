/*
 * Checks the products database: opening it again clears rows left from before, then inserted
 * products can be found by a name pattern with their nested cart read back, and a product's wish
 * flag can be set. Products are built from JSON through Gson so the nested cart object is parsed
 * the same way as product data. open() resets the shared instance and waits for the clearing task
 * that opening starts, so the test only writes after the clear has run.
 */
package com.jalrabex.store;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.jalrabex.store.Products.ProductsDao;
import com.jalrabex.store.Products.ProductsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductsDatabaseTest {

    /**
     * The cart text is spliced in raw, so "null" gives a product with no cart and a JSON object
     * gives a parsed cart; is_wish always starts at "0".
     */
    static ProductsData product(String id, String name, String cart) {
        return new Gson().fromJson("{\"p_id\":\"" + id + "\",\"name\":\"" + name + "\",\"is_wish\":\"0\",\"cart\":" + cart + "}",
                ProductsData.class);
    }

    /** Opens the database and waits for the clearing task its opening starts. */
    static ProductsDao open() throws InterruptedException {
        // Dropping the shared instance makes getDatabase build a new database, so each open()
        // starts its own clearing task.
        ProductsDatabase.INSTANCE = null;
        ProductsDao dao = ProductsDatabase.getDatabase(RuntimeEnvironment.getApplication()).productsDao();
        // This first query opens the database, so its clearing task is queued before the latch
        // task below.
        dao.getProductsData();
        // the clearing task runs on AsyncTask's serial executor, so a task queued after it runs after it
        CountDownLatch cleared = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(cleared::countDown);
        assertTrue(cleared.await(15, TimeUnit.SECONDS));
        return dao;
    }

    @Test
    public void clearsOnOpenThenStoresSearchesAndMarksFavourites() throws InterruptedException {
        open().insert(product("9", "Left from before", "null"));
        // Closing before the second open() means product 9 must be wiped by that open's clearing
        // task, which the empty list then proves.
        ProductsDatabase.INSTANCE.close();
        ProductsDao dao = open();
        assertTrue(dao.getProductsData().isEmpty());

        dao.insertAll(Arrays.asList(product("1", "Gold Ring", "{\"cc_id\":\"7\",\"count\":\"2\"}"),
                product("2", "Silver Chain", "null")));

        // "%ring%" should match "Gold Ring" but not "Silver Chain", giving one row whose cart
        // count is "2".
        List<ProductsData> rings = dao.getProductsDataSearch("%ring%");
        assertEquals(1, rings.size());
        assertEquals("2", rings.get(0).cart.getCount());
        assertNull(dao.getProductsDataSearch("%chain%").get(0).cart);

        // Going by the check below, the first argument is the wish value and the second the
        // product id: product "2" gets is_wish "1", found again by its exact name with no
        // wildcards.
        dao.setProductFavourited("1", "2");
        assertEquals("1", dao.getProductsDataSearch("Silver Chain").get(0).is_wish);
    }
}
