/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters, or null
 * if the platform has no MD5 provider.
 */
package com.evdatec.library_base.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    public static String md5(String src) {
        MessageDigest md5= null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(src.getBytes());
            byte[] digest=md5.digest();
            StringBuffer result=new StringBuffer("");
            for(int i=0;i<digest.length;i++) {
                // Bytes are signed, so adding 256 maps -1 to 255 ("ff"), and values below 16 get a
                // leading zero, e.g. 5 becomes "05", keeping two digits per byte.
                int b=digest[i];
                if(b<0) {
                    b=b+256;
                }
                if(b<16){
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
}
