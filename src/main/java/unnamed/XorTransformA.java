package unnamed;

public class XorTransformA {
    // XORs each char with the low bits of a key that increments per char
    public static String transform(String str, int key) {
        char[] cs = str.toCharArray();
        int l = cs.length;
        char[] out = cs;
        int i = 0;
        {
            // mod = ((4 << 5) - 1) ^ 0x20 = 127 ^ 32 = 95, so key bits 0-4 and 6 are used.
            final int mod = ((((0x04 << (0x04 + 1)) - 1) ^ (0x20)));
            while(i != l) {
                int j = i;
                int c = out[j];
                int tmp = c ^ (key & mod);
                key += 1;
                i += 1;
                out[j] = (char)tmp;
            }
        }

        // Calling again with the same starting key restores the input.
        return String.valueOf(out, 0, l).intern();
    }
}
