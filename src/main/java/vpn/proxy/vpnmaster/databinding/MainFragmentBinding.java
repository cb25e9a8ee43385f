/*
 * Typed view holder for the main_fragment layout: each public final field refers to one view of
 * that layout. The static inflate methods create a new view tree, and bind wraps a tree that was
 * already inflated. Every factory goes through ViewDataBinding, with the default binding component
 * when none is given. A concrete subclass such as MainFragmentBindingImpl finds the views and
 * passes them to the constructor here, so a holder stays tied to one view tree for its whole life.
 */
package vpn.proxy.vpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import vpn.proxy.vpnmaster.R;

public abstract class MainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bannerAdlayout;

  @NonNull
  public final AppCompatButton btnbrowser;

  @NonNull
  public final LinearLayoutCompat connectionStatus;

  @NonNull
  public final LottieAnimationView downloadingGraph;

  @NonNull
  public final AppCompatTextView downloadingSpeed;

  @NonNull
  public final AppCompatTextView durationTv;

  @NonNull
  public final AppCompatTextView lastPacketReceiveTv;

  /**
   * Root of the layout; MainFragmentBindingImpl passes the view it finds at slot 0 of its bindings
   * array.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayoutCompat layoutConnectionTime;

  @NonNull
  public final LinearLayoutCompat layoutSpeed;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatTextView logTv;

  @NonNull
  public final AppCompatImageView selectedServerIcon;

  @NonNull
  public final AppCompatTextView txtCountryname;

  @NonNull
  public final AppCompatTextView txtStatus;

  @NonNull
  public final LottieAnimationView uploadingGraph;

  @NonNull
  public final AppCompatTextView uploadingSpeed;

  @NonNull
  public final AppCompatButton vpnBtn;

  /**
   * Parameters are positional, so a subclass must pass the views in exactly this order; adding,
   * removing or reordering one here needs the matching change in the subclass's cast list.
   * _localFieldCount goes to the superclass as its count of observed fields, 0 in
   * MainFragmentBindingImpl.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat bannerAdlayout, AppCompatButton btnbrowser,
      LinearLayoutCompat connectionStatus, LottieAnimationView downloadingGraph,
      AppCompatTextView downloadingSpeed, AppCompatTextView durationTv,
      AppCompatTextView lastPacketReceiveTv, RelativeLayout layout,
      LinearLayoutCompat layoutConnectionTime, LinearLayoutCompat layoutSpeed,
      LottieAnimationView loadingAnimation, AppCompatTextView logTv,
      AppCompatImageView selectedServerIcon, AppCompatTextView txtCountryname,
      AppCompatTextView txtStatus, LottieAnimationView uploadingGraph,
      AppCompatTextView uploadingSpeed, AppCompatButton vpnBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdlayout = bannerAdlayout;
    this.btnbrowser = btnbrowser;
    this.connectionStatus = connectionStatus;
    this.downloadingGraph = downloadingGraph;
    this.downloadingSpeed = downloadingSpeed;
    this.durationTv = durationTv;
    this.lastPacketReceiveTv = lastPacketReceiveTv;
    this.layout = layout;
    this.layoutConnectionTime = layoutConnectionTime;
    this.layoutSpeed = layoutSpeed;
    this.loadingAnimation = loadingAnimation;
    this.logTv = logTv;
    this.selectedServerIcon = selectedServerIcon;
    this.txtCountryname = txtCountryname;
    this.txtStatus = txtStatus;
    this.uploadingGraph = uploadingGraph;
    this.uploadingSpeed = uploadingSpeed;
    this.vpnBtn = vpnBtn;
  }

  /**
   * Inflates main_fragment under the optional parent; as with LayoutInflater, attachToRoot decides
   * whether the new tree is added to that parent.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.main_fragment fixes which layout is inflated, so the tree matches the field set
    // above.
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; the view must have been inflated from
   * main_fragment, because that layout id is passed along for the lookup.
   */
  public static MainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the binding found for the view must belong to
    // main_fragment.
    return (MainFragmentBinding)bind(component, view, R.layout.main_fragment);
  }
}
