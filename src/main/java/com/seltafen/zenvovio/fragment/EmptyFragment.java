/*
 * A fragment with no views or behaviour of its own.
 */
package com.seltafen.zenvovio.fragment;

import androidx.fragment.app.Fragment;

public final class EmptyFragment extends Fragment {
}
