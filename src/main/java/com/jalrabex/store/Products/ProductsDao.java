/*
 * Room access to the products_data table: single and bulk inserts, clearing the table, a wish-flag
 * update by p_id, and full or LIKE-pattern reads.
 */
package com.jalrabex.store.Products;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ProductsDao {
    /**
     * With IGNORE, a row whose p_id already exists stays as it was, while insertAll's REPLACE
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(ProductsData productsData);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ProductsData> products);

    @Query("Delete from products_data")
    void deleteAll();

    @Query("UPDATE products_data SET is_wish = :status WHERE products_data.p_id = :pro_id")
    void setProductFavourited(String status, String pro_id);

    @Query("Select * from products_data")
    List<ProductsData> getProductsData();

    /**
     * The caller supplies any wildcards; a plain name matches only that whole name.
     */
    @Query("Select * from products_data where name like :name")
    List<ProductsData> getProductsDataSearch(String name);
}
