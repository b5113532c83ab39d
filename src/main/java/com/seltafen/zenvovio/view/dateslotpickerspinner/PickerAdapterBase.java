/*
 * Empty abstract base class with no fields, methods or constructor logic.
 */
package com.seltafen.zenvovio.view.dateslotpickerspinner;

public abstract class PickerAdapterBase {
}
