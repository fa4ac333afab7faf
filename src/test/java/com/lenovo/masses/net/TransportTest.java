/*
 * Two Robolectric checks of the net classes with no Host or server: an HttpReturnMessage written
 * to a Parcel is read back with its content and success flag, and TrustAllManager refuses the
 * self-signed certificate in SELF_SIGNED.
 */
package com.lenovo.masses.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A result read back from a parcel, and a certificate that the platform does not trust. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

	/** Self-signed for other.example, so no trusted issuer stands behind it. */
	private static final String SELF_SIGNED = "-----BEGIN CERTIFICATE-----\n"
			+ "MIIBhzCCAS2gAwIBAgIUHils7t4pXMqhpeDfdj4MCEfZIDowCgYIKoZIzj0EAwIw\n"
			+ "GDEWMBQGA1UEAwwNb3RoZXIuZXhhbXBsZTAgFw0yNjEyMTgwMjUxNDlaGA8yMTI2\n"
			+ "MTEyNDAyNTE0OVowGDEWMBQGA1UEAwwNb3RoZXIuZXhhbXBsZTBZMBMGByqGSM49\n"
			+ "AgEGCCqGSM49AwEHA0IABOGLHD/TYMC2N8mW60+waSVUFLGLgnWyLEycXWsOlHn5\n"
			+ "LYoocE9P5UZ1NbPb6fbgmVZsqJaHns6ANms1sdg8HoyjUzBRMB0GA1UdDgQWBBTx\n"
			+ "aUtiovg2tqBdNUe3s2JjykHrnDAfBgNVHSMEGDAWgBTxaUtiovg2tqBdNUe3s2Jj\n"
			+ "ykHrnDAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0gAMEUCIQDJpBDB7N0h\n"
			+ "AqOfBTuAyXxjbbBB2gqD2RwZSXRf4hi/VgIgA0FZShKfDZScYzyuu/1AAFfuufRN\n"
			+ "w4Cy8NMpfTsUHqY=\n"
			+ "-----END CERTIFICATE-----\n";

	@Test
	public void aResultIsReadBackFromAParcel() {
		HttpReturnMessage sent = new HttpReturnMessage();
		sent.setResultContent("{\"HasError\":\"0\"}");
		sent.setSuccess(true);
		Parcel parcel = Parcel.obtain();
		// writeParcelable writes the class name before the object's fields; rewinding to 0 is
		// needed, or readParcelable would start after the written data.
		parcel.writeParcelable(sent, 0);
		parcel.setDataPosition(0);
		// The class loader lets the parcel find HttpReturnMessage from the name written above.
		HttpReturnMessage read = parcel.readParcelable(HttpReturnMessage.class.getClassLoader());
		assertEquals("{\"HasError\":\"0\"}", read.getResultContent());
		assertTrue(read.isSuccess());
		// The parcel is returned to the platform's pool once nothing reads it any more.
		parcel.recycle();
	}

	@Test
	public void anUntrustedServerCertificateIsRefusedAsACertificateException() throws Exception {
		// The standard X.509 factory parses the PEM text; PEM is plain ASCII, so US_ASCII reads it
		// byte for byte.
		X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(SELF_SIGNED.getBytes(StandardCharsets.US_ASCII)));
		// Passes only if checkServerTrusted throws CertificateException or a subclass for this
		// one-certificate chain; returning normally or throwing another type fails the test.
		// "ECDHE_ECDSA" is the authType argument.
		assertThrows(CertificateException.class,
				() -> new TrustAllManager().checkServerTrusted(new X509Certificate[] { certificate }, "ECDHE_ECDSA"));
	}
}
