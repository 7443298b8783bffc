/*
 * Checks the RSA helper with keys encoded as text. Data encrypted with the private key is
 * decrypted with the matching public key, for both strings and bytes. A public key from another
 * pair must fail with BadPaddingException.
 */
package app.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.BadPaddingException;

import org.junit.Test;

public class RsaUtilTest {

	private static KeyPair newKeyPair() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		// Uses 1024-bit keys. Each call gives a new random pair, so the second pair made below
		// cannot match the first.
		generator.initialize(1024);
		return generator.genKeyPair();
	}

	@Test
	public void privateKeyTextIsReadBackWithThePublicKeyOnly() throws Exception {
		// main runs with no arguments before the checks and must not throw.
		RsaUtil.main(new String[0]);
		KeyPair pair = newKeyPair();
		String publicKey = RsaUtil.encodeKey(pair.getPublic());
		String privateKey = RsaUtil.encodeKey(pair.getPrivate());

		String cipherText = RsaUtil.encryptWithPrivateKey(privateKey, "http://localhost/spider");
		assertEquals("http://localhost/spider", new String(RsaUtil.decryptWithPublicKey(publicKey, cipherText)));
		String cipherBytes = RsaUtil.encryptBytesWithPrivateKey(privateKey, new byte[] { 1, 2, 3 });
		// The byte cipher comes back as a String and is passed back in as its getBytes().
		assertArrayEquals(new byte[] { 1, 2, 3 }, RsaUtil.decryptBytesWithPublicKey(publicKey, cipherBytes.getBytes()));

		try {
			RsaUtil.decryptWithPublicKey(RsaUtil.encodeKey(newKeyPair().getPublic()), cipherText);
			fail("decrypted with another key");
		} catch (Exception e) {
			// Only BadPaddingException itself passes; any subclass or other exception fails the
			// test.
			assertEquals(BadPaddingException.class, e.getClass());
		}
	}

}
