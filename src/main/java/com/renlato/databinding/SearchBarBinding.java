/*
 * Holds six views of a search bar layout, back and clear icons, a search input and hint, result
 * and empty text views, as public final fields assigned from the protected constructor's arguments
 * in the order given.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class SearchBarBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final ImageView clearIcon;
    public final TypefacedEditText searchInput;
    public final TypefacedTextView hintText;
    public final TypefacedTextView resultText;
    public final TypefacedTextView emptyText;
    /**
     * The first ImageView becomes backIcon and the second clearIcon; the text views go to
     * hintText, resultText and emptyText in order.
     */
    protected SearchBarBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TypefacedEditText typefacedEditText, TypefacedTextView typefacedTextView, TypefacedTextView typefacedTextView2, TypefacedTextView typefacedTextView3) {
        super(obj, view, i);
        this.backIcon = imageView;
        this.clearIcon = imageView2;
        this.searchInput = typefacedEditText;
        this.hintText = typefacedTextView;
        this.resultText = typefacedTextView2;
        this.emptyText = typefacedTextView3;
    }
}
