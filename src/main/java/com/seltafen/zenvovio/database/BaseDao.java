/*
 * Declares no members; AbstractListDao implements it as a common supertype.
 */
package com.seltafen.zenvovio.database;

public interface BaseDao {
}
