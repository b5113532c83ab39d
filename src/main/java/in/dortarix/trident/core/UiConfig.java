/*
 * Empty abstract class with no members, so it serves only as a type.
 */
package in.dortarix.trident.core;

public abstract class UiConfig {
}
