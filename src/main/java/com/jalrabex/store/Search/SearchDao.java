/*
 * Room access to the search_data table: add one search key, clear all keys, and read all keys or
 * those matching a LIKE pattern the caller builds.
 */
package com.jalrabex.store.Search;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SearchDao {
    @Insert
    void insert(SearchData searchData);

    @Query("Delete from search_data")
    void deleteAll();

    @Query("Select * from search_data")
    List<SearchData> getAllSearch();

    @Query("Select * from search_data where search_key like :search")
    List<SearchData> getSearchDataSearch(String search);
}
