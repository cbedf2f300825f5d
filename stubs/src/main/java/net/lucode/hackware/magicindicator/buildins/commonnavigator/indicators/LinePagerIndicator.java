// Stand-in for MagicIndicator's LinePagerIndicator (not served here): a line under the current title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0, MODE_WRAP_CONTENT = 1, MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode;
    private float lineHeight, lineWidth;
    private List<PositionData> positions;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) { this.mode = mode; }

    /**
     * Only the first colour is used here, while the library fades between the listed colours as
     * the line moves from page to page.
     */
    public void setColors(Integer... colors) { if (colors.length > 0) paint.setColor(colors[0]); }

    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    private float[] span(PositionData d) {
        if (mode == MODE_EXACTLY) {
            float c = d.horizontalCenter();
            return new float[]{c - lineWidth / 2, c + lineWidth / 2};
        }
        return mode == MODE_WRAP_CONTENT ? new float[]{d.mContentLeft, d.mContentRight} : new float[]{d.mLeft, d.mRight};
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) return;
        float[] a = span(positions.get(Math.min(position, positions.size() - 1)));
        float[] b = span(positions.get(Math.min(position + 1, positions.size() - 1)));
        line.set(a[0] + (b[0] - a[0]) * positionOffset, getHeight() - lineHeight, a[1] + (b[1] - a[1]) * positionOffset, getHeight());
        invalidate();
    }

    @Override
    public void onPageSelected(int position) { }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) { positions = dataList; }

    @Override
    protected void onDraw(Canvas canvas) { canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint); }
}
