/*
 * Empty interface with no methods, so implementing it adds nothing callable.
 */
package com.seltafen.zenvovio.listeners;

public interface BaseListener {
}
