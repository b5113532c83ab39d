/*
 * Declares an empty abstract class; it adds no state or behaviour to subclasses.
 */
package com.seltafen.zenvovio;

public abstract class StubBase {}
