/*
 * Converts bytes to and from base64 text with '=' padding, using a character table and a reverse
 * lookup table filled once in the static block. It also bzip2-compresses data, from a stream or a
 * byte array, through Apache Commons Compress. StringEncodeToBase64 chains these: it turns a
 * string into GBK bytes, compresses them, then encodes them with the platform Base64 encoder
 * without line wrapping.
 */
package com.evdatec.android.smarthome.util;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;

public class Base65 {
    public static final int BUFFER = 1024;

    /**
     * Indexes 0..63 map 6-bit values to characters. encode never reaches the trailing '=' entry,
     * since every index it computes is at most 63.
     */
    private static char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();

    /**
     * Reverse table indexed by character code. -1 marks characters with no value, '=' included, so
     * decode skips them.
     */
    private static byte[] codes = new byte[256];
    static {
        for (int i=0; i<256; i++) codes[i] = -1;
        for (int i = 'A'; i <= 'Z'; i++) codes[i] = (byte)(i - 'A');
        for (int i = 'a'; i <= 'z'; i++) codes[i] = (byte)(26 + i - 'a');
        for (int i = '0'; i <= '9'; i++) codes[i] = (byte)(52 + i - '0');
        codes['+'] = 62;
        codes['/'] = 63;
    }

    public static char[] encode(byte[] in) {
        int iLen = in.length;
        // Each started group of three bytes yields four characters, e.g. 4 bytes give (4+2)/3*4 =
        // 8 chars.
        int oDataLen = (iLen+2)/3*4;            // output length including padding
        char[] out = new char[oDataLen];		// output
        for (int ip = 0, op = 0; ip < iLen; ) { 
            int i0 = in[ip++] & 0xff;
            // Missing second or third bytes count as zero, so the same bit arithmetic works for
            // the final partial group.
            boolean has1 = ip < iLen;
            int i1 = has1 ? in[ip++] & 0xff : 0;
            boolean has2 = ip < iLen;
            int i2 = has2 ? in[ip++] & 0xff : 0;
            // Splits the 24 bits of i0,i1,i2 into four 6-bit indexes.
            int o0 = i0 >>> 2;  
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3f;
            out[op++] = alphabet[o0];
            out[op++] = alphabet[o1];
            // With one byte left the last two characters become '=', and with two bytes left only
            // the last one does.
            out[op++] = has1 ? alphabet[o2] : '=';
            out[op++] = has2 ? alphabet[o3] : '=';
        }
        return out;
    }

    public static byte[] decode(char[] in) {
        // Worked case: "QQ==" gives (4+3)/4*3 = 3, minus 2 for the two '=' signs, so 1 byte.
        int oLen = (in.length + 3) / 4 * 3;
        if (in.length > 0 && in[in.length - 1] == '=')
            oLen--;
        if (in.length > 1 && in[in.length - 2] == '=')
            oLen--;
        byte[] out = new byte[oLen];
        int op = 0;
        int accum = 0;
        int bits = 0;
        for (int ip = 0; ip < in.length; ip++) {
            int value = codes[in[ip] & 0xff];
            // characters outside the alphabet (including padding) are skipped
            if (value >= 0) {
                bits += 6;
                // Bits shifted out of the top of accum do no harm, because only the 8 bits just
                // above the leftover count are read.
                accum = (accum << 6) | value;
                if (bits >= 8) {
                    bits -= 8;
                    out[op++] = (byte)((accum >> bits) & 0xff);
                }
            }
        }
        // Throws when the decoded count differs from the estimate, e.g. "QQ" estimates 3 bytes but
        // yields 1, and skipped characters such as whitespace also inflate the estimate.
        if (op != oLen)
            throw new Error("miscalculated data length!");
        return out;
    }

    /**
     * Round-trips a sample string through encode and decode using the platform default charset.
     */
    public static void main(String args[]) throws Exception {
        String sig = null;
		String teststr = "林";
		sig = new String(Base65.encode(teststr.getBytes()));
		System.out.println(sig);
		String newsig = new String(Base65.decode(sig.toCharArray()));
		System.out.println(newsig);
    }

	/**
	 * Copies the input in 1024-byte chunks until read returns -1. finish writes the bzip2 trailer,
	 * and close also closes the caller's out stream.
	 */
	public static void compress(InputStream in, OutputStream out)
			throws Exception {

		BZip2CompressorOutputStream bzipOut = new BZip2CompressorOutputStream(
				out);

		byte[] data = new byte[BUFFER];
		int count = 0;
		while ((count = in.read(data, 0, BUFFER)) != -1) {
			bzipOut.write(data, 0, count);
		}
		bzipOut.finish();
		bzipOut.flush();
		bzipOut.close();
	}

	/**
	 * In-memory wrapper: the buffer holds the complete bzip2 output once compress has finished and
	 * closed the stream.
	 */
	public static byte[] compress(byte[] data) throws Exception {

		ByteArrayInputStream in = new ByteArrayInputStream(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		compress(in, out);
		byte[] output = out.toByteArray();
		out.flush();
		out.close();
		in.close();
		return output;
	}

	/**
	 * The result is the base64 of the bzip2-compressed GBK bytes, and it is logged before being
	 * returned.
	 */
	public static String StringEncodeToBase64(String str) throws Exception {
		String encodeStr = null;
		byte[] c = str.getBytes("GBK");
		byte[] encodeB = compress(c);
		encodeStr = Base64.encodeToString(encodeB, Base64.NO_WRAP);
		Log.i("StringEncodeToBase64", "encodeStr =" + encodeStr);
		return encodeStr;
	}
}
