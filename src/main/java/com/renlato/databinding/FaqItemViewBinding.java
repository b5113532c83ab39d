/*
 * Holds an icon and question and answer text views for one FAQ row from the faq_item_view layout.
 * The inflate helpers build it either attached to a parent or detached, using the default
 * component unless one is given.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class FaqItemViewBinding extends ViewDataBinding {
  public final ImageView faqIcon;

  public final TypefacedTextView questionText;

  public final TypefacedTextView answerText;

  protected FaqItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView faqIcon, TypefacedTextView questionText, TypefacedTextView answerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqIcon = faqIcon;
    this.questionText = questionText;
    this.answerText = answerText;
  }

  public static FaqItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards all three arguments unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FaqItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the view is added to root at once; when false, root only supplies
    // layout parameters and the caller adds the view. A null root with false yields a detached
    // view.
    return (FaqItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.faq_item_view, root, attachToRoot, component);
  }
}
