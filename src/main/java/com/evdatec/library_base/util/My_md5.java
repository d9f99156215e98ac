/*
 * Three string helpers: two return the MD5 digest of the text's default-charset bytes as 32
 * lowercase hex characters, and one masks text by XOR with a fixed value. Md5 also prints the full
 * hex and its middle sixteen characters to standard output, while md5 returns the same value
 * silently. Both return null only when no MD5 provider exists.
 */
package com.evdatec.library_base.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class My_md5 {

    /**
     * 字符串 MD5加密
     *
     * @param str 要加密的文字
     * @return MD5加密后结果
     */
    public static String Md5(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            StringBuffer result = new StringBuffer("");
            byte[] digest = md5.digest();
            for (int i = 0; i < digest.length; i++) {
                // Adding 256 turns a negative byte such as -16 into 240 ("f0"), and values under
                // 16 are padded so each byte gives exactly two hex digits.
                int b = digest[i];
                if (b < 0) {
                    b = b + 256;
                }
                if (b < 16) {
                    result.append("0");
                }
                result.append(Integer.toHexString(b));
            }
            String result2 = result.toString();
            result.toString().substring(8, 24);

            System.out.println("result: " + result.toString());
            // Characters 8 through 23 are the middle half of the 32-digit hash; they are only
            // printed, and the caller receives all 32.
            System.out.println("result: " + result.toString().substring(8, 24));
            return result2;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String md5(String string) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(string.getBytes());

            byte[] digest = md5.digest();
            StringBuffer result = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                int b = digest[i];
                if (b < 0) {
                    b = b + 256;
                }
                if (b < 16) {
                    result.append("0");
                }
                result.append(Integer.toHexString(b));
            }

            return result.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    //异或加密   ---- 对称加密
    public static String MD5_string(String text) {
        // XOR with the same value is its own inverse, so running the output through this method
        // again restores the original text, and the length never changes.
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++)
            chars[i] = ((char) (0x74 ^ chars[i]));
        return new String(chars);
    }

}
