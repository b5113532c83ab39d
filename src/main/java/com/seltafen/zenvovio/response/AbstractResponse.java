/*
 * Abstract subclass of BaseResponse that adds no members of its own.
 */
package com.seltafen.zenvovio.response;

public abstract class AbstractResponse extends BaseResponse {}
