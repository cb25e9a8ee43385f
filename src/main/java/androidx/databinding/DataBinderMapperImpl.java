/*
 * Maps a layout id and root view to a generated binding. Only main_fragment gives a binding, and
 * only when its root carries the tag the binding expects. Every other layout or tag gives null or
 * 0, multi-view roots always give null, and no BR id has a name.
 */
package androidx.databinding;

import android.view.View;

import vpn.proxy.vpnmaster.R;
import vpn.proxy.vpnmaster.databinding.MainFragmentBindingImpl;

/**
 * Stands in for the mapper that the data binding compiler generates, which DataBindingUtil
 * creates. main_fragment is the app's only binding layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Both checks must pass, so a main_fragment root whose tag differs falls through to null.
    if (layoutId == R.layout.main_fragment && "layout/main_fragment_0".equals(view.getTag())) {
      return new MainFragmentBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/main_fragment_0".equals(tag) ? R.layout.main_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
