/*
 * Empty abstract base class; it declares no fields or methods.
 */
package com.seltafen.zenvovio.bottomdialogs;

public abstract class BottomDialogBase {
}
