package modules.ui.kit.util.codec;

/**
 * Upper-case hexadecimal digits, indexed by nibble value; the table the older password hashes
 * (AppUtils.md5HexLegacy) are written with.
 */
public class HexDigitsLegacy {
    public static final char[] digits = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };
}
