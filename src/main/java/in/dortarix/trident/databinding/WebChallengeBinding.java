/*
 * Wraps the web challenge layout, whose root is itself the WebView; inflate builds it, and bind
 * wraps that root without any child lookup.
 */
package in.dortarix.trident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.dortarix.trident.R;

public final class WebChallengeBinding implements ViewBinding {
  private final WebView rootView;

  public final WebView webView;

  private WebChallengeBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebChallengeBinding bind(@NonNull View rootView) {
    // Without this check, a null root would cast without error and produce a binding holding
    // nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and webView end up as the same object; a root that is not a WebView throws
    // ClassCastException here.
    WebView webView = (WebView) rootView;

    return new WebChallengeBinding((WebView) rootView, webView);
  }
}
