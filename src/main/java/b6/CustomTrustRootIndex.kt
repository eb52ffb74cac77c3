/*
 * Finds the trusted certificate that issued a given certificate for OkHttp's TrustRootIndex. It
 * does this by calling a lookup method on an X509TrustManager through reflection. Equality and
 * hashing use both the trust manager and that method.
 */
package b6

import okhttp3.internal.tls.TrustRootIndex
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Finds the most-trusted [X509Certificate] that signed a given certificate.
 */
class CustomTrustRootIndex(
  private val trustManager: X509TrustManager,
  private val findByIssuerAndSignatureMethod: Method
) : TrustRootIndex {
  override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
    try {
      // The trust manager is the receiver and the certificate is the only argument; a null or
      // non-TrustAnchor result fails this cast, and that exception propagates.
      val trustAnchor =
        findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor
      return trustAnchor.trustedCert
    } catch (e: IllegalAccessException) {
      // An access failure means the reflected method cannot be called at all, so it becomes an
      // AssertionError instead of a miss.
      throw AssertionError("unable to get issues and signature", e)
    } catch (e: InvocationTargetException) {
      // An exception thrown inside the invoked method is reported as no trusted issuer found.
      return null
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomTrustRootIndex) return false

    if (trustManager != other.trustManager) return false
    if (findByIssuerAndSignatureMethod != other.findByIssuerAndSignatureMethod) return false

    return true
  }

  override fun hashCode(): Int {
    var result = trustManager.hashCode()
    result = 31 * result + findByIssuerAndSignatureMethod.hashCode()
    return result
  }

  override fun toString(): String {
    return "CustomTrustRootIndex(" +
      "trustManager=$trustManager, " +
      "findByIssuerAndSignatureMethod=$findByIssuerAndSignatureMethod" +
      ")"
  }
}
