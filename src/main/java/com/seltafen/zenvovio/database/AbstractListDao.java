/*
 * Abstract base implementing BaseDao that offers one shared immutable empty list.
 */
package com.seltafen.zenvovio.database;

import java.util.Collections;
import java.util.List;

public abstract class AbstractListDao implements BaseDao {
  public static List getEmptyList() {
    return Collections.emptyList();
  }
}
