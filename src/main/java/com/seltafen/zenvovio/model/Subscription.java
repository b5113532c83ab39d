/*
 * Declares an empty final class with no fields or methods.
 */
package com.seltafen.zenvovio.model;

public final class Subscription {
}
