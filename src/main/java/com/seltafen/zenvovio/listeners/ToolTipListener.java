package com.seltafen.zenvovio.listeners;

/**
 * What a payment summary row shows in its tooltip; the rows pass none yet, so it has no members.
 */
public interface ToolTipListener {
}
