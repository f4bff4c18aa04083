/*
 * Carries an InsideNotificationItem in a command built with code 4 and moves it to and from an a_2
 * bundle as a string under the key notification_v1. Writing stores the string that o.b gives for
 * the item. Reading keeps the bundle string and, when it is not empty, rebuilds the item with o.a
 * and gives it the inherited message id e.
 */
package com.vivo.push.b;

import android.text.TextUtils;

import com.vivo.push.a_2;
import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.util.o;

public final class q_2 extends v {
    protected InsideNotificationItem c;
    private String h;

    public q_2() {
        super(4);
    }

    public final InsideNotificationItem b() {
        return this.c;
    }

    public final String c() {
        // When no string is cached, falls back to o.b on the current item, or to null when there
        // is no item.
        if (TextUtils.isEmpty(this.h)) {
            if (this.c == null) {
                return null;
            }
            return o.b(this.c);
        }
        return this.h;
    }

    @Override
    protected final void b(a_2 pushBundle) {
        super.b(pushBundle);
        this.h = o.b(this.c);
        pushBundle.a("notification_v1", this.h);
    }

    @Override
    protected final void c(a_2 pushBundle) {
        super.c(pushBundle);
        this.h = pushBundle.a("notification_v1");
        if (!TextUtils.isEmpty(this.h)) {
            this.c = o.a(this.h);
            if (this.c != null) {
                this.c.setMsgId(this.e);
            }
        }
    }

    @Override
    public final String toString() {
        return "OnNotifyArrivedCommand";
    }
}
