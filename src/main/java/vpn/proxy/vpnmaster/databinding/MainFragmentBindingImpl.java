/*
 * Concrete binding for main_fragment. The public constructor has the library walk the view tree
 * once into a 19-slot array, then the private one casts each slot to its view type and hands it to
 * MainFragmentBinding. The layout has no binding expressions, variables or observed fields, so the
 * dirty-flag cycle only sets a flag in invalidateAll and clears it in executeBindings.
 */
package vpn.proxy.vpnmaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import vpn.proxy.vpnmaster.R;

public class MainFragmentBindingImpl extends MainFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnbrowser, 2);
    sViewsWithIds.put(R.id.vpnBtn, 3);
    sViewsWithIds.put(R.id.loadingAnimation, 4);
    sViewsWithIds.put(R.id.txt_status, 5);
    sViewsWithIds.put(R.id.layoutSpeed, 6);
    sViewsWithIds.put(R.id.uploading_speed, 7);
    sViewsWithIds.put(R.id.uploading_graph, 8);
    sViewsWithIds.put(R.id.downloading_speed, 9);
    sViewsWithIds.put(R.id.downloading_graph, 10);
    sViewsWithIds.put(R.id.selectedServerIcon, 11);
    sViewsWithIds.put(R.id.txt_countryname, 12);
    sViewsWithIds.put(R.id.connectionStatus, 13);
    sViewsWithIds.put(R.id.layoutConnectionTime, 14);
    sViewsWithIds.put(R.id.durationTv, 15);
    sViewsWithIds.put(R.id.lastPacketReceiveTv, 16);
    sViewsWithIds.put(R.id.logTv, 17);
    sViewsWithIds.put(R.id.bannerAdlayout, 18);
  }
  @NonNull
  private final LinearLayoutCompat mboundView1;

  public MainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the array size, which must exceed the largest slot in use, 18 for bannerAdlayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private MainFragmentBindingImpl(DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
      , (androidx.appcompat.widget.AppCompatButton) bindings[2]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
      , (com.airbnb.lottie.LottieAnimationView) bindings[10]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
      , (android.widget.RelativeLayout) bindings[0]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
      , (com.airbnb.lottie.LottieAnimationView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (com.airbnb.lottie.LottieAnimationView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (androidx.appcompat.widget.AppCompatButton) bindings[3]
      );
    // The tags of the root and slot 1 are cleared once those views have been located; setRootTag
    // then associates the root with this binding.
    this.layout.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first rebind gets scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released; requestRebind schedules executeBindings, which clears the
    // flag again.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock guards mDirtyFlags, which invalidateAll and executeBindings also write under the
    // same monitor.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (count 0 in the constructor), so no change can call for
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, executing only marks the binding clean, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  /**
   * This all-ones start value is assigned before the constructor body runs, and invalidateAll at
   * the end of that body replaces it with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
