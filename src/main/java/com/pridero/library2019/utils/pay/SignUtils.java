package com.pridero.library2019.utils.pay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA signature of an Alipay order with the merchant's private key (PKCS#8, Base64): SHA1withRSA,
 * or SHA256withRSA for RSA2. Without a usable key there is no signature: the result is "".
 */
public class SignUtils {

    public static String sign(String content, String privateKey) {
        return sign(content, privateKey, false);
    }

    public static String sign(String content, String privateKey, boolean rsa2) {
        byte[] keyBytes = Base64.decode(privateKey);
        // A key that is null, not Base64 or empty ends here with "" before any crypto call.
        if (content == null || keyBytes == null || keyBytes.length == 0) return "";
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            // The content is signed as its UTF-8 bytes.
            signature.update(content.getBytes("UTF-8"));
            return Base64.encode(signature.sign());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
