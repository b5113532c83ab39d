package com.seltafen.zenvovio.util;

/**
 * Declares no members and adds nothing to PermissionUtil.
 */
public abstract class PermissionIntent extends PermissionUtil {


}
