package com.ralbevel.ui;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Signature checks for purchase data, executed on the device.
 */
public class Security {
	/**
	 * Generates a PublicKey instance from a string containing the
	 * Base64-encoded public key.
	 *
	 * @param encodedPublicKey Base64-encoded public key
	 * @throws IOException if the key specification is invalid
	 */
	public static PublicKey parsePublicKey(String encodedPublicKey) throws IOException {
		// Expects Base64 of an X.509-encoded RSA public key; a bad key spec becomes IOException,
		// and a missing RSA provider becomes RuntimeException.
		try {
			byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (InvalidKeySpecException e) {
			String msg = "Invalid key specification: " + e;
			throw new IOException(msg);
		}
	}

	/**
	 * Verifies that the signature matches the computed
	 * signature on the data. Returns true if the data is correctly signed.
	 *
	 * @param publicKey          public key to verify with
	 * @param signedData         signed data
	 * @param encodedSignature   Base64-encoded signature
	 * @return true if the data and signature match
	 */
	public static boolean verifySignature(PublicKey publicKey, String signedData, String encodedSignature) {
		byte[] signature;
		try {
			// Malformed Base64 counts as a failed check rather than an error.
			signature = Base64.decode(encodedSignature, Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			return false;
		}
		try {
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(publicKey);
			// getBytes uses the default charset (UTF-8 on Android), which must match how the
			// signed data was produced.
			sig.update(signedData.getBytes());

			if (!sig.verify(signature)) {
				return false;
			}
			return true;
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (InvalidKeyException e) {
		} catch (SignatureException e) {
		}
		// A key or signature the verifier rejects falls through to false; only a missing
		// SHA1withRSA algorithm throws.
		return false;
	}

	/**
	 * Verifies that the data was signed with the given signature.
	 * Returns false if any argument is empty.
	 *
	 * @param base64PublicKey  the base64-encoded public key to use for verifying.
	 * @param signedData       the signed string
	 * @param signature        the signature for the data
	 */
	public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
		// Null or empty inputs return false before parsing, but an unparsable key still throws
		// IOException.
		if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) ||
				TextUtils.isEmpty(signature)) {
			return false;
		}
		PublicKey key = parsePublicKey(base64PublicKey);
		return verifySignature(key, signedData, signature);
	}
}
