package com.midarel.lingsi.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.lingsi.start.StartFlowSupport;

/**
 * What the favourites, vehicle, person, protection, lock and visitor tests share: StartFlowSupport's
 * server stand-in, looper runs and request look-ups.
 */
final class LifeTestSupport extends StartFlowSupport {

    /**
     * Holds only static helpers; the private constructor keeps it from being created.
     */
    private LifeTestSupport() {
    }

    /** Fails unless a search start under [root] shows two [tags] rows, the [photo] search, the [field] with its [hint] and Cancel as its [exit]. */
    static void assertSearchStartShown(View root, RecyclerView tags, View photo, EditText field, String hint, TextView exit) {
        assertRowsShown(tags, 2);
        assertShown(photo);
        assertShown(field);
        // A field with no hint throws on toString() here rather than failing the assertion.
        assertEquals(hint, field.getHint().toString());
        // assertSame needs the Cancel text found under root to be the very exit view passed in,
        // not just any view with that text.
        assertSame(exit, findText(root, "Cancel"));
        assertShown(exit);
    }
}
