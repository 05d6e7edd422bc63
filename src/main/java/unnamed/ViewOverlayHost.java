package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Something that draws added views and drawables above its own content. */
interface ViewOverlayHost {
  void add(View view);

  void add(Drawable drawable);

  void remove(View view);

  void remove(Drawable drawable);
}
