/*
 * Status codes shared by the audio wrappers. Each constant carries the int that native calls
 * return. The static table maps those ints back to constants for fromInt.
 */
package com.galtedor.hyperaudio;

import java.util.HashMap;
import java.util.Map;

public enum ErrorCode {

    OK(0),
    GenericFailure(1),
    InvalidArgument(2),
    ShortInput(3),
    NotDirectBuffer(4); // Indirect ByteBuffers are not supported

    public final int id;
    public static Map<Integer, ErrorCode> map = new HashMap<Integer, ErrorCode>();

    static {
        // Filled once when the class loads, keyed by each constant's id, so lookups cost a single
        // hash probe.
        for (ErrorCode pageType : ErrorCode.values()) {
            map.put(pageType.id, pageType);
        }
    }

    ErrorCode(int id) {
        this.id = id;
    }

    /**
     * Returns null for any id outside 0..4. For example, 7 gives null, not GenericFailure.
     */
    public static ErrorCode fromInt(int id) {
        return map.get(id);
    }

    public int getValue() {
        return id;
    }
}
