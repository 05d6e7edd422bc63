/*
 * Adapts a ViewGroup's overlay to the ViewOverlayHost interface. The constructor fetches the
 * group's overlay once, and each add or remove call passes its view or drawable straight to that
 * overlay.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/** Forwards additions and removals to the overlay of a ViewGroup. */
class ViewOverlayWrapper implements ViewOverlayHost {
  private final ViewGroupOverlay overlay;

  ViewOverlayWrapper(ViewGroup viewGroup) {
    overlay = viewGroup.getOverlay();
  }

  @Override
  public void add(View view) {
    overlay.add(view);
  }

  @Override
  public void add(Drawable drawable) {
    overlay.add(drawable);
  }

  @Override
  public void remove(View view) {
    overlay.remove(view);
  }

  @Override
  public void remove(Drawable drawable) {
    overlay.remove(drawable);
  }
}
