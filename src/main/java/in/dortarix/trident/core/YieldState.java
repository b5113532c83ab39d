/*
 * Declares an abstract type with no fields or methods to inherit.
 */
package in.dortarix.trident.core;

public abstract class YieldState {
}
