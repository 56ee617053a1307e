package modules.common.base.util.hex;

/**
 * Lower-case hexadecimal digits, indexed by nibble value.
 */
public class HexDigits {
    public static final char[] digits = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
}
