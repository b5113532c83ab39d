/*
 * Declares a class in the database package that has no fields or methods.
 */
package com.seltafen.zenvovio.database;

public class DateConverter {
}
