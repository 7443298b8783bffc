/*
 * Wraps JDK RSA key parsing and Cipher calls in static helpers that take keys and ciphertext as
 * Base64 text. encodeKey turns a key's encoded bytes into Base64. The parse methods rebuild keys
 * from that text: public keys from X.509 bytes and private keys from PKCS#8 bytes, which are the
 * formats a standard RSA key pair's getEncoded produces. The encrypt and decrypt helpers parse the
 * key again on each call, run one doFinal with the default RSA transformation, and pass any
 * failure out unchanged through sneakyThrow. runDemo ties them together on a fresh key pair and
 * prints hex through the nested Logger.
 */
package app.account;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.codec.binary.Base64;

/**
 * 公钥加密解密类
 *
 */
public class RsaUtil {

	/**
	 * Minimal logger that writes each message as one line to standard output.
	 */
	static class Logger {
		Class<RsaUtil> owner;

		Logger(Class<RsaUtil> owner) {
			this.owner = owner;
		}

		public void log(String s) {
			System.out.println(s);
		}
	}

	static private Logger log = new Logger(RsaUtil.class);

	public static void main(String[] argv) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// RSA 加密密钥生成示例
		RsaUtil.runDemo();
	}

	/**
	 * Base64 of key.getEncoded(). A public key's text must go to parsePublicKey and a private
	 * key's text to parsePrivateKey, since each parser expects only its own encoding.
	 */
	public static String encodeKey(Key key) {
		return new String(Base64.encodeBase64(key.getEncoded()));
	}

	/**
	 * 解析公钥
	 *
	 * @param publicKeyText
	 * @return PublicKey对象
	 */
	public static PublicKey parsePublicKey(String publicKeyText) {
		try {
			// A null argument throws here and leaves through the catch below like any other
			// failure.
			byte[] bytPublicKey = Base64.decodeBase64(publicKeyText.getBytes());
			X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(bytPublicKey);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			return keyFactory.generatePublic(x509EncodedKeySpec);

		} catch (Throwable e) {
			// Rethrows the original exception, checked or not, for example InvalidKeySpecException
			// when the bytes are not an X.509 key.
			throw sneakyThrow(e);
		}
	}

	/**
	 * 解析私钥
	 *
	 * @param privateKeyText
	 * @return PrivateKey对象
	 */
	public static PrivateKey parsePrivateKey(String privateKeyText) {
		try {
			byte[] bytPrivateKey = Base64.decodeBase64(privateKeyText.getBytes());
			PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(bytPrivateKey);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			return keyFactory.generatePrivate(pkcs8EncodedKeySpec);

		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * 用公钥解密数据
	 *
	 * @param publicKeyText
	 * @param cipherText Base64 编码的密文
	 * @return 解密后的数据
	 */
	public static byte[] decryptWithPublicKey(String publicKeyText, String cipherText) {
		try {
			// The key is parsed on every call, so nothing is cached between calls.
			PublicKey publicKey = parsePublicKey(publicKeyText);
			Cipher cipher = Cipher.getInstance("RSA");

			cipher.init(Cipher.DECRYPT_MODE, publicKey);
			// The ciphertext is Base64-decoded before doFinal. It must have been made with the
			// matching private key, for example by encryptWithPrivateKey, or doFinal fails.
			return cipher.doFinal(Base64.decodeBase64(cipherText.getBytes()));

		} catch (Throwable e) {
			throw sneakyThrow(e);
		}

	}

	/**
	 * 用公钥解密数据
	 *
	 * @param publicKeyText
	 * @param data Base64 编码的密文
	 * @return 解密后的数据
	 */
	public static byte[] decryptBytesWithPublicKey(String publicKeyText, byte[] data) {
		try {
			PublicKey publicKey = parsePublicKey(publicKeyText);
			Cipher cipher = Cipher.getInstance("RSA");

			cipher.init(Cipher.DECRYPT_MODE, publicKey);
			// Unlike decryptWithPublicKey, the input here is Base64 characters held as bytes, not
			// raw ciphertext, and it is decoded first.
			return cipher.doFinal(Base64.decodeBase64(data));

		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * 用私钥加密数据
	 *
	 * @param privateKeyText
	 * @param plainText
	 * @return cipherText :Base64
	 */
	public static String encryptWithPrivateKey(String privateKeyText, String plainText) {
		try {
			PrivateKey privateKey = RsaUtil.parsePrivateKey(privateKeyText);
			Cipher cipher = Cipher.getInstance("RSA");

			cipher.init(Cipher.ENCRYPT_MODE, privateKey);

			// The whole input goes through one doFinal, so it must fit in a single RSA block. With
			// the default PKCS#1 padding and a 1024-bit key that limit is 128 minus 11, or 117
			// bytes, and longer input throws IllegalBlockSizeException.
			byte[] cipherText = cipher.doFinal(plainText.getBytes());

			// 加密结果
			return new String(Base64.encodeBase64(cipherText));

		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * 用私钥加密数据
	 *
	 * @param privateKeyText
	 * @param data
	 * @return cipherText :Base64
	 */
	public static String encryptBytesWithPrivateKey(String privateKeyText, byte[] data) {
		try {
			PrivateKey privateKey = RsaUtil.parsePrivateKey(privateKeyText);
			Cipher cipher = Cipher.getInstance("RSA");

			cipher.init(Cipher.ENCRYPT_MODE, privateKey);
			// Raw bytes are encrypted as given, with no charset step.
			byte[] cipherText = cipher.doFinal(data);

			return new String(Base64.encodeBase64(cipherText));

		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Generates a new 1024-bit key pair on each run. It round-trips the sample content
	 * public-to-private and private-to-public with one Cipher, then repeats the private-to-public
	 * path through the string helpers.
	 */
	public static void runDemo() throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		String content = "http://localhost:8013/soso-spider-pool/";
		log.log(" algorithm: " + content);

		// 待加密内容

		byte[] plainText = content.getBytes();
		log.log(" plainText: " + toHex(plainText));

		// 创建密钥生成，指定 RSA 算法，不需要加入其他安全提供者
		KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
		// 初始化位数 1024
		keyPairGenerator.initialize(1024);
		KeyPair keyPair = keyPairGenerator.genKeyPair();

		// 获得公钥
		PublicKey publicKey = keyPair.getPublic();
		String publicKeyText = encodeKey(publicKey);
		log.log(" PublicKey: " + publicKeyText);


		// 获得私钥
		PrivateKey privateKey = keyPair.getPrivate();
		String privateKeyText = encodeKey(privateKey);
		log.log(" PrivateKey: " + privateKeyText);

		// ----------------------------------------------------------- //

		Cipher cipher = Cipher.getInstance("RSA"); // 创建密码器
		// Each init resets the cipher, so the same instance serves both modes and both keys in
		// turn.
		cipher.init(Cipher.ENCRYPT_MODE, publicKey); // 初始化
		byte[] cipherText = cipher.doFinal(plainText); // 加密数据
		log.log(" publicKeyEncryptText: " + toHex(cipherText)); // 加密

		cipher.init(Cipher.DECRYPT_MODE, privateKey); // 初始化
		cipherText = cipher.doFinal(cipherText); // 解密数据
		// After decryption this hex matches the plainText line printed earlier.
		log.log(" privateKeyDecryptText: " + toHex(cipherText)); // 解密结果

		// ----------------------------------------------------------- //

		cipher.init(Cipher.ENCRYPT_MODE, privateKey); // 初始化

		cipherText = cipher.doFinal(plainText);
		log.log(" privateKeyEncryptText: " + toHex(cipherText)); // 加密

		cipher.init(Cipher.DECRYPT_MODE, publicKey); // 初始化

		cipherText = cipher.doFinal(cipherText); // 解密数据
		log.log(" publicKeyDecryptText: " + toHex(cipherText)); // 解密

		// ----------------------------------------------------------- //

		String encryptedText = encryptWithPrivateKey(privateKeyText, content);
		log.log(" privateKeyEncryptText: " + encryptedText);
		// decryptWithPublicKey parses publicKeyText afresh, so this line also exercises the
		// encodeKey and parsePublicKey round trip.
		log.log(" publicKeyDecryptText: " + toHex(decryptWithPublicKey(publicKeyText, encryptedText)));
	}

	/**
	 * 将给定字节数组变换成对应的 16 进制字符串
	 *
	 * @param byteArray
	 * @return 与 byteArray 对应的 16 进制字符串
	 */
	private static String toHex(byte[] byteArray) {
		// An empty array skips the loop and returns an empty string.
		String hexText = "";
		String tempText = "";

		// 遍历字节数组
		for (int i = 0; i < byteArray.length; i++) {
			// For example, byte -1 masks to 255 and prints ff, and byte 10 gives a, which is
			// padded below to 0a. So {10, -1} yields 0A FF.
			tempText = Integer.toHexString(byteArray[i] & 0xff); // 与 0xff 是为了获得真正的无符号数

			if (tempText.length() == 1) {
				// 如果只有一位，则前面补 0
				hexText = hexText + "0" + tempText;

			} else
				// 已经有两位的话直接合并在字符串后面
				hexText = hexText + tempText;

			// 若不为最后一个字节，后面需要追加一个空格
			if (i < byteArray.length - 1)
				hexText = hexText + " ";
		}

		// 统一大写输出
		return hexText.toUpperCase();
	}

	/**
	 * The unchecked cast lets T be inferred as RuntimeException at each call site, so checked
	 * exceptions leave methods that do not declare them. The method never returns, and callers
	 * write throw sneakyThrow(e) so the compiler sees that path end.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t; // 这里声明的是T，其实抛出的还是原来的异常。
	}
}
