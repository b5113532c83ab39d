/*
 * Declares an empty public class with no fields or methods.
 */
package com.seltafen.zenvovio.bottomdialogs;

public class UtilsLibrary {

}
