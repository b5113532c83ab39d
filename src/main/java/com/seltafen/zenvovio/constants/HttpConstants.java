/*
 * Declares an empty public class with no fields or methods.
 */
package com.seltafen.zenvovio.constants;

public class HttpConstants {

}
