/*
 * Three initiation stages, declared in order from instantiated to completed.
 */
package in.dortarix.trident.core;

public enum InitiateState {

    INSTANTIATED,

    INITIATE_STARTED,

    INITIATE_COMPLETED,

}
