/* Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: nothing goes over a
 * network and no ad is shown. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The AdChoices icon of a native ad: a plain view that shows nothing and so takes no room. */
public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
