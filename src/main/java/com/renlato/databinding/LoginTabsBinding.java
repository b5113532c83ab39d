/*
 * Drives a tabbed layout from one Boolean variable, expanded, while owning a nested binding for
 * the included inline_signup_login_view layout. Setting expanded through setExpanded, or through
 * setVariable with id 29, marks bit 0x2 dirty and requests a rebind. executeBindings then shows
 * either the container or the pager, arrow icon and tab layout, never both sets. Invalidation,
 * pending checks and each rebind are forwarded to the nested binding too, so the two stay in step.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlato.R;

public class LoginTabsBinding extends TabbedPagerBinding2 {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mRootView;

  private long mDirtyFlags = -1;

  static {
    // Seven slots, matching mapBindings below. The view in slot 1 contains the include, whose
    // binding lands in slot 5.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, new String[] {"inline_signup_login_view"},
            new int[] {5},  new int[] {R.layout.inline_signup_login_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.footerBtnDivider, 6);  }

  public LoginTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LoginTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (TitleContainerBinding) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
    this.container.setTag(null);
    // Links the included binding to this one as its container.
    setContainedBinding(tabsInclude);
    this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    this.pager.setTag(null);
    this.arrowIcon.setTag(null);
    this.tabLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit. Together with 0x2 from setExpanded it forms the 0x6 mask that
      // executeBindings tests.
      mDirtyFlags = 0x4L;
    }
    tabsInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (tabsInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setExpanded(Boolean Expanded) {
    this.expanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 29 is the same id setVariable accepts, so observers of that property hear about the new
    // value.
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are copied and cleared under the lock. A change arriving during this pass therefore
      // sets fresh bits and requests another rebind rather than being wiped.
      mDirtyFlags = 0;
    }
    java.lang.Boolean expanded = this.expanded;
    boolean expandedGetValue = false;
    int expandedVisibleGone = 0;
    int expandedTabVisibleGone = 0;
    boolean expandedBoolean = false;

    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns a null expanded into false, so an unset value gives the collapsed case.
      // For example, expanded null makes the container VISIBLE and the pager, arrow icon and tab
      // layout GONE.
      expandedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
      if((dirtyFlags & 0x6L) != 0) {
        if(expandedBoolean) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x8L;
        }
      }


      expandedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
      expandedVisibleGone = ((expandedGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      expandedTabVisibleGone = ((expandedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Visibility is only written when expanded changed or everything was invalidated. Otherwise
    // the views keep whatever state they have.
    if ((dirtyFlags & 0x6L) != 0) {
      this.container.setVisibility(expandedVisibleGone);
      this.pager.setVisibility(expandedTabVisibleGone);
      this.arrowIcon.setVisibility(expandedTabVisibleGone);
      this.tabLayout.setVisibility(expandedTabVisibleGone);
    }
    // This runs regardless of this binding's own flags, so the included layout is brought up to
    // date on every pass.
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.tabsInclude);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (29 == variableId) {
      setExpanded((Boolean) variable);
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
