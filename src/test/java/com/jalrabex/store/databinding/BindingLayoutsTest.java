/*
 * Inflates every generated binding in a fixed list with one activity's inflater, then measures
 * each root at an exact 1080-pixel width and unbounded height and asserts a positive height. Most
 * bindings are reached by reflection through their static three-argument inflate; the carousel's
 * <merge> layout uses its two-argument form with a FrameLayout parent. Every assertion carries the
 * binding's simple name, so a failure names the layout.
 */
package com.jalrabex.store.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * A binding left out of this list is never checked.
     */
    private static final Class<?>[] BINDINGS = {
            ActivityProductDetailsBinding.class, ActivityProductDetailsABinding.class,
            ActivityProductDetailsBBinding.class, ActivityProductDetailsImageZoomABinding.class,
            ActivityRecentlyViewedBinding.class, ActivityRecentlyViewedABinding.class,
            ActivityRecentlyViewedBBinding.class, ActivitySavedAddressBinding.class,
            ActivitySavedAddressABinding.class, ActivitySavedAddressBBinding.class,
            ActivitySavingPlanIntroductionBinding.class, LayoutCartItemBinding.class,
            LayoutCategoryItemBinding.class, LayoutChatItemBinding.class,
            LayoutCustomCarouselBinding.class, LayoutEmptyPageBinding.class,
            LayoutFilterItemABinding.class, LayoutMetalRateBinding.class,
            LayoutOrderDetailsItemBinding.class, LayoutOrderItemBinding.class,
            LayoutProductListGridBinding.class, LayoutProductListGridABinding.class,
            LayoutProductListGridBBinding.class, LayoutProductListHorizontalBinding.class,
            LayoutProductListHorizontalABinding.class, LayoutProductListHorizontalBBinding.class,
            LayoutProductListHorizontal2Binding.class, LayoutProductListVerticalBinding.class,
            FragmentOTPBinding.class, FragmentProductSortBinding.class,
    };

    /**
     * Each binding inflates its layout with the app theme and binds it (bind() throws on a missing
     * or mistyped view), and the layout measures to something visible at phone width.
     */
    @Test
    public void everyLayoutInflatesBindsAndMeasures() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Class<?> binding : BINDINGS) {
            ViewBinding b;
            // A <merge> root needs a parent, and its generated class has no three-argument
            // inflate, so getMethod would throw NoSuchMethodException.
            if (binding == LayoutCustomCarouselBinding.class) {
                // a <merge> layout, inflated into the carousel view that holds it
                b = LayoutCustomCarouselBinding.inflate(inflater, new FrameLayout(activity));
            } else {
                try {
                    // The method is static, so the receiver is null; a null parent with attach set
                    // to false gives a root that is not attached.
                    b = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class,
                            ViewGroup.class, boolean.class).invoke(null, inflater, null, false);
                } catch (InvocationTargetException e) {
                    // Unwrapping keeps the real cause, such as bind's exception for a missing
                    // view, under the binding's name; other reflection errors leave through the
                    // method's throws clause.
                    throw new AssertionError(binding.getSimpleName(), e.getCause());
                }
            }
            View root = b.getRoot();
            assertNotNull(binding.getSimpleName(), root);
            // An UNSPECIFIED height lets the root take its content's full height, so a height of
            // zero means nothing in it took space.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            assertTrue(binding.getSimpleName(), root.getMeasuredHeight() > 0);
        }
    }
}
