/*
 * View group that sizes itself around its first child and centers that child inside its bounds.
 * onMeasure takes the size of the first child when it is not GONE; otherwise it uses the
 * configured ad size converted to pixels for this context. onLayout then places that same child
 * using the measured size, so measuring must come before layout.
 */
package app.ui.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import ads2.ClassMarker;
import ads2.AdLog;

/**
 * A view group that shows a single ad view centered inside it.
 */
@ClassMarker
public final class BannerAdView extends ViewGroup {

  protected BannerAdView() {
    super(null);
  }

  public final AdListener getAdListener() {
    throw null;
  }

  public final void setAdListener(AdListener listener) {
    throw null;
  }

  public final String getAdUnitId() {
    throw null;
  }

  public final void setAdUnitId(String adUnitId) {
    throw null;
  }

  public final void setAdSize(AdSize size) {
    throw null;
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    View child = getChildAt(0);
    // A GONE child is skipped and keeps its previous position; an INVISIBLE child is still
    // measured and placed.
    if (child != null && child.getVisibility() != View.GONE) {
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      // Center the child inside this view.
      int childLeft = (right - left - childWidth) / 2;
      int childTop = (bottom - top - childHeight) / 2;
      child.layout(childLeft, childTop, childWidth + childLeft, childHeight + childTop);
    }
  }


  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    View child = getChildAt(0);
    int height;
    if (child != null && child.getVisibility() != View.GONE) {
      // measureChild hands the child this view's specs reduced by padding, so the child's measured
      // size already respects the parent's constraints.
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      width = child.getMeasuredWidth();
      height = child.getMeasuredHeight();
    } else {
      // Without a visible child, fall back to the size of the configured ad.
      AdSize adSize = null;
      try {
        adSize = getAdSize();
      } catch (NullPointerException e) {
        // A NullPointerException from getAdSize is logged and treated as having no ad size, so
        // measuring still completes.
        AdLog.warn("Unable to retrieve ad size.", e);
      }
      if (adSize != null) {
        Context context = getContext();
        width = adSize.getWidthInPixels(context);
        height = adSize.getHeightInPixels(context);
      } else {
        // With neither a visible child nor an ad size, width stays 0 and height is 0, so the
        // result comes only from the suggested minimums and the parent's spec.
        height = 0;
      }
    }
    int measuredWidth = Math.max(width, getSuggestedMinimumWidth());
    int measuredHeight = Math.max(height, getSuggestedMinimumHeight());
    // resolveSize keeps the wanted size under UNSPECIFIED, caps it at the spec size under AT_MOST,
    // and takes the spec size outright under EXACTLY.
    setMeasuredDimension(
        View.resolveSize(measuredWidth, widthMeasureSpec),
        View.resolveSize(measuredHeight, heightMeasureSpec));
  }

  public final AdSize getAdSize() {
    throw null;
  }
}
