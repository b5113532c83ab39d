/*
 * Lists the challenge UI types; @Keep stops shrinkers from renaming the constants.
 */
package in.dortarix.trident.core;

import androidx.annotation.Keep;

@Keep
public enum AcsUiType {
    TEXT,

    SINGLE_SELECT,

    MULTI_SELECT,

    OOB,

    HTML,
}
