/*
 * Binds a Trends model onto a card: the model's author, publish date, image, subtitle and title go
 * into five views held by TrendsItemBinding. setTrends, or setVariable with id 55, stores the
 * model, sets dirty bit 0 and requests a rebind; invalidateAll sets bit 1 instead. executeBindings
 * takes and clears the flags under a lock and reads the model's getters once. On either bit it
 * writes every view, passing nulls when no model is set. The constructor maps a six-slot array,
 * clears the views' tags and invalidates so the first pass runs.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public class TrendsItemBinding2 extends TrendsItemBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * No id map is needed because all six views, root included, are found through binding tags.
   */
  private static final SparseIntArray viewIdMap = null;


  private long mDirtyFlags = -1L;
  @NonNull
  private final CardView cardView;

  public TrendsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  @Override
  public void setTrends(@Nullable com.seltafen.zenvovio.model.Trends Trends) {
    this.trends = Trends;
    synchronized (this) {
      // OR-ing keeps bit 1 set if a full invalidate is already pending.
      mDirtyFlags |= 1;
    }
    // 55 is the same id that setVariable matches; observers of this binding are told the variable
    // changed before the rebind is scheduled.
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are snapshot and reset under the lock, so a setTrends call during binding leaves
    // fresh bits for another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // trends is read once, so all five views are filled from the same model reference.
    com.seltafen.zenvovio.model.Trends localTrends = trends;
    String TrendsSubtitleLocalTrendsGetPublish_dateTrendsSubtitle = null;
    String localTrendsImage = null;
    String localTrendsSubtitle = null;
    String localTrendsTitle = null;
    String localTrendsAuthor = null;

    // Mask 3 covers bit 0 from setTrends and bit 1 from invalidateAll(). Either one rebinds every view.
    long dirtyFlagLocalTrends = dirtyFlags & 3;
    // With a null model the locals stay null, so on a dirty pass each view receives null.
    if (dirtyFlagLocalTrends != 0 && localTrends != null) {

              TrendsSubtitleLocalTrendsGetPublish_dateTrendsSubtitle = localTrends.getPublish_date();
              localTrendsSubtitle = localTrends.getSubtitle();
              localTrendsTitle = localTrends.getTitle();
              localTrendsAuthor = localTrends.getAuthor();
              localTrendsImage = localTrends.getImage();
    }

    if (dirtyFlagLocalTrends != 0) {
      // The author goes to titleView, the publish date to subtitleView, the image to imageView,
      // the subtitle to amountView and the title to actionView.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, localTrendsAuthor);
      // The publish date string is handed to the TypefacedTextView helper together with two date
      // patterns.
      com.seltafen.zenvovio.view.TypefacedTextView.setDateText(subtitleView, TrendsSubtitleLocalTrendsGetPublish_dateTrendsSubtitle, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
      com.seltafen.zenvovio.view.CustomImageView.loadImage(imageView, localTrendsImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(amountView, localTrendsSubtitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(actionView, localTrendsTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  private TrendsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives slots 4, 5, 1, 3 and 2 in its parameter order; slot 1 must be the
    // CustomImageView, and slot 0, the CardView root, is kept here.
    super(bindingComponent, root, 0
        , (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[5], (CustomImageView) bindings[1], (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[2]
    );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.imageView.setTag(null);
    this.amountView.setTag(null);
    this.actionView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, so the caller learns this binding has no such variable.
    if (55 == variableId) {
      setTrends((com.seltafen.zenvovio.model.Trends) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
