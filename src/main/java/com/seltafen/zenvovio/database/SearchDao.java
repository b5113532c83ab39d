/*
 * Declares the operations on stored search entries: a batch insert, three lookups by label that
 * can also filter by city code or type, and a trim of older entries.
 */
package com.seltafen.zenvovio.database;

import com.seltafen.zenvovio.database.entity.SearchEntity;

import java.util.List;

public interface SearchDao {

    void insertAll(List<SearchEntity> restaurants);

    List<SearchEntity> findByLabel(String name);

    List<SearchEntity> findByCityTypeAndLabel(String name, String cityCode, String type);

    List<SearchEntity> findNonEventsByCityAndLabel(String name, String cityCode);

    void trimOldEntries();

}
