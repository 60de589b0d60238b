package app.stomp.session;

import j2.y.d.i;

import q3.a.d0.f;

import w3.a.a;

public final class NotificationChecker<T> implements f {
    public static final NotificationChecker INSTANCE = new NotificationChecker<>();

    @Override
    public void accept(Object o) {
        q3.a.o noti = (q3.a.o) o;
        i.b(noti, "notification");
        Object value = noti.a_5;
        // Branch taken when the value is null or a q3.a.e0.j.f.b instance.
        if ((value != null && !(value instanceof q3.a.e0.j.f.b) ? 1 : 0) == 0) {
            a.a_2 logger = a.c;
        }
    }
}
