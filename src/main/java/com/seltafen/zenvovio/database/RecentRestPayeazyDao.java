/*
 * Operations on recent_rest_payeazy_table records: insert, clear, and three lookups by name, by
 * city code, or by both together.
 */
package com.seltafen.zenvovio.database;

import com.seltafen.zenvovio.database.entity.RecentRestPayeazyTable;

import java.util.List;

public interface RecentRestPayeazyDao {

  void insert(RecentRestPayeazyTable t);

  void clear();

  List<RecentRestPayeazyTable> searchByName(String name);

  List<RecentRestPayeazyTable> searchByCity(String city_code);

  List<RecentRestPayeazyTable> searchByCityAndName(String name, String city_code);
}
