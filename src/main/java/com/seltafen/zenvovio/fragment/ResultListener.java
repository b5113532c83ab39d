/*
 * Callbacks for dismissal, confirmation with a selected type string, or an on/off toggle.
 */
package com.seltafen.zenvovio.fragment;

public interface ResultListener {

  void onDismissed();

  void onConfirmed(String selectedType);

  void onToggled(boolean on);
}
