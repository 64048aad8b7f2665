/*
 * Gives typed access to the six TextViews of the fragment_ntrip_info layout, one field per id: ip,
 * mount_point, pass, port, profile_name and user. The inflate overloads build that layout and
 * delegate to bind. bind either returns a binding with every field set or throws, naming the first
 * id it could not find. Only the view references are held.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.rnap.R;

public final class FragmentNtripInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ip;

  @NonNull
  public final TextView mountPoint;

  @NonNull
  public final TextView pass;

  @NonNull
  public final TextView port;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView user;

  private FragmentNtripInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ip,
      @NonNull TextView mountPoint, @NonNull TextView pass, @NonNull TextView port,
      @NonNull TextView profileName, @NonNull TextView user) {
    this.rootView = rootView;
    this.ip = ip;
    this.mountPoint = mountPoint;
    this.pass = pass;
    this.port = port;
    this.profileName = profileName;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNtripInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNtripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ntrip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNtripInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.mount_point;
      TextView mountPoint = ViewBindings.findChildViewById(rootView, id);
      if (mountPoint == null) {
        break missingId;
      }

      id = R.id.pass;
      TextView pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.port;
      TextView port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      return new FragmentNtripInfoBinding((ConstraintLayout) rootView, ip, mountPoint, pass, port,
          profileName, user);
    }
    // For example, if mount_point is absent, the ip lookup succeeds, id then holds
    // R.id.mount_point, and the exception message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
