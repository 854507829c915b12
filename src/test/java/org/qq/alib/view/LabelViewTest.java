/*
 * Builds LabelViews from attribute sets under Robolectric, measures and lays them out at 48 by 48,
 * and draws them on bitmap canvases. ShadowCanvas and ShadowPath then give back the recorded text,
 * paints and band path. The first label checks that every attribute shows in the result, and the
 * bare one that a label without lv_text still draws.
 */
package org.qq.alib.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.qq.alib.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowPath;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LabelViewTest {
    @Test
    public void readmeLabelMeasuresAndDrawsFromItsAttributes() {
        // The README example's attributes, none of them the default.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lv_text, "new")
                .addAttribute(R.attr.lv_text_color, "#ffeb3b")
                .addAttribute(R.attr.lv_background_color, "#4caf50")
                .addAttribute(R.attr.lv_gravity, "top|right")
                .addAttribute(R.attr.lv_min_size, "48dp")
                .build();
        LabelView label = new LabelView(RuntimeEnvironment.getApplication(), attrs);
        // Both specs are UNSPECIFIED, so no size limit applies and the 48 on each side comes from
        // lv_min_size: 48dp at Robolectric's default density of 1 is 48 px.
        label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(48, label.getMeasuredWidth());
        assertEquals(48, label.getMeasuredHeight());

        // draw works inside the bounds set by layout, which measure alone does not assign.
        label.layout(0, 0, 48, 48);
        Canvas canvas = new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        label.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals("NEW", drawn.getDrawnTextEvent(0).text);
        // A six-digit colour string parses as opaque, which gives the ff alpha byte in both
        // expected values.
        assertEquals(0xffffeb3b, drawn.getDrawnTextEvent(0).paint.getColor());
        assertEquals(0xff4caf50, drawn.getDrawnPathPaint(0).getColor());
        // A band across the top-right corner: from the top edge to the right edge.
        List<ShadowPath.Point> band = shadowOf(drawn.getDrawnPath(0)).getPoints();
        assertEquals(0f, band.get(1).getY(), 0f);
        assertEquals(48f, band.get(2).getX(), 0f);

        // Declared without lv_text, it draws its band and no text.
        LabelView bare = new LabelView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        bare.layout(0, 0, 48, 48);
        Canvas bareCanvas = new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        bare.draw(bareCanvas);
        // A text event is still recorded, with an empty string, so index 0 exists and only its
        // text shows that lv_text was absent.
        assertEquals("", shadowOf(bareCanvas).getDrawnTextEvent(0).text);
    }
}
