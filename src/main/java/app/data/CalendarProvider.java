/*
 * Supplies a fresh Calendar from Calendar.getInstance() on each invoke, as the no-argument
 * function BindingAdapters hands to a Kotlin lazy holder.
 */
package app.data;

import java.util.Calendar;

public final class CalendarProvider extends kotlin.jvm.internal.Lambda<Calendar> implements kotlin.jvm.functions.Function0<Calendar> {
    public static final CalendarProvider INSTANCE = new CalendarProvider();

    public CalendarProvider() {
        super(0);
    }

    @Override
    public Calendar invoke() {
        return Calendar.getInstance();
    }
}
