package unnamed;

public class XorTransformD {
    // XORs each char with the low bits of a key that increments per char
    public static String transform(String str, int key) {
        short y = 2;
        y += 2;
        char[] cs = str.toCharArray();
        int l = cs.length;
        char[] out = cs;
        int i = 0;
        {
            // y is 4, so mod = ((4 << 5) - 1) ^ 0x20 = 95, the same as XorTransformA.
            final int mod = (((y << (y + 1)) - 1) ^ 0x20);
            while(i != l) {
                int j = i;
                int c = out[j];
                int tmp = (key & mod) ^ c;
                key += 1;
                i += 1;
                out[j] = (char)tmp;
            }
        }
        int j = i;
        // Same result as XorTransformA for the same string and key.
        return String.valueOf(out, 0, l).intern();
    }
}
