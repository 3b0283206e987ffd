/*
 * Serves the refresh layout as its Interpolator and as a set of static helpers. These convert
 * between dp and px, fling or nudge a scrolling view, and test whether the content under a touch
 * point can scroll no further up or down. Those tests walk down the view tree using the hit test
 * a(View, View, float, float, PointF) and b(View).
 */
package com.scwang.smart.refresh.layout.d;

import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.kernel.R;

/**
 * 工具类
 */

public class SmartUtil implements Interpolator {

    public static int a;
    public static int b = 1;

    /**
     * Read once when the class loads. With a density of 3, a(45) gives 15.0 and a(10f) gives
     * (int)(30 + 0.5) = 30.
     */
    private static float c = Resources.getSystem().getDisplayMetrics().density;

    public static float a(int pxValue) {
        return pxValue / c;
    }

    public static int a(float dpValue) {
        return (int) (dpValue * c + 0.5f);
    }

    @SuppressWarnings("ConstantConditions")
    public static void a(View view, int velocity) {
        if (view instanceof ScrollView) {
            ((ScrollView)view).fling(velocity);
        } else if (view instanceof AbsListView) {
            if (Build.VERSION.SDK_INT >= 21) {
                ((AbsListView)view).fling(velocity);
            }
        }
        //noinspection deprecation
        else if (view instanceof WebView) {
            ((WebView)view).flingScroll(0, velocity);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView)view).fling(velocity);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView)view).fling(0, velocity);
        }
    }

    @SuppressWarnings("deprecation")
    public static void a(AbsListView listView, int deltaY) {
        if (Build.VERSION.SDK_INT >= 19) {
            listView.scrollListBy(deltaY);
        } else if (listView instanceof ListView) {
            int index = listView.getFirstVisiblePosition();
            if (index == AbsListView.INVALID_POSITION) {
                return;
            }
            View firstChildView = listView.getChildAt(0);
            if (firstChildView == null) {
                return;
            }
            int top = firstChildView.getTop() - deltaY;
            ((ListView)listView).setSelectionFromTop(index, top);
        } else {
            listView.smoothScrollBy(deltaY, 0);
        }
    }

    public static boolean a(View view) {
        return b(view)
                || view instanceof ViewPager
                || view instanceof NestedScrollingParent;
    }

    /**
     * Gives false as soon as the visible content can still scroll up. Otherwise it descends into
     * the topmost child under the point, last-drawn first, shifting the point into the child and
     * back around the call. A child tagged fixed or fixed-bottom gives false, and no child hit, or
     * no point, gives true.
     */
    public static boolean a(View content, PointF pointF) {
        if (content.canScrollVertically(-1) && content.getVisibility() == View.VISIBLE) {
                return false;
        }
        if (content instanceof ViewGroup && pointF != null) {
            @SuppressWarnings("ConstantConditions")
            ViewGroup viewGroup = (ViewGroup)content;
            for (int i = viewGroup.getChildCount(); i > 0; i--) {
                View child = viewGroup.getChildAt(i-1);
                PointF offset = new PointF();
                if (a(viewGroup, child, pointF.x, pointF.y, offset)) {
                    Object tag = child.getTag(R.id.srl_tag);
                    if (!"fixed".equals(tag) && !"fixed-bottom".equals(tag)) {
                        pointF.offset(offset.x, offset.y);
                        boolean top = a(child, pointF);
                        pointF.offset(-offset.x, -offset.y);
                        return top;
                    }
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean a(View content, PointF pointF, boolean strict) {
        if (content.canScrollVertically(1) && content.getVisibility() == View.VISIBLE) {
            return false;
        }
        // Unlike the top test, this one does not descend into views that b(View) counts as
        // scrolling content.
        if (content instanceof ViewGroup && pointF != null && b(content) == false) {
            @SuppressWarnings("ConstantConditions")
            ViewGroup viewGroup = (ViewGroup)content;
            for (int i = viewGroup.getChildCount(); i > 0; i--) {
                View child = viewGroup.getChildAt(i-1);
                PointF offset = new PointF();
                if (a(viewGroup, child, pointF.x, pointF.y, offset)) {
                    Object tag = child.getTag(R.id.srl_tag);
                    if (!"fixed".equals(tag) && !"fixed-top".equals(tag)) {
                        pointF.offset(offset.x, offset.y);
                        boolean bottom = a(child, pointF, strict);
                        pointF.offset(-offset.x, -offset.y);
                        return bottom;
                    }
                    return false;
                }
            }
        }

        // Without strict, content that can scroll neither way, such as a list shorter than its
        // view, is not taken as being at the bottom.
        if (!strict && !content.canScrollVertically(-1)) {
            return false;
        }
        return true;
    }

    public static boolean a(View parent, View child, float parentX, float parentY, PointF pointF) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        // With the parent at scroll 0 and the child at left 10 and top 100, the parent point (50,
        // 120) becomes (40, 20) in the child, and pointF gets (-10, -100).
        float[] point = new float[]{parentX, parentY};
        point[0] += parent.getScrollX() - child.getLeft();
        point[1] += parent.getScrollY() - child.getTop();

        boolean child1 = point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth() && point[1] < child.getHeight();
        if (child1 && pointF != null) {
            pointF.set(point[0] - parentX, point[1] - parentY);
        }
        return child1;
    }

    public SmartUtil(int mode) {
        this.f = mode;
    }

    private int f;
    /**
     * d scales b so that d * b(1) is 1. e, any float remainder of that, is added to positive
     * values so the curve ends at 1.
     */
    private static final float d;
    private static final float e;
    static {
        d = 1 / b(1);
        e = 1 - d * b(1);
    }

    /**
     * The two branches meet at a scaled time of 1. At input 1 the scaled time is 8 and the result
     * is about 0.99942.
     */
    private static float b(float time) {
        time *= 8;
        if (time < 1) {
            return time - (1 - (float)Math.exp(-time));
        } else {
            // 0.36787945 ≈ 1/e，0.63212055 ≈ 1 - 1/e
            return (1 - (float) Math.exp(1 - time)) * 0.63212055f + 0.36787945f;
        }
    }

    @Override
    public float getInterpolation(float input) {
        // In mode b the curve is 1 - (1 - x)^2, so 0.5 gives 0.75. Other modes take the scaled
        // curve, where 0 stays 0 because e is added only to positive values.
        if (f == b) {
            float a = 1-input;
            return 1 - a * a;
        }
        float val = d * b(input);
        if (val > 0) {
            return val + e;
        }
        return val;
    }

    public static boolean b(View target) {
        return target instanceof AbsListView
                || target instanceof ScrollView
                || target instanceof ScrollingView
                || target instanceof WebView
                || target instanceof NestedScrollingChild;
    }

    /**
     * Measures the target and returns its measured height. Missing layout params count as
     * match-parent width and wrap-content height, and only a positive fixed height is measured
     * exactly.
     */
    public static int c(View target) {
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(-1, -2);
        }
        //先测量目标View尺寸
        int childView = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int lpHeight = lp.height;
        if (lpHeight > 0) {
            lpHeight = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            lpHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        target.measure(childView, lpHeight);
        return target.getMeasuredHeight();
    }
}
