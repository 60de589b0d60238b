/*
 * Maps one byte to a two-character string using the given alphabet.
 */
package app.data;

public final class HexByteMapper extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<Byte, String> {
    public final String $alphabet;

    public HexByteMapper(String alphabet) {
        super(1);
        this.$alphabet = alphabet;
    }

    @Override
    public String invoke(Byte value) {
        byte b = ((Number) value).byteValue();
        // The high nibble picks the first char and the low nibble the second, so byte 0x3A uses
        // indexes 3 and 10. Masking with 0xf keeps indexes within 0 to 15 even for negative bytes,
        // so the alphabet needs at least 16 chars.
        char[] chars = {this.$alphabet.charAt(b >> 4 & 0xf), this.$alphabet.charAt(b & 0xf)};
        return new String(chars);
    }
}
