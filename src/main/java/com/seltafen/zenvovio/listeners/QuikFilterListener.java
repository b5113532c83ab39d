/*
 * Reports a filter change with both the newly selected filter and the one being unselected.
 */
package com.seltafen.zenvovio.listeners;

import com.seltafen.zenvovio.model.QuikFilter;

public interface QuikFilterListener {

    void onFilterChanged(QuikFilter selectedFilter, QuikFilter unselectedFilter);
}
