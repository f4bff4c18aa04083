package com.midarel.lingsi.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.common.server.RetrofitServiceHelper;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.PlatformServer;

/**
 * What the main-screen tests share (as StartFlowSupport does for the start flow): the server
 * stand-in on the sample data, reached through the app's own base-URL setting, a main looper run
 * until a condition holds, and the text a list row shows.
 */
final class MainSupport {

    private MainSupport() {
    }

    static PlatformServer startServer() throws Exception {
        PlatformServer server = PlatformServer.start(new File("stubs/sample-data.json"));
        RetrofitServiceHelper.getInstance().saveBaseUrlType(RetrofitServiceHelper.BASE_URL_TYPE_MY, server.baseUrl());
        return server;
    }

    /** Runs the main looper until [done] holds, for at most 10 s of real time. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text row [position] of [list] shows in [viewId], bound through the list's own adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String boundText(RecyclerView list, int position, int viewId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }
}
