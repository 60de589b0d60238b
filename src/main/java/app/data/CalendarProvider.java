package app.data;

import java.util.Calendar;

public final class CalendarProvider extends j2.y.d.j_2 implements j2.y.c.a<Calendar> {
    public static final CalendarProvider INSTANCE = new CalendarProvider();

    public CalendarProvider() {
        super(0);
    }

    @Override
    public Calendar invoke() {
        // Each call returns a new Calendar in the default time zone and locale current at that
        // moment.
        return Calendar.getInstance();
    }
}
