/*
 * Empty abstract class; it adds no state or behaviour of its own.
 */
package in.dortarix.trident.core;

public abstract class ZipHelper {
}
