/*
 * Data binding for fragment_forgot_password that binds no variables: it only exposes eight views
 * found by id and keeps nothing to refresh.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.LoaderButton;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binds R.layout.fragment_forgot_password, the OTP step of the login (ForgotPasswordFragment). It
 * binds no variables; the views are found through the id table.
 */
public class FragmentForgotPasswordBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so the
   * ids take slots 1 through 8 and the array needs 9 entries.
   */
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.back_button, 1);
    viewsWithIds.put(R.id.subTitle, 2);
    viewsWithIds.put(R.id.otpField, 3);
    viewsWithIds.put(R.id.errorText, 4);
    viewsWithIds.put(R.id.timerText, 5);
    viewsWithIds.put(R.id.resendOtp, 6);
    viewsWithIds.put(R.id.whatsappCheck, 7);
    viewsWithIds.put(R.id.verifyButton, 8);
  }

  public final ImageView backButton;
  public final TypefacedTextView subTitle;
  public final EditText otpField;
  public final TypefacedTextView errorText;
  public final TypefacedTextView timerText;
  public final TypefacedTextView resendOtp;
  public final CheckBox whatsappCheck;
  public final LoaderButton verifyButton;

  public FragmentForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
    // The 9 passed to mapBindings is the array size. Adding a view needs a new map entry, a larger
    // size and a new field assignment.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewsWithIds));
  }

  private FragmentForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
    // handle.
    super(bindingComponent, root, 0);
    this.backButton = (ImageView) bindings[1];
    this.subTitle = (TypefacedTextView) bindings[2];
    this.otpField = (EditText) bindings[3];
    this.errorText = (TypefacedTextView) bindings[4];
    this.timerText = (TypefacedTextView) bindings[5];
    this.resendOtp = (TypefacedTextView) bindings[6];
    this.whatsappCheck = (CheckBox) bindings[7];
    this.verifyButton = (LoaderButton) bindings[8];
    ((View) bindings[0]).setTag(null);
    // Registers this binding on the root view so it can be found from the view later, then
    // schedules the first binding pass, which writes nothing.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Left empty because the layout declares no variables or expressions, so a rebind has nothing to
   * write.
   */
  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected with false, since the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
