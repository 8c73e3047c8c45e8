/*
 * Encrypts and decrypts byte arrays with AES in OFB mode without padding, taking both the key and
 * the IV from the bytes of the password string. Both methods return null on any failure and log
 * the exception under TAG instead of throwing.
 */
package com.prirotra.utils.aes;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * aes加密
 */
public class Aes {

	public static String TAG = "AES";

	public static byte[] encrypt(byte[] content, String password) {
		byte[] crypted = null;
		try {
			byte[] enCodeFormat = password.getBytes();
			SecretKeySpec skey = new SecretKeySpec(enCodeFormat, "AES");
			Cipher cipher = Cipher.getInstance("AES/OFB/NoPadding");
			// The password bytes also serve as the IV, which AES requires to be 16 bytes, so the
			// password must encode to exactly 16 bytes; any other length makes init throw and the
			// method return null.
			IvParameterSpec iv = new IvParameterSpec(enCodeFormat);
			cipher.init(Cipher.ENCRYPT_MODE, skey, iv);
			// OFB with NoPadding acts as a stream cipher, so the output is as long as the input,
			// e.g. 5 bytes in gives 5 bytes out.
			crypted = cipher.doFinal(content);
		} catch (Exception e) {
			Log.d(TAG, e.toString());
			crypted = null;
		}
		return crypted;
	}

	public static byte[] decrypt(byte[] content, String password) {
		try {
			byte[] enCodeFormat = password.getBytes("utf-8");
			SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
			Cipher cipher = Cipher.getInstance("AES/OFB/NoPadding");
			IvParameterSpec iv = new IvParameterSpec(enCodeFormat);
			cipher.init(Cipher.DECRYPT_MODE, key, iv);
			// In OFB, decryption XORs the same keystream again, so the same password undoes
			// encrypt.
			return cipher.doFinal(content);
		} catch (Exception e) {
			Log.d(TAG, e.toString());
		}
		return null;
	}

}
