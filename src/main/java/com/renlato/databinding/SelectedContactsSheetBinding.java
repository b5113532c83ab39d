/*
 * Base binding for the selected-contacts sheet, holding ten views: a handle, a contacts list, a
 * title, a container, two labels and four dividers. Static helpers inflate
 * R.layout.selected_contacts_sheet, with the default component or a given one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class SelectedContactsSheetBinding extends ViewDataBinding {
  @NonNull
  public final View handle;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final TypefacedTextView title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TypefacedTextView label1;

  @NonNull
  public final TypefacedTextView label2;

  @NonNull
  public final View divider4;

  /**
   * Parameters bind by position. The five plain View parameters share a type, and so do the three
   * text views, so a reordered call still compiles but fills the wrong fields.
   */
  protected SelectedContactsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View handle, RecyclerView contactsList, TypefacedTextView title, ConstraintLayout container,
      View divider1, View divider2, View divider3, TypefacedTextView label1,
      TypefacedTextView label2, View divider4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handle = handle;
    this.contactsList = contactsList;
    this.title = title;
    this.container = container;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.label1 = label1;
    this.label2 = label2;
    this.divider4 = divider4;
  }

  @NonNull
  public static SelectedContactsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the app-wide default component, if one is set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectedContactsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the root comes back detached and the
    // caller must add it to a container. The cast throws ClassCastException if the layout yields
    // another binding type.
    return (SelectedContactsSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.selected_contacts_sheet, null, false, component);
  }
}
