/*
 * Gives typed access to the three required views of the fragment_bottom_chip layout, whose root
 * must be a LinearLayout. inflate builds the tree and passes it to bind, which looks each view up
 * by id and returns a binding only if all are present. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package in.dortarix.trident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dortarix.trident.R;

public final class FragmentBottomChipBinding implements ViewBinding {

   private final LinearLayout rootView;

   public final TextView headerText;

   public final ImageView microLoader;

   public final ImageView securedByDortarix;

   private FragmentBottomChipBinding(LinearLayout rootView, TextView headerText,
       ImageView microLoader, ImageView securedByDortarix) {
     this.rootView = rootView;
     this.headerText = headerText;
     this.microLoader = microLoader;
     this.securedByDortarix = securedByDortarix;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so bind receives the LinearLayout root. A null parent is allowed
   * only when attachToParent is false.
   */
  public static FragmentBottomChipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBottomChipBinding bind(View rootView) {
    int id;
    // Lookups run in the order header_text, micro_loader, secured_by_dortarix. A break on the
    // first missing one skips the return, and id keeps that failed id for the message.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.micro_loader;
      ImageView microLoader = ViewBindings.findChildViewById(rootView, id);
      if (microLoader == null) {
        break missingId;
      }

      id = R.id.secured_by_dortarix;
      ImageView securedByDortarix = ViewBindings.findChildViewById(rootView, id);
      if (securedByDortarix == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all three lookups succeed.
      return new FragmentBottomChipBinding((LinearLayout) rootView, headerText, microLoader,
          securedByDortarix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
