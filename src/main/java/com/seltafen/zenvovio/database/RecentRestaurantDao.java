/*
 * Declares insert, clear and a name search over RecentRestaurantTable records, mirroring
 * RecentRestPayeazyDao.
 */
package com.seltafen.zenvovio.database;

import com.seltafen.zenvovio.database.entity.RecentRestaurantTable;

import java.util.List;

public interface RecentRestaurantDao {

    void insert(RecentRestaurantTable t);

    void clear();

    List<RecentRestaurantTable> searchByName(String name);

}
