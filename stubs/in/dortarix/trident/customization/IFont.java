// Stand-in for the dortarix Trident 3-D Secure SDK's font choice (in.dortarix.trident.customization.IFont),
// which no Maven registry serves: the system font, or a given typeface.
package in.dortarix.trident.customization;

import android.graphics.Typeface;

public abstract class IFont {

    public static final IFont SystemFont = new IFont() {
    };

    private IFont() {
    }

    public static final class TypefaceFont extends IFont {
        private final Typeface typeface;

        public TypefaceFont(Typeface typeface) {
            this.typeface = typeface;
        }

        public Typeface getTypeface() {
            return typeface;
        }
    }
}
