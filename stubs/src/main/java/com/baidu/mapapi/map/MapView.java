// Stand-in for the Baidu Map SDK's MapView (not served here): no tiles; draws the markers on a plain
// background in Web-Mercator projection, pans on drag, clicks markers on tap, lays out the info window.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE8E4D8);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty here, and so is onResume; the SDK's MapView pauses and resumes its map rendering in
     * these calls.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Only clears the overlays in this stub; the SDK's MapView also frees its map engine here.
     */
    public void onDestroy() {
        map.clear();
    }

    private static double[] world(LatLng p, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return new double[]{(p.longitude + 180) / 360 * size, (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size};
    }

    float[] toScreen(LatLng p) {
        MapStatus st = map.getMapStatus();
        double[] w = world(p, st.zoom), c = world(st.target, st.zoom);
        return new float[]{(float) (w[0] - c[0] + getWidth() / 2.0), (float) (w[1] - c[1] + getHeight() / 2.0)};
    }

    private LatLng fromWorld(double x, double y, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, x / size * 360 - 180);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay o : map.overlays) {
            if (!(o instanceof Marker)) continue;
            Marker m = (Marker) o;
            float[] p = toScreen(m.position);
            Drawable d = m.icon == null ? null : m.icon.drawable(getContext());
            if (d != null && d.getIntrinsicWidth() > 0) {
                int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
                d.setBounds((int) p[0] - w / 2, (int) p[1] - h, (int) p[0] + w / 2, (int) p[1]);
                d.draw(canvas);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1], 12 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        InfoWindow iw = map.infoWindow;
        if (iw != null && iw.view.getParent() == this) {
            View v = iw.view;
            float[] p = toScreen(iw.position);
            int x = (int) p[0] - v.getMeasuredWidth() / 2, y = (int) p[1] + iw.yOffset - v.getMeasuredHeight();
            v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only one-finger drag and tap are handled in this stub, while the SDK's view also zooms
        // on pinch and double tap and rotates and tilts on two-finger gestures.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(e.getX() - downX, e.getY() - downY) > 8 * getResources().getDisplayMetrics().density) dragging = true;
                if (dragging) {
                    MapStatus st = map.getMapStatus();
                    double[] c = world(st.target, st.zoom);
                    map.moveTo(new MapStatus(fromWorld(c[0] - (e.getX() - lastX), c[1] - (e.getY() - lastY), st.zoom), st.zoom),
                            BaiduMap.REASON_GESTURE);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    map.tap(e.getX(), e.getY());
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
