// Stand-in for the string-hiding runtime: it decodes nothing and returns the hidden text as it stands.
package secure.strings.runtime.codec.text.decoding;

public final class StringDecoder {
    public static String decode(String hidden, String key) {
        return hidden;
    }
}
