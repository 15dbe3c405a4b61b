/*
 * Room DAO whose single query empties the places table.
 */
package com.jalrabex.store.Places;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface PlacesDao {
    @Query("Delete from places")
    void deleteAll();
}
