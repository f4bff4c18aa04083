/*
 * Image span that draws its drawable centred on the vertical middle of the surrounding text line,
 * in place of ImageSpan's own placement; the constructors only forward to ImageSpan.
 */
package com.midarel.common.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

public class HtmlImageSpan extends ImageSpan {
    public HtmlImageSpan(
            Drawable d) {
        super(d);
    }

    public HtmlImageSpan(
            Drawable d,
            int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public HtmlImageSpan(
            Drawable d,
            String source) {
        super(d, source);
    }

    public HtmlImageSpan(
            Drawable d,
            String source,
            int verticalAlignment) {
        super(d, source, verticalAlignment);
    }

    public HtmlImageSpan(
            Context context,
            Uri uri) {
        super(context, uri);
    }

    public HtmlImageSpan(
            Context context,
            Uri uri,
            int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public HtmlImageSpan(
            Context context,
            int resourceId) {
        super(context, resourceId);
    }

    public HtmlImageSpan(
            Context context,
            int resourceId,
            int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public HtmlImageSpan(Bitmap b) {
        super(b);
    }

    public HtmlImageSpan(Bitmap b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public HtmlImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public HtmlImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The middle of the glyph box is the average of baseline + ascent and baseline + descent,
        // where ascent is negative; subtracting half the drawable's bottom bound centres it there.
        // Example: y 100, ascent -40 and descent 10 give (60 + 110) / 2 = 85, and a bottom of 30
        // gives transY 70, so the image spans 70 to 100. The verticalAlignment passed to a
        // constructor plays no part here.
        int transY = ((y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom
                / 2);
        // save and restore keep this translation from affecting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }


}
