package app.ui.fullscreen;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.DatePicker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class SpinnerDatePickerDialog extends DatePickerDialog {
    /*
     * On API 24 the internal delegate of the date picker is replaced through reflection
     * by the spinner delegate, so that the picker is shown as spinners.
     */

    public SpinnerDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, theme, listener, year, month, dayOfMonth);

        // Only API 24 is patched. On every other level the dialog keeps whatever picker delegate
        // the platform chose.
        if (Build.VERSION.SDK_INT == 24) {

            // Any exception here is caught, so the dialog still opens with whatever picker state
            // exists when the failure happens.
            try {
                // findField falls back to the first field of the expected type, so the lookup
                // still works if the field is renamed, as long as that type appears once.
                final Field mDatePickerField = findField(DatePickerDialog.class, DatePicker.class, "mDatePicker");
                final DatePicker mDatePicker = (DatePicker) mDatePickerField.get(this);
                final Field mDelegateField = findField(DatePicker.class, Class.forName("android.widget.DatePicker$DatePickerDelegate"), "mDelegate");
                final Object delegate = mDelegateField.get(mDatePicker);

                // Switch to the spinner delegate if another one is in use
                Class<?> spinnerDelegateClass = Class.forName("android.widget.DatePickerSpinnerDelegate");
                if (delegate.getClass() != spinnerDelegateClass) {
                    mDelegateField.set(mDatePicker, null); // throw out the old delegate
                    mDatePicker.removeAllViews(); // remove the old delegate views

                    Constructor<?> spinnerDelegateConstructor = spinnerDelegateClass.getDeclaredConstructor(DatePicker.class, Context.class, AttributeSet.class, int.class, int.class);
                    spinnerDelegateConstructor.setAccessible(true);
                    mDelegateField.set(mDatePicker, spinnerDelegateConstructor.newInstance(mDatePicker, context, null, theme, 0));

                    // The new delegate starts empty, so the date and this dialog as change
                    // listener must be set again. Without this the spinners would not show the
                    // requested date.
                    mDatePicker.init(year, month, dayOfMonth, this);

                    mDatePicker.setCalendarViewShown(false);
                    mDatePicker.setSpinnersShown(true);
                }
            } catch (Exception e) {
                // Swallow Exception
            }
        }
    }

    /**
     * Returns the field named expectedName, else the first declared field whose type equals
     * fieldClass exactly, else null. Only objectClass itself is searched, not its superclasses.
     */
    public final Field findField(Class<?> objectClass, Class<?> fieldClass, String expectedName) {
        try {
            Field field = objectClass.getDeclaredField(expectedName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            // Ignore
        }

        // Fall back to the first field of the expected type
        for (Field field : objectClass.getDeclaredFields()) {
            if (field.getType() == fieldClass) {
                field.setAccessible(true);
                return field;
            }
        }

        return null;
    }
}
