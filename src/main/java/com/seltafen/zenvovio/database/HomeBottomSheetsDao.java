/*
 * Declares home bottom-sheet entity operations: insert, get the full list, delete all, update, and
 * updateCounter by type; AppDatabase_Impl supplies HomeBottomSheetDaoImpl as the implementation.
 */
package com.seltafen.zenvovio.database;

import com.seltafen.zenvovio.database.entity.HomeBottomSheetsEntity;

import java.util.List;

public interface HomeBottomSheetsDao {

    void insert(HomeBottomSheetsEntity homeBottomSheetsEntity);


    List<HomeBottomSheetsEntity> getBottomSheets();

    void deleteAll();

    void update(HomeBottomSheetsEntity homeBottomSheetsEntity);

    void updateCounter(long type, int count);


}
