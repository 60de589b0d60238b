/*
 * Typed setting that keeps its name, description, value type, range type and range as given at
 * construction and pushes value changes to native code.
 */
package com.galtedor.hyperfacelib;

public class Parameter<T> {
    /**
     * Native parameter handle; dispose sets it to 0 and changes nothing else.
     */
    public long handle;
    public final T[] range;
    public final String name;
    public final String description;
    public final RangeType rangeType;
    public final ValueType valueType;
    public T value;

    public Parameter(long handle, String name, String description, ValueType valueType, RangeType rangeType, T value, T[] range) {
        this.handle = handle;
        this.name = name;
        this.description = description;
        this.rangeType = rangeType;
        this.valueType = valueType;
        this.value = value;
        this.range = range;
    }

    public void dispose() {
        this.handle = 0;
    }

    public String getDescription() {
        return description;
    }

    public long getHandle() {
        return handle;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it alter this parameter's
     * range.
     */
    public T[] getRange() {
        return range;
    }

    public RangeType getRangeType() {
        return rangeType;
    }

    public T getValue() {
        return value;
    }

    public ValueType getValueType() {
        return valueType;
    }

    /**
     * A null value is ignored and leaves both the Java and the native value unchanged. Otherwise
     * the value is stored first, then sent through the native setter chosen by valueType; T must
     * match that type, for example an Integer given to a FLOAT parameter throws
     * ClassCastException.
     */
    public void setValue(T value) {
        if (value == null) {
            return;
        }
        this.value = value;

        // Each cast value is unboxed to the primitive the native setter takes.
        switch (valueType) {
            case BOOL: {
                nativeSetValueBool(getHandle(), (Boolean)this.value);
                break;
            }
            case FLOAT: {
                nativeSetValueFloat(getHandle(), (Float)this.value);
                break;
            }
            case STRING: {
                nativeSetValueString(getHandle(), (String)this.value);
                break;
            }
            case INT: {
                nativeSetValueInt(getHandle(), (Integer)this.value);
                break;
            }
        }
    }

    public enum ValueType {
        BOOL,
        INT,
        FLOAT,
        STRING
    }

    public enum RangeType {
        NONE,
        BOUNDED,
        CHOICE,
        FILE
    }

    public static native void nativeSetValueBool(long handle, boolean value);

    public static native void nativeSetValueFloat(long handle, float value);

    public static native void nativeSetValueInt(long handle, int value);

    public static native void nativeSetValueString(long handle, String value);
}
