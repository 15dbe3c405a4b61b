package com.jalrabex.store.Places;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The places table the database lists and clears on open; nothing reads a place's fields.
 */
@Entity(tableName = "places")
public class Places {
    /**
     * Room assigns the id on insert while it is 0; there is no other column.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
}
