/*
 * Contract for inserting, deleting by code, trimming and name-searching location search records.
 */
package com.seltafen.zenvovio.database;

import com.seltafen.zenvovio.database.entity.LocationSearchEntity;

import java.util.List;

public interface LocationSearchDao {

  void insert(LocationSearchEntity t);

  void deleteByCode(String code);

  void clear();

  List<LocationSearchEntity> searchByName(String name);
}
