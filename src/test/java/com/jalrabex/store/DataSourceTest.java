/*
 * Calls the paging data sources without a screen: a loadInitial request is given to
 * ProductsDataSource or SearchDataSource with a Page callback that collects the rows. Each test
 * waits for the callback, checks the rows, then waits for the same rows to appear in Room. A
 * further test checks that ProductsData.DIFF_CALLBACK matches a product parsed twice and notices a
 * changed wish flag.
 */
package com.jalrabex.store;

import androidx.annotation.NonNull;
import androidx.paging.PositionalDataSource;

import com.jalrabex.store.Products.ProductsData;
import com.jalrabex.store.Products.ProductsDataSource;
import com.jalrabex.store.Products.ProductsModel;
import com.jalrabex.store.Search.SearchData;
import com.jalrabex.store.Search.SearchDataSource;
import com.jalrabex.store.Search.SearchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataSourceTest extends StoreTestSupport {

    /**
     * Collects the rows of a first load; done is volatile so the waiting test sees it set even
     * when the result is delivered on another thread.
     */
    static class Page<T> extends PositionalDataSource.LoadInitialCallback<T> {
        final List<T> rows = new ArrayList<>();
        volatile boolean done;

        @Override
        public void onResult(@NonNull List<T> data, int position, int totalCount) {
            rows.addAll(data);
            done = true;
        }

        @Override
        public void onResult(@NonNull List<T> data, int position) {
            // The two-argument form forwards with the row count as the total, so either form fills
            // rows and sets done.
            onResult(data, position, data.size());
        }
    }

    @Test
    public void productsLoadAPageOfGetProductsIntoRoom() {
        // Only two of the positional query arguments are set, "11" and "6"; the final 0 is passed
        // as an int.
        ProductsModel query = new ProductsModel(app, "", "11", "", "", "", "6", "", "", "", "", "", "",
                "", "", "", "", 0);
        Page<ProductsData> page = new Page<>();
        // Starts at position 0 and asks for 30 rows with a page size of 30, without placeholders.
        new ProductsDataSource(query).loadInitial(new PositionalDataSource.LoadInitialParams(0, 30, 30, false), page);
        waitFor("the first page", () -> page.done);

        // Twelve rows come back, with totals that never decrease.
        assertEquals(12, page.rows.size());
        for (int i = 1; i < page.rows.size(); i++) {
            assertTrue(Float.parseFloat(page.rows.get(i - 1).total) <= Float.parseFloat(page.rows.get(i).total));
        }
        // Room is written after the result, so the row count there is awaited.
        waitFor("the page in Room", () ->
                ProductsDatabase.getDatabase(app).productsDao().getProductsData().size() == 12);
    }

    @Test
    public void theListsDiffMatchesAProductLoadedTwiceAndSeesAChangedWish() {
        String json = post("client/get_products", "").getAsJsonObject("data").getAsJsonArray("products").get(0).toString();
        // The same JSON is parsed twice, so the two objects are equal in content but distinct.
        ProductsData first = new Gson().fromJson(json, ProductsData.class);
        ProductsData again = new Gson().fromJson(json, ProductsData.class);
        assertTrue(ProductsData.DIFF_CALLBACK.areContentsTheSame(first, again));
        // Flips the wish flag whatever it was, "1" to "0" and anything else to "1", so the diff
        // must see a change.
        again.is_wish = "1".equals(first.is_wish) ? "0" : "1";
        assertFalse(ProductsData.DIFF_CALLBACK.areContentsTheSame(first, again));
    }

    @Test
    public void searchStoresGetSearchSuggestions() {
        Page<SearchData> page = new Page<>();
        new SearchDataSource(new SearchModel(app, "ring")).loadInitial(
                new PositionalDataSource.LoadInitialParams(0, 30, 30, false), page);
        waitFor("the suggestions", () -> page.done);

        assertTrue(page.rows.size() > 0);
        // The Room search takes a LIKE pattern, hence the % on both sides; its count must equal
        // the page's.
        waitFor("the suggestions in Room", () ->
                ProductsDatabase.getDatabase(app).searchDao().getSearchDataSearch("%ring%").size() == page.rows.size());
    }
}
