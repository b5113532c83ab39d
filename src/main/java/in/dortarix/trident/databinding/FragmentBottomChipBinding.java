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

/**
 * Binding for the fragment_bottom_chip layout, whose root must be a LinearLayout holding all three
 * views below.
 */
public final class FragmentBottomChipBinding implements ViewBinding {

   private final LinearLayout rootView;

   public final TextView headerText;

   public final ImageView microLoader;

   public final ImageView securedByDortarix;

   private FragmentBottomChipBinding(LinearLayout rootView, TextView headerText_2,
       ImageView microLoader_2, ImageView securedByDortarix_2) {
     this.rootView = rootView;
     this.headerText = headerText_2;
     this.microLoader = microLoader_2;
     this.securedByDortarix = securedByDortarix_2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null. The root is added after inflation, never
   * by the inflater.
   */
  public static FragmentBottomChipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All three IDs are required. A missing one throws NullPointerException naming it, and a
   * non-LinearLayout root fails the cast.
   */
  public static FragmentBottomChipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText_2 = ViewBindings.findChildViewById(rootView, id);
      if (headerText_2 == null) {
        break missingId;
      }

      id = R.id.micro_loader;
      ImageView microLoader_2 = ViewBindings.findChildViewById(rootView, id);
      if (microLoader_2 == null) {
        break missingId;
      }

      id = R.id.secured_by_dortarix;
      ImageView securedByDortarix_2 = ViewBindings.findChildViewById(rootView, id);
      if (securedByDortarix_2 == null) {
        break missingId;
      }

      return new FragmentBottomChipBinding((LinearLayout) rootView, headerText_2, microLoader_2,
          securedByDortarix_2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
