/*
 * Empty abstract base class; it declares no fields or methods.
 */
package com.seltafen.zenvovio.adapter;

public abstract class AdapterBase {
}
