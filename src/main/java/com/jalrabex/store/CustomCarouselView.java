// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;

import android.content.Context;
import android.util.AttributeSet;
import com.synnapps.carouselview.CarouselView;

public class CustomCarouselView extends CarouselView {
    public CustomCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
