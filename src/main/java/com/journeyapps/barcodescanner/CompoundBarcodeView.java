package com.journeyapps.barcodescanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import n.c.c.q_2;
import n.c.c.v.a.h;
import n.c.c.v.a.i;
import n.c.c.v.a.l_2;

/**
 * Convenience view containing a {@link BarcodeView} and {@link ViewfinderView}.
 */
public class CompoundBarcodeView extends FrameLayout {

  /**
   * Scanner surface; never null once the constructor returns.
   */
  public BarcodeView b;
  public TextView d;
  public a e;
  public ViewfinderView c;

  /**
   * Listener for torch events.
   */
  public interface a {
    /**
     * Called when torch is turned on.
     */
    void b();

    /**
     * Called when torch is turned off.
     */
    void a();
  }

  /**
   * Reads the layout from the zxing_scanner_layout attribute, falling back to the bundled one. A
   * custom layout must contain the barcode surface and the viewfinder ids, or construction throws.
   */
  public CompoundBarcodeView(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    // Use a custom layout, or the default.
    TypedArray typedArray =
        getContext().obtainStyledAttributes(attrs, l_2.zxing_view);
    int scannerLayout = typedArray.getResourceId(
        l_2.zxing_view_zxing_scanner_layout,
        i.zxing_barcode_scanner);
    // The attributes are read before recycling, because the array cannot be used afterwards.
    typedArray.recycle();

    FrameLayout.inflate(getContext(), scannerLayout, this);

    b = (BarcodeView) findViewById(h.zxing_barcode_surface);
    if (b == null) {
      throw new IllegalArgumentException(
          "There is no a com.journeyapps.barcodescanner.BarcodeView on provided layout "
              + "with the id \"zxing_barcode_surface\".");
    }

    c = (ViewfinderView) findViewById(h.zxing_viewfinder_view);
    if (c == null) {
      throw new IllegalArgumentException(
          "There is no a com.journeyapps.barcodescanner.ViewfinderView on provided layout "
              + "with the id \"zxing_viewfinder_view\".");
    }
    // The viewfinder can only be linked once both views have been found.
    c.setCameraPreview(b);


    // Optional in custom layouts, so d may stay null. setStatusText checks for this.
    d = (TextView) findViewById(h.zxing_status_view);
  }

  @Override public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    switch (keyCode) {
      // Returning true consumes the volume keys, so they toggle the torch instead of changing the
      // volume.
      case KeyEvent.KEYCODE_VOLUME_DOWN:
        b.setTorch(false);
        if (e != null) {
          e.a();
        }
        return true;
      case KeyEvent.KEYCODE_VOLUME_UP:
        b.setTorch(true);
        if (e != null) {
          e.b();
        }
        return true;
      case KeyEvent.KEYCODE_FOCUS:
      case KeyEvent.KEYCODE_CAMERA:
        // Consume these keys
        return true;
      default:
        return super.onKeyDown(keyCode, event);
    }
  }

  /**
   * Convenience method to get the BarcodeView.
   *
   * @return The BarcodeView.
   */
  public BarcodeView getBarcodeView() {
    // Looks the view up again by id rather than returning b.
    return (BarcodeView) findViewById(h.zxing_barcode_surface);
  }

  /**
   * Get the status view.
   *
   * @return The text view used to display the status.
   */
  public TextView getStatusView() {
    return d;
  }

  /**
   * Get the viewfinder.
   *
   * @return The viewfinder.
   */
  public ViewfinderView getViewFinder() {
    return c;
  }

  /**
   * Set the status text.
   *
   * @param text The text to show
   */
  public void setStatusText(final String text) {
    if (d != null) {
      d.setText(text);
    }
  }

  /**
   * Set the callback for torch listener.
   *
   * @param listener The torch listener.
   */
  public void setTorchListener(final a listener) {
    e = listener;
  }

  /**
   * Forwards callbacks to a delegate, collecting possible result points in the viewfinder.
   */
  public class b implements n.d.a.a {
    public n.d.a.a a;

    public b(n.d.a.a delegate) {
      a = delegate;
    }

    @Override
    public void a(n.d.a.b result) {
      a.a(result);
    }

    /**
     * Each new point is added, then the list is cut back to its newest 10 once it passes 20. For
     * example, 21 entries lose the oldest 11. The check runs per point, so the list never stays
     * above 20.
     */
    @Override public void b(List<q_2> resultPoints) {
      for(q_2 point : resultPoints) {
        c.h.add(point);
        int size = c.h.size();
        if(size > 20) {
          // trim it
          c.h.subList(0, size - 10).clear();
        }
      }

      // Points are recorded before the delegate sees them.
      a.b(resultPoints);
    }
  }
}
