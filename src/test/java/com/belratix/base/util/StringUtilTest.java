/*
 * Pins the output of StringUtil's number, cash and time formatting, its line-wrapped Base64, and
 * its RSA encryption. The encryption test decrypts with the private key kept under stubs/server,
 * so StringUtil.encrypt must encrypt for the matching public key with PKCS#1 padding.
 */
package com.belratix.base.util;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.nio.file.*;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import javax.crypto.Cipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest
{
    @Test
    public void amountsAndCash()
    {
        assertEquals("1,234,567", StringUtil.stringWithAmount(1234567L));
        assertEquals("1,234.56", StringUtil.stringWithFractionalAmount(1234.567, 2));
        // One decimal stays one decimal; no trailing zero is padded up to the two allowed.
        assertEquals("-5.5", StringUtil.stringWithFractionalAmount(-5.5, 2));
        assertEquals("1.05 mil", StringUtil.friendlyStringForCash(1050000));
        assertEquals("12.5", StringUtil.friendlyStringForFractionalCashHighAmount(12.5));
        // 5,000,000.7 still prints in full, with the fraction dropped.
        assertEquals("5,000,000", StringUtil.friendlyStringForFractionalCashHighAmount(5000000.7));
        // A larger amount switches to K: 250,000,000 / 1000 gives 250000K.
        assertEquals("250000K", StringUtil.friendlyStringForFractionalCashHighAmount(250000000.0));
        // With the second argument 3, the cut-off comes sooner: 250,000 gives 250K and 7,000,000
        // gives 7M.
        assertEquals("250K", StringUtil.friendlyStringForFractionalCashHighAmount(250000, 3));
        assertEquals("7M", StringUtil.friendlyStringForFractionalCashHighAmount(7000000, 3));
    }

    @Test
    public void timeStrings()
    {
        // 3725 s is 1 h 2 min 5 s, zero-padded; 90061 s is 1 day 1 h 1 min 1 s, yet shows as 2
        // Days, so a part day counts as a whole one.
        assertEquals("01:02:05", StringUtil.stringWithTimeFormat(3725));
        assertEquals("2 Days", StringUtil.stringWithTimeFormat(90061));
        assertEquals("1h 1m", StringUtil.shortFriendlyStringForTimeInterval(3660));
        assertEquals("2m 5s", StringUtil.shortFriendlyStringForTimeInterval(125));
        // 2.5 days shows as 3 days, while shorter spans show two units: 7260 s is 2 hrs 1 min and
        // 90 s is 1 min 30 secs.
        assertEquals("3 days left", StringUtil.shortTimeRemainingString(2.5 * 86400));
        assertEquals("2 hrs 1 min left", StringUtil.shortTimeRemainingString(7260));
        assertEquals("1 min 30 secs left", StringUtil.shortTimeRemainingString(90));
    }

    @Test
    public void base64RoundTripsInLinesOf64()
    {
        for (String text : new String[] { "ab", "x".repeat(100) })
        {
            String encoded = StringUtil.base64Encode(text);
            // The expected text breaks every 64 characters with CRLF, so 'ab' stays on one line
            // and 100 'x's, which encode to 136 characters, span three lines.
            assertEquals(new String(Base64.getMimeEncoder(64, "\r\n".getBytes()).encode(text.getBytes(UTF_8)), UTF_8), encoded);
            assertEquals(text, StringUtil.base64Decode(encoded));
        }
    }

    @Test
    public void encryptedTextOpensWithTheGameServersPrivateKey() throws Exception
    {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Files.readAllBytes(Path.of("stubs", "server", "private_key.der")))));
        // The MIME decoder skips the line breaks in the encrypted Base64 before decryption.
        assertEquals("secret pw", new String(cipher.doFinal(Base64.getMimeDecoder().decode(StringUtil.encrypt("secret pw"))), UTF_8));
    }
}
